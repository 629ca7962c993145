/*
 * Registers four fixed class pairs with AdModuleRegistry, keyed by the canonical name of the first
 * class, and times each registration and the whole batch with the system clock.
 */
package unnamed;

public class AdRegistrationHelper {

    /**
     * The registry key is keyClz's canonical name, but moduleClz is passed as the Class object
     * itself, not as a name.
     */
    private static void timeRegistration(Class<?> keyClz, Class<?> moduleClz) {
        long start = System.currentTimeMillis();
        String key = keyClz.getCanonicalName();
        String target = moduleClz.getCanonicalName();
        AdModuleRegistry.register(key, moduleClz);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429900L) System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Each of the four pairs uses a different key class, so each call adds its own entry and the
     * order only sets which registers first.
     */
    public static void registerAll() {
        long start = System.currentTimeMillis();
        timeRegistration(SdkConfig2.class, SdkDelegate.class);
        timeRegistration(InterstitialLoader.class, UserCityModule.class);
        timeRegistration(AccountService.class, TimedCacheFacade.class);
        timeRegistration(UserSessionApi.class, TimedAdFacade.class);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429900L) System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
