/*
 * Adapts two WeChat operations of the Umeng share SDK to a RequestListener2: removing the stored
 * authorization and fetching the user's platform profile. Each passes an anonymous UMAuthListener
 * whose complete, error and cancel callbacks are forwarded to the listener, while onStart is
 * ignored. A null listener is allowed; the SDK call still runs and its outcome is dropped. Logout
 * reports success with a null payload, while the profile fetch copies eleven entries of the
 * returned map into a new ShareUserInfo.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class ShareAuthHelper {

    public static void logoutWeixin(Activity activity, RequestListener2 listener) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (listener != null) {
                    // Nothing from the result map is passed on; success carries only null.
                    listener.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (listener != null) {
                    // The error code and throwable are left out of this message, unlike the error
                    // path of fetchWeixinUserInfo.
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public static void fetchWeixinUserInfo(Activity activity, RequestListener2 listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (listener != null) {
                    // Each field is looked up by its own fixed key; a key absent from the map
                    // leaves that field null instead of failing.
                    ShareUserInfo info = new ShareUserInfo();
                    info.platformValue1 = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.platformValue2 = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.platformValue3 = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.platformValue4 = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.platformValue5 = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.platformValue6 = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.platformValue7 = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.platformValue8 = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.platformValue9 = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.platformValue10 = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.platformValue11 = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    listener.onSuccess(info);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (listener != null) {
                    // The message joins a decoded string, the SDK error code i, a second decoded
                    // string, then the throwable's message or an empty string when the throwable
                    // is null.
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + (throwable != null ? throwable.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }
}
