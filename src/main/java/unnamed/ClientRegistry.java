package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Keeps one PrefsStore per key, namespaced by the application's package name.
 */
public class ClientRegistry {
    private static final String keySuffix= StringDecoder.decode(new byte[]{}, new byte[]{});
    private static ClientRegistry instance;
    private Context appContext;
    private HashMap<String, PrefsStore> stores = new HashMap<>();
    
    private ClientRegistry(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext != null ? applicationContext : context;
    }
    
    public static ClientRegistry getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new ClientRegistry(context);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1711010429878L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Gets or creates the preference storage for the given key.
     *
     * @param packageName key of the store
     * @return PrefsStore for the key, or null if the key is empty
     */
    public PrefsStore getOrCreateStore(String packageName) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(packageName)) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1711010429878L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        PrefsStore store;
        try {
            // Thread-safe storage access using synchronized block
            synchronized(stores) {
                store = stores.get(packageName);
                if (store == null) {
                    // Create new storage with app-specific namespace
                    store = new PrefsStore(appContext, 
                        appContext.getPackageName() + keySuffix + packageName);
                    stores.put(packageName, store);
                }
            }
        } finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1711010429878L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return store;
    }
}
