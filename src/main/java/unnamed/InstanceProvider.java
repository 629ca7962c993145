/*
 * Lazily creates one shared AdSdk. If the SdkConfig2 from AdModuleRegistry does not disable
 * customisation, the class it names is instantiated. If no class is named, or creating it throws,
 * an AdEventReporter is used instead.
 */
package unnamed;

public class InstanceProvider {
    private static volatile AdSdk instance;

    public static AdSdk getInstance() {
        long startTime = System.currentTimeMillis();

        if (instance == null) {
            // Locks on AdSdk.class; the inner check keeps createInstance to a single run when
            // threads race past the first check.
            synchronized (AdSdk.class) {
                if (instance == null) {
                    createInstance();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429151L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    private static void createInstance() {
        long startTime = System.currentTimeMillis();

        SdkConfig2 appConfig = AdModuleRegistry.get(SdkConfig2.class);

        if (!appConfig.isCustomDisabled() && appConfig.getActivityClass() != null) {
            Class<? extends AdSdk> clazz = appConfig.getActivityClass();
            try {
                // Class.newInstance needs an accessible no-argument constructor; any exception,
                // including one thrown by that constructor, falls through to the default.
                instance = clazz.newInstance();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429151L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            } catch (Exception e) {
                // fall back to the default implementation below
            }
        }

        instance = new AdEventReporter();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429151L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
