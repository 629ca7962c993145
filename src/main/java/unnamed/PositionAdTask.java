/*
 * Adjusts the platform ad loader's reporting for an ad position. reportEvent builds a log line
 * from the class name, position id, item name and a load scene. When the scene is empty or equals
 * one reserved value, the platform name is used instead, and the line is logged as an error under
 * the loader's tag. reportStart runs the parent's start reporting first and then logs the scene.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class PositionAdTask extends AdPlatformLoader {

    public PositionAdTask(Context context, ContentLoader contentLoader,
                          PositionConfigBean.PositionConfigItem configBean,
                          AdEventListener2 eventListener, AdRequestState requestState, String scene) {
        super(context, contentLoader, configBean, eventListener, requestState, scene);
    }

    @Override
    public void reportEvent(String eventScene) {
        long s = System.currentTimeMillis();
        String loadScene = scene;

        // fall back to the platform when no usable scene is set
        if (TextUtils.isEmpty(loadScene) || StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ).equals(loadScene)) {
            loadScene = adPlatform;
        }

        // Locale.CHINA fixes the number and text formatting of the message whatever the device
        // locale is.
        String msg = String.format(
            Locale.CHINA,
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ),
            PositionAdTask.class.getSimpleName(), positionId, itemName, loadScene
        );
        LogUtil.error(logTag, msg);
        long e = System.currentTimeMillis() - s;
        if (e > 1711010429788L) {
            System.out.println(e + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    @Override
    public void reportStart() {
        long s = System.currentTimeMillis();
        // The parent's start reporting finishes before the scene is logged.
        super.reportStart();
        LogUtil.infoSimple(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ) + scene);
        String msg = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ) + scene + StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ) + adPlatform + StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        long e = System.currentTimeMillis() - s;
        if (e > 1711010429788L) {
            System.out.println(e + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }
}
