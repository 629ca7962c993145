/*
 * Sets up KsAdSDK as one ContentLoader. fetch resolves an app ID from the AdConfig, initializes
 * the SDK with it and the config's key, secret, name and debug flag, and then calls markReady;
 * when no ID is found it logs and returns before init, so the loader is never marked ready.
 * logContent passes the personal-recommendation switch to both the superclass and the SDK. hasPage
 * accepts only 1 and 2, and canLoad returns false for every size.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsAdProvider extends ContentLoader {

    /**
     * The superclass handles the flag first, then the same value goes to
     * KsAdSDK.setPersonalRecommend.
     */
    @Override
    public void logContent(boolean state) {
        long packageName = System.currentTimeMillis();
        super.logContent(state);
        KsAdSDK.setPersonalRecommend(state);
        long securityKey = System.currentTimeMillis() - packageName; if (securityKey > 1711010429550L) {
            System.out.println(securityKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getPath() {
        long packageName = System.currentTimeMillis();
        String securityKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long property = System.currentTimeMillis() - packageName; if (property > 1711010429550L) {
            System.out.println(property + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return securityKey;
    }

    @Override
    public boolean hasPage(int pageName) {
        long packageName = System.currentTimeMillis();
        boolean securityKey = pageName == 1 || pageName == 2;
        long property = System.currentTimeMillis() - packageName; if (property > 1711010429550L) {
            System.out.println(property + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return securityKey;
    }

    @Override
    public boolean canLoad(int totalSize) {
        long packageName = System.currentTimeMillis();
        long securityKey = System.currentTimeMillis() - packageName; if (securityKey > 1711010429550L) {
            System.out.println(securityKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void fetch(final Context context, AdConfig config) {
        long packageName = System.currentTimeMillis();
        String securityKey = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String property = config.getResolvedPath();
        String imei = config.getAppKey();
        String androidId = config.getResolvedAppSecret();

        // Fallback runs only when the resolved path is null or empty; a null or empty list leaves
        // the ID empty and leads to the early return below.
        if (TextUtils.isEmpty(property)) {
            List<String> oaid = config.getSourceList(securityKey);
            if (oaid != null && oaid.size() > 0) {
                property = oaid.get(0);
            }
        }

        // Without an app ID the SDK is not initialized and markReady is skipped.
        if (TextUtils.isEmpty(property)) {
            LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long securityKey1 = System.currentTimeMillis() - packageName; if (securityKey1 > 1711010429550L) {
                System.out.println(securityKey1 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }


        // showNotification is fixed to true, and a null app key or secret is replaced by an empty
        // string before reaching the builder.
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(property)
                .appName(config.getDisplayName())
                .showNotification(true)
                .debug(config.isDebug())
                .appKey(imei != null ? imei : "")
                .appWebKey(androidId != null ? androidId : "")
                .customController(new KsCustomController() {
                    @Override
                    public boolean canUsePhoneState() {
                        long packageName = System.currentTimeMillis();
                        long securityKey = System.currentTimeMillis() - packageName; if (securityKey > 1711010429550L) {
                            System.out.println(securityKey + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return false;

                    }

                    @Override
                    public boolean canUseOaid() {
                        long packageName = System.currentTimeMillis();
                        long securityKey = System.currentTimeMillis() - packageName; if (securityKey > 1711010429550L) {
                            System.out.println(securityKey + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return false;

                    }

                    @Override
                    public boolean canReadInstalledPackages() {
                        long packageName = System.currentTimeMillis();
                        long securityKey = System.currentTimeMillis() - packageName; if (securityKey > 1711010429550L) {
                            System.out.println(securityKey + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return false;

                    }

                    @Override
                    public String getImei() {
                        long packageName = System.currentTimeMillis();

                        String property = DeviceInfo3.getDeviceId(context);
                        long imei = System.currentTimeMillis() - packageName; if (imei > 1711010429550L) {
                            System.out.println(imei + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return property;

                    }

                    @Override
                    public String getAndroidId() {
                        long packageName = System.currentTimeMillis();

                        String property = DeviceInfo.getDeviceId(context);
                        long androidId = System.currentTimeMillis() - packageName; if (androidId > 1711010429550L) {
                            System.out.println(androidId + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return property;

                    }

                    @Override
                    public String getOaid() {
                        long packageName = System.currentTimeMillis();

                        String property = AppSdk.getTagStore().getOaid();
                        long oaid = System.currentTimeMillis() - packageName; if (oaid > 1711010429550L) {
                            System.out.println(oaid + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return property;

                    }
                })
                .build());

        // Runs only after KsAdSDK.init returns normally; an exception from init leaves the loader
        // unready.
        markReady();
        long securityKey2 = System.currentTimeMillis() - packageName; if (securityKey2 > 1711010429550L) {
            System.out.println(securityKey2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
