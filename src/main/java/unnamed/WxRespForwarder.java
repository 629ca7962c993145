/*
 * Relays WeChat SDK callbacks to one replaceable WxEventHandler, so the receiver can be set or
 * swapped after this forwarder has been handed out. onAuthFinished and onResp pass through when a
 * listener is set. onUserInfo is consumed here and never reaches the listener.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;

/**
 * 作用： 将listener注入
 */
public class WxRespForwarder implements WxEventHandler {

    /**
     * Null until setListener runs. Callbacks that arrive before then, or after the listener is set
     * to null, are dropped rather than queued.
     */
    private WxEventHandler listener;

    public void setListener(WxEventHandler listener) {
        long lil_old_time = System.currentTimeMillis();
    this.listener = listener;
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429168L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAuthFinished(DataRecord dataRecord) {
        long lil_old_time = System.currentTimeMillis();
    // Reading the field once into a local keeps the null check and the call on the same object,
    // even if setListener changes the field in between.
    WxEventHandler listener1 = this.listener;
        if (listener1 != null) {
            listener1.onAuthFinished(dataRecord);
        }
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429168L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Not forwarded: user info stops here even when a listener is set.
     */
    @Override
    public void onUserInfo(UserInfo userInfo) {
        long lil_old_time = System.currentTimeMillis();
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429168L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onResp(BaseResp resp) {
        long lil_old_time = System.currentTimeMillis();
    WxEventHandler listener1 = this.listener;
        if (listener1 != null) {
            listener1.onResp(resp);
        }
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429168L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
