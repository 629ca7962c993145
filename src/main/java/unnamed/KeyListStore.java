/*
 * Keeps a list of package names in memory and persists it to shared preferences as one string
 * joined by a separator. The constructor reloads that string the first time getInstance runs.
 * saveKeys compares a new list with the current one and writes to storage only when they differ.
 * findMatchingKey returns the first listed package installed on the device.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class KeyListStore {

    private List<String> keys;

    private SharedPrefsHelper2 store = new SharedPrefsHelper2(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public KeyListStore() {
        String json = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(json)) {
            // Arrays.asList gives a fixed-size list backed by the split array, so keys loaded here
            // cannot be added to or removed from; an empty stored string leaves keys null.
            keys = Arrays.asList((json.split(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        }
    }

    /**
     * volatile, together with the second null check inside the lock, stops two threads from each
     * creating an instance and lets other threads see a fully built one.
     */
    private volatile static KeyListStore instance;

    public static KeyListStore getInstance() {
        long slowStamp = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (KeyListStore.class) {
                    if (instance == null) {
                        instance = new KeyListStore();
                    }
                }
            }
            return instance;
        } finally {
            long slowEnd = System.currentTimeMillis() - slowStamp;
            if (slowEnd > 1711010429864L) System.out.println(slowEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //key 包名
    public boolean saveKeys(List<String> keyList) {
        long slowStamp = System.currentTimeMillis();
        try {
            boolean isSame = false;
            // A null list counts as size 0, so null and empty compare as the same and nothing is
            // written.
            int oldSize = keys != null ? keys.size() : 0;
            int newSize = keyList != null ? keyList.size() : 0;
            if (oldSize == newSize) {
                if (oldSize > 0) {
                    isSame = true;
                    // Every old key must appear somewhere in the new list, and order is ignored:
                    // old [a, b] and new [b, a] count as the same.
                    for (String str1 : keys) {
                        boolean tag = false;
                        for (String str2 : keyList) {
                            if (str2.equals(str1)) {
                                tag = true;
                                break;
                            }
                        }
                        if (!tag) {
                            isSame = tag;
                            break;
                        }
                    }
                } else {
                    isSame = true;
                }
            }
            // The in-memory list is replaced even when nothing changed, so later reads use the
            // caller's list object.
            keys = keyList;
            if (!isSame) {
                // For a null new list the builder stays empty, so an empty string is stored, and
                // the next load leaves keys null.
                StringBuffer sb = new StringBuffer();
                if (keyList != null) {
                    for (String str : keyList) {
                        if (sb.length() > 0) {
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        sb.append(str);
                    }
                }
                store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
            }
            // Returns true only when the list differed and was written.
            return !isSame;
        } finally {
            long slowEnd = System.currentTimeMillis() - slowStamp;
            if (slowEnd > 1711010429864L) System.out.println(slowEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //查找本机是否安装了列表内的应用
    public String findMatchingKey() {
        long slowStamp = System.currentTimeMillis();
        try {
            // Keys are checked in list order and the first installed one wins; a null or empty
            // list gives null.
            if (keys != null && keys.size() > 0) {
                for (String key : keys) {
                    if (AppUtils3.isPackageInstalled(AppSdk.getApplication(), key))
                        return key;
                }
            }
            return null;
        } finally {
            long slowEnd = System.currentTimeMillis() - slowStamp;
            if (slowEnd > 1711010429864L) System.out.println(slowEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
