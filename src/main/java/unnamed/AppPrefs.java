/*
 * Keeps app settings in three persistent stores and one in-memory map, with a lazily created
 * singleton serving the instance methods. Most getters and setters open the second
 * SharedPrefsHelper store on the application context and read or write a decoded key; every
 * SharedPrefsHelper write ends with commit() except in putStringAndApply. The launch counter, one
 * flag and several strings live in the MMKV store named by kvStoreName, while getConfiguredInt and
 * saveIntAsString go through MediaStorePreferences. memoryCache holds values only for the life of
 * the instance, and its readers return fixed fallbacks when a key is absent. isEnabledByComponent
 * layers a component-provider override over two stored flags, and canShowPrompt builds on it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AppPrefs {

    /**
     * kvStoreName selects the MMKV store shared by the launch counter and the MMKV getters and
     * setters; intCacheKey and switchCacheKey below index memoryCache.
     */
    private static final String kvStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String intCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String launchCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String flagCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String switchCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile AppPrefs instance;
    public static long getLaunchCount(){
        MMKV mmkv = MmkvUtils.getMmkv(kvStoreName);
        // Falls back to 0 both when the store cannot be opened and when the key was never written.
        return null == mmkv ? 0 : mmkv.decodeLong(launchCountKey, 0l);
    }
    public static boolean isEvenTrailingDigit(Context context){
        String deviceToken = DeviceInfoHelper.getDeviceToken(context);
        // Integer.valueOf on a char widens it to its character code, so parity is taken from that
        // code; for digits it matches the digit, e.g. a token ending in '7' gives 55, which is
        // odd, so the result is false. An empty or null token returns false before charAt is
        // reached.
        return !TextUtils.isEmpty(deviceToken)
                && Integer.valueOf(deviceToken.charAt(deviceToken.length() - 1)) % 2 == 0;
    }



    public static AppPrefs getInstance() {
        if (instance == null) {
            synchronized (AppPrefs.class) {
                // Second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new AppPrefs();
                }
            }
        }
        return instance;
    }


    public static void incrementLaunchCount(){
        MMKV mmkv = MmkvUtils.getMmkv(kvStoreName);
        if (null != mmkv) {
            // Reads through getLaunchCount, so a missing entry starts from 0 and the first call
            // stores 1; a stored 3 becomes 4.
            long count = getLaunchCount();
            count++;
            mmkv.encode(launchCountKey, count);
        }
    }

    public void setBoolFlagA(boolean value) {
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        helper.putBoolean(keyName, value);
        helper.commit();
    }

    public void setStoredString(String value) {
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        helper.putString(keyName, value);
        helper.commit();
    }

    /**
     * Lives only in this singleton's memory and is lost when the process ends; values are boxed,
     * so readers cast them back.
     */
    private HashMap<String, Object> memoryCache = new HashMap<>();

    public boolean isMemoryFlagEnabled() {
        if (memoryCache.containsKey(switchCacheKey)) {
            return (Boolean)memoryCache.get(switchCacheKey);
        }
        // Without a prior cacheBoolean call the flag reads as enabled.
        return true;
    }

    public long getStoredLong() {
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        return helper.getLong(keyName, 0l);
    }

    public void putStringAndApply(String value) {
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        helper.putString(keyName, value);
        // Uses apply() where the sibling setters call commit().
        helper.apply();
    }

    public void saveStringValue(String value) {
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        helper.putString(keyName, value);
        helper.commit();
    }

    public String getStringValue() {
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // A missing entry reads as "" here, unlike getStoredStringNullable.
        return helper.getString(keyName, "");
    }

    public void setLongValue(long value) {
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        helper.putLong(keyName, value);
        helper.commit();
    }

    public boolean isValidStoredValue() {
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String storedValue = helper.getString(keyName, "");
        String keyName0 = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Returns false only when the stored string equals this decoded reference value; every
        // other stored value, including a missing one, yields true.
        if (keyName0.equals(storedValue)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    public boolean isFeatureFlagOn() {
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        return helper.getBoolean(keyName, false);
    }
	
	public boolean hasStoredKey() {
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        return helper.contains(key);
    }
	
	public boolean canShowPrompt() {
        // True only when the key has been stored at all and isEnabledByComponent reports false.
        return getInstance().hasStoredKey()
                && !getInstance().isEnabledByComponent();
    }

	public String getStoredAltString(){
		SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
		String key = StringDecoder.decode(new byte[]{}, new byte[]{});
		return helper.getString(key, "");
	}

	public int getConfiguredInt() {
        String storedValue = MediaStorePreferences.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Integer.parseInt throws NumberFormatException if the stored or default string is not a
        // decimal integer.
        int defaultValue = Integer.parseInt(storedValue);
		// A stored 0 is replaced by DeviceInfo4.sdkLevel; e.g. "5" returns 5 and "0" returns
		// sdkLevel.
		return defaultValue == 0 ? DeviceInfo4.sdkLevel : defaultValue;
	}

	public boolean isEnabledByComponent() {
        // a value supplied by the component provider takes precedence over the stored flag
        Boolean componentValue = ComponentManager.Companion.getInstance().getSettingsProvider().getEnabledOverride();
        if (null != componentValue) {
            return componentValue;
        }
        // Without an override, the second flag is consulted only while isFeatureFlagOn is true;
        // otherwise the result is false regardless of that flag.
        if (isFeatureFlagOn()) {
            SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
            String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Defaults to true, so once the feature flag is on, a never-written second flag counts
            // as enabled.
            boolean isFlag = helper.getBoolean(keyName, true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + isFlag;
			return isFlag;
		}
		StringDecoder.decode(new byte[]{}, new byte[]{});
		StringDecoder.decode(new byte[]{}, new byte[]{});
        return false;
	}

	public void setBoolFlagB(boolean value) {
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        helper.putBoolean(keyName, value);
        helper.commit();
	}

	public void setBoolFlagC(boolean value) {
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        helper.putBoolean(keyName, value);
        helper.commit();
	}

	public void setIntValue(int value) {
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        helper.putInt(keyName, value);
        helper.commit();
	}

	public boolean isMmkvFlagSet() {
        // Defaults to false when the key is absent; setMmkvFlag writes the value this reads.
        return MmkvUtils.getMmkv(kvStoreName).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
	}

	public void setMmkvFlag(boolean flag) {
        MmkvUtils.getMmkv(kvStoreName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
	}

  	public int getCachedInt(){
	    // Returns -1 when the key is absent, maps to null, or holds something that is not an
	    // Integer, the ClassCastException being swallowed below.
	    if (memoryCache.containsKey(intCacheKey)){
	        Object label = memoryCache.get(intCacheKey);
	        if (null != label) {
	            try {
	                return (Integer) label;
                } catch (Exception e) {
                    // not an Integer; fall back to -1
                }
            }
        }
	    return -1;
    }

	@Nullable
	public String getStoredStringNullable() {
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The null default lets callers tell a missing entry from a stored empty string.
        return helper.getString(keyName, null);
	}

	public String getMmkvString() {
        // MMKV decodeString returns null when the key is absent.
        return MmkvUtils.getMmkv(kvStoreName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	public boolean isFlagDefaultTrue() {
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        return helper.getBoolean(keyName, true);
	}

	public void cacheBoolean(boolean isAutoFlag) {
        // Feeds isMemoryFlagEnabled; the value is autoboxed so the later cast there cannot meet
        // null.
        memoryCache.put(switchCacheKey, isAutoFlag);
	}

	public void initStoredState() {
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Acts as a small state machine: an empty value triggers one initial write, a value
        // matching the reference below triggers a different write, and any other value leaves the
        // store untouched.
        String storedValue = helper.getString(keyName, "");
		if (TextUtils.isEmpty(storedValue)) {
            keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
            String newValue = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The key written here is decoded anew, so it may differ from the key just read.
            helper.putString(keyName, newValue);
            helper.commit();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
			return;
		}
        String newValue = StringDecoder.decode(new byte[]{}, new byte[]{});
		if (newValue.equals(storedValue)) {
            keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
            newValue = StringDecoder.decode(new byte[]{}, new byte[]{});
            helper.putString(keyName, newValue);
            helper.commit();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
	}

	public boolean isSwitchEnabled() {
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        return helper.getBoolean(keyName, true);
	}

	public boolean isFlagOffByDefault() {
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        return helper.getBoolean(keyName, false);
	}

	public void setFlagAndNotify(boolean flag){
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        helper.putBoolean(keyName, flag);
        helper.commit();
        if (isFeatureFlagOn()) {
            // Posted only if isFeatureFlagOn reads true after the commit above; postSticky makes
            // EventBus keep this event so subscribers registering later still receive it.
            EventBus.getDefault().postSticky(new FlagChangedEvent(flag));
        }
	}

	public void markFlagTrue() {
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        helper.putBoolean(keyName, true);
        helper.commit();
	}

	public String getMmkvStringAlt() {
        return MmkvUtils.getMmkv(kvStoreName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	public void cacheInt(int intValue) {
        // Boxed as Integer, which is exactly the type getCachedInt's cast expects.
        memoryCache.put(intCacheKey, intValue);
	}

	public boolean isFlagOffDefault() {
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        return helper.getBoolean(flagKey, false);
	}

	public boolean getCachedBoolean() {
        if (memoryCache.containsKey(flagCacheKey)){
            // Returns false when nothing is cached under flagCacheKey.
            return (Boolean)memoryCache.get(flagCacheKey);
        }
        return false;
	}

	public void saveIntAsString(int intValue) {
        // Stores the number as a decimal string, the form Integer.parseInt in getConfiguredInt
        // reads back.
        MediaStorePreferences.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(intValue));
	}

	public void saveMmkvString(String value) {
        MmkvUtils.getMmkv(kvStoreName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
	}

	public boolean isRefreshDue() {
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String savedTime = helper.getString(keyName, "");
        String currentTime = DateFormatter.formatDate(new Date());
        // A missing saved time, or a current time DateFormatter could not format, counts as due.
        if (TextUtils.isEmpty(savedTime) || TextUtils.isEmpty(currentTime)) {
            return true;
        }

        int diff = DateFormatter.diffBetween(currentTime, savedTime);
        // Due only once the difference exceeds 55 in DateFormatter.diffBetween's units; e.g. 56
        // returns true, 55 returns false.
        return diff > 55;
	}
	
	public void storeMmkvString(String mmkvString) {
        MmkvUtils.getMmkv(kvStoreName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), mmkvString);
	}
	
	public void storeMmkvStringAlt(String mmkvString) {
        MmkvUtils.getMmkv(kvStoreName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), mmkvString);
	}

	public void setFlagSimple(boolean flag) {
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        helper.putBoolean(keyName, flag);
        helper.commit();
	}

	public boolean isFlagFalseDefault() {
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        return helper.getBoolean(keyName, false);
	}
	
	public String getMmkvStringAlt2() {
        return MmkvUtils.getMmkv(kvStoreName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	public int getStoredIntOrZero() {
        SharedPrefsHelper helper = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        return helper.getInt(key, 0);
	}

    public boolean isExperimentEnabled(){
        // Fixed at false; nothing is read from any store.
        return false;
    }

}
