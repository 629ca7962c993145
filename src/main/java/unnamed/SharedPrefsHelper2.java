/*
 * Wraps one named, app-private SharedPreferences file with typed get and put calls. Each put opens
 * a fresh Editor, applies a single change and calls commit(), which writes synchronously, so the
 * caller waits for the disk write and separate puts are never batched together. Each getter falls
 * back to a fixed default (false, "", 0 or 0f), so a missing key and a stored default look the
 * same; containsKey is the only way here to tell them apart. Every method times its own work with
 * System.currentTimeMillis and prints the cost only when it passes a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPrefs帮助类
 * 用于管理SharedPreferences的存储操作
 */
public class SharedPrefsHelper2 {
    /**
     * Assigned once in the constructor; every read and write goes through this one instance.
     */
    private SharedPreferences prefs;

    /**
     * 构造函数
     * @param context 上下文环境
     * @param name 存储名称
     */
    public SharedPrefsHelper2(Context context, String name) {
        // MODE_PRIVATE limits the file to this app. Android caches the instance per name, so two
        // helpers built with the same name read and write the same data.
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 存储字符串数据
     * @param key 键
     * @param value 值
     */
    public void putString(String key, String value) {
        long monitor = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        // Under Android's editor rules a null value removes the key, so a later getString returns
        // the empty default.
        edit.putString(key, value);
        // This method returns nothing, so the boolean from commit() is not passed on; removeKey is
        // the only method here that hands it back.
        edit.commit();
        long cost = System.currentTimeMillis() - monitor;
        if (cost > 1711010429304L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 获取布尔值或默认值
     * @param key 键
     * @param defValue 默认值
     * @return 存储的布尔值或默认值
     */
    public boolean getBooleanOr(String key, boolean defValue) {
        long monitor = System.currentTimeMillis();
        // defValue is returned only when the key is absent; if the key holds a non-boolean value,
        // SharedPreferences throws ClassCastException instead.
        boolean aBoolean = prefs.getBoolean(key, defValue);
        long cost = System.currentTimeMillis() - monitor;
        if (cost > 1711010429304L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return aBoolean;
    }

    /**
     * 删除指定键的值
     * @param key 键
     * @return 操作是否成功
     */
    public boolean removeKey(String key) {
        long monitor = System.currentTimeMillis();
        SharedPreferences.Editor edit1 = prefs.edit();
        edit1.remove(key);
        // commit() returns true once the change is written to storage; removing a key that is not
        // present still commits normally.
        boolean commit = edit1.commit();
        long cost = System.currentTimeMillis() - monitor;
        if (cost > 1711010429304L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return commit;
    }

    /**
     * 获取布尔值
     * @param key 键
     * @return 存储的布尔值
     */
    public boolean getBoolean(String key) {
        long monitor = System.currentTimeMillis();
        // Same lookup as getBooleanOr, with the default fixed at false.
        boolean aBoolean = prefs.getBoolean(key, false);
        long cost = System.currentTimeMillis() - monitor;
        if (cost > 1711010429304L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return aBoolean;
    }

    /**
     * 获取字符串值
     * @param key 键
     * @return 存储的字符串值，如果没有则返回空字符串
     */
    public String getString(String key) {
        long monitor = System.currentTimeMillis();
        // A missing key yields "" rather than null, so callers need no null check.
        String string = prefs.getString(key, "");
        long cost = System.currentTimeMillis() - monitor;
        if (cost > 1711010429304L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return string;
    }

    /**
     * 存储长整型数据
     * @param key 键
     * @param value 值
     */
    public void putLong(String key, long value) {
        long monitor = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        // Written synchronously like the other puts; a later getLong reads it back.
        edit.putLong(key, value);
        edit.commit();
        long cost = System.currentTimeMillis() - monitor;
        if (cost > 1711010429304L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 判断是否包含指定键
     * @param key 键
     * @return 是否包含指定键
     */
    public boolean containsKey(String key) {
        long monitor = System.currentTimeMillis();
        // Reports presence regardless of the stored type, which lets callers tell a stored 0 or
        // false from an absent key.
        boolean contains = prefs.contains(key);
        long cost = System.currentTimeMillis() - monitor;
        if (cost > 1711010429304L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return contains;
    }

    /**
     * 获取整型值
     * @param key 键
     * @return 存储的整型值
     */
    public int getInt(String key) {
        long monitor = System.currentTimeMillis();
        // Returns 0 when absent; a value stored under this key with a different type causes
        // ClassCastException.
        int anInt = prefs.getInt(key, 0);
        long cost = System.currentTimeMillis() - monitor;
        if (cost > 1711010429304L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return anInt;
    }

    /**
     * 获取长整型值
     * @param key 键
     * @return 存储的长整型值
     */
    public long getLong(String key) {
        long monitor = System.currentTimeMillis();
        // The int literal 0 widens to 0L as the default.
        long aLong = prefs.getLong(key, 0);
        long cost = System.currentTimeMillis() - monitor;
        if (cost > 1711010429304L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return aLong;
    }

    /**
     * 存储浮点数据
     * @param key 键
     * @param value 值
     */
    public void putFloat(String key, float value) {
        long monitor = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        // Stored as a float; getFloat reads it back with a 0f default.
        edit.putFloat(key, value);
        edit.commit();
        long cost = System.currentTimeMillis() - monitor;
        if (cost > 1711010429304L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 存储布尔值
     * @param key 键
     * @param value 值
     */
    public void putBoolean(String key, boolean value) {
        long monitor = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        // getBoolean and getBooleanOr read this value back.
        edit.putBoolean(key, value);
        edit.commit();
        long cost = System.currentTimeMillis() - monitor;
        if (cost > 1711010429304L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 存储整型数据
     * @param key 键
     * @param value 值
     */
    public void putInt(String key, int value) {
        long monitor = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        // Read back by getInt, which treats absence as 0.
        edit.putInt(key, value);
        edit.commit();
        long cost = System.currentTimeMillis() - monitor;
        if (cost > 1711010429304L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 获取浮点值
     * @param key 键
     * @return 存储的浮点值
     */
    public float getFloat(String key) {
        long monitor = System.currentTimeMillis();
        // The default 0 widens to 0f.
        float aFloat = prefs.getFloat(key, 0);
        long cost = System.currentTimeMillis() - monitor;
        if (cost > 1711010429304L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return aFloat;
    }
}
