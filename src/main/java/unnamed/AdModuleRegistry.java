/*
 * Keeps a registry from names to module classes and, after init, one instance per name. register
 * fills classRegistry. init creates each class once through its no-argument constructor, hands it
 * the Application and stores it under the same name. get looks instances up by a class's canonical
 * name, so a module is found only if it was registered under that name. Classes must be registered
 * before the first init that creates anything, because later calls to init return at once.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class AdModuleRegistry {
    private static final Map<String, Class<?>> classRegistry = new HashMap<>();
    private static final Map<String, AppContextHolder> moduleInstances = new HashMap<>();

    /**
     * A repeated name replaces the earlier class, but an instance that init has already created is
     * not affected.
     */
    public static void register(String name, Class<?> moduleClass) {
        long currentTimeMillis = System.currentTimeMillis();
        classRegistry.put(name, moduleClass);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429289L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
    }

    public static void init(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        // Once any instance exists, init does nothing. If every creation failed, the map stays
        // empty and a later call tries all classes again.
        if (!moduleInstances.isEmpty()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429289L) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(currentTimeMillis2 + message);
            }
            return;
        }
        for (Map.Entry<String, Class<?>> entry : classRegistry.entrySet()) {
            String clazzName = entry.getKey();
            Class<?> clazz = entry.getValue();
            AppContextHolder moduleInstance = null;
            try {
                // Needs an accessible no-argument constructor. A class that is not an
                // AppContextHolder fails the cast with a ClassCastException, which is also caught
                // here; each failure is logged and that name is skipped.
                moduleInstance = (AppContextHolder) clazz.newInstance();
            } catch (Exception e) {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.warn(null, str + clazz + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (moduleInstance != null) {
                moduleInstance.setApplication(application);
                moduleInstances.put(clazzName, moduleInstance);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429289L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
    }

    /**
     * Returns null when nothing is stored under the class's canonical name, for example before
     * init, after a failed creation, or for a class that has no canonical name. The cast to T is
     * unchecked.
     */
    @Nullable
    public static <T extends AppContextHolder> T get(Class<T> tClass) {
        long currentTimeMillis = System.currentTimeMillis();
        T value;
        Object value2 = moduleInstances.get(tClass.getCanonicalName());
        value = value2 != null ? (T) value2 : null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429289L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
        return value;
    }
}
