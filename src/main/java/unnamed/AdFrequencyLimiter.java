/*
 * Decides whether an ad placement may be shown, using per-placement rules delivered as a JSON
 * array. updateRules parses incoming JSON into an in-memory map keyed by placement, then persists
 * the raw text to MMKV on a background task. shouldShow reads that map; if the map is still null,
 * it first loads and parses the persisted JSON. A rule allows display while the user account's age
 * in calendar days is under the rule's day limit and the app launch count is within its count
 * limit. Callers share one instance through getInstance, so they all see the same map.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdFrequencyLimiter {
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{}) + AdFrequencyLimiter.class.getSimpleName();
    private static final String logPrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Null until a parse gets past the device-token check and gets a non-null list; after that it
     * maps each placement to the last rule for it that has at least one valid user group.
     */
    private Map<String, FrequencyRule> rules = null;
    /**
     * Store holding the raw rules JSON under cacheKey, so the rules survive process restarts.
     */
    private final MMKV mmkv = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{},
            new byte[]{}));

    public static AdFrequencyLimiter getInstance() {
        return InstanceHolder.get();
    }

    private AdFrequencyLimiter() {
    }

    /**
     * Parses the cached JSON only while the map is null; if parsing bails out before building a
     * map, the map stays null and the next call tries again.
     */
    private Map<String, FrequencyRule> loadRules() {
        if (this.rules == null) {
            parseRules(this.mmkv.decodeString(cacheKey, ""));
        }
        return this.rules;
    }

    private void parseRules(String json) {
        // Without a device token no rules are built, so shouldShow keeps returning false until a
        // token exists and parsing runs again.
        if (TextUtils.isEmpty(DeviceInfoHelper.getDeviceToken(AppHelper.getApplication()))) {
            return;
        }
        try {
            if (json != null) {
                List ruleList = JSON.parseArray(json, FrequencyRule.class);
                if (ruleList != null) {
                    // A fresh map replaces the old one, so rules absent from the new JSON
                    // disappear; if an exception is thrown midway, the partly filled map remains
                    // in place.
                    this.rules = new HashMap();
                    Iterator it = ruleList.iterator();
                    while (it.hasNext()) {
                        FrequencyRule rule = (FrequencyRule) it.next();
                        // A rule is stored if any of its groups passes isValidCode; with several
                        // valid groups the same put simply repeats, and a later rule for the same
                        // placement overwrites an earlier one.
                        for (String group : rule.getPlacements()) {
                            if (CodeUtils.isValidCode(group)) {
                                this.rules.put(rule.adPlacement, rule);
                            }
                        }
                    }
                }
                return;
            }
            return;
        } catch (Exception unused) {
            return;
        }
    }

    /**
     * Write failures are ignored, since the in-memory map already holds the parsed rules.
     */
    private void saveRules(final String json) {
        try {
            this.mmkv.encode(cacheKey, json);
        } catch (Exception unused) {
        }
    }

    /**
     * Blank input is ignored, leaving the current rules in place. Parsing runs on the caller's
     * thread so the new rules apply at once, and the MMKV write is handed to TaskExecutor2 so a
     * later cold start can load them through loadRules.
     */
    public void updateRules(final String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        parseRules(json);
        TaskExecutor2.getInstance().execute(() -> saveRules(json));
    }

    public static class FrequencyRule {
        @JSONField(name = "adPlacement")
        public String adPlacement;

        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;
        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * Splits userGroup on the decoded separator; a null userGroup yields no groups, so such a
         * rule never enters the map.
         */
        public String[] getPlacements() {
            String str = this.userGroup;
            if (str != null) {
                return str.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return new String[0];
        }
    }

    /**
     * The JVM initialises this holder once, on the first getInstance call, and that is when the
     * single instance is created.
     */
    public static final class InstanceHolder {
        private static final AdFrequencyLimiter instance = new AdFrequencyLimiter();

        private InstanceHolder() {
        }

        public static AdFrequencyLimiter get() {
            return instance;
        }
    }

    // dayAndTimes holds a day limit and a launch-count limit; a count limit of -1 means unlimited.
    public boolean shouldShow(String adPlacement) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String checkMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Any missing piece (no map, an empty map, no entry for the placement, or a null entry)
        // makes the answer false.
        Map<String, FrequencyRule> ruleMap = loadRules();
        if (ruleMap == null) {
            String reasonMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        } else if (ruleMap.isEmpty()) {
            String reasonMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        } else if (!ruleMap.containsKey(adPlacement)) {
            String reasonMessage = adPlacement + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        } else {
            FrequencyRule frequencyRule = ruleMap.get(adPlacement);
            if (frequencyRule == null) {
                String reasonMessage = adPlacement + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return false;
            }
            String errorMessage = adPlacement + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String dayAndTimes = frequencyRule.dayAndTimes;
            try {
                // dayAndTimes is split into a day limit and a count limit; a null value, fewer
                // than two parts or a non-number throws, and the catch below turns that into
                // false.
                String[] parts = dayAndTimes.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                int dayLimit = Integer.parseInt(parts[0]);
                int countLimit = Integer.parseInt(parts[1]);
                String dayLimitMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + dayLimit;
                String countLimitMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + countLimit;
                UserInfo userInfo = ComponentManager.Companion.getInstance().getUserService().getUserInfo();
                // Without user info the start time is now, so the day count is zero and any
                // positive day limit passes.
                long startTime = userInfo == null ? System.currentTimeMillis() : userInfo.getCtime();
                long currentTimeMillis = System.currentTimeMillis();
                long calendarDaysBetween = DateUtils4.calendarDaysBetween(startTime, currentTimeMillis);
                String daysMessage = adPlacement + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + calendarDaysBetween
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // Example: dayLimit 3 with countLimit 5 allows days 0, 1 and 2. On day 2 with 5
                // launches the result is true, and with 6 launches it is false. From day 3 on the
                // result is false whatever the count.
                if (calendarDaysBetween < dayLimit) {
                    String withinDaysMessage = adPlacement + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + calendarDaysBetween;
                    if (countLimit == -1) {
                        String unlimitedMessage = adPlacement + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + countLimit;
                        String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        return true;
                    }
                    // The launch count comes from AppPrefs and is compared inclusively, so
                    // reaching exactly countLimit still allows the ad.
                    long launchCount = AppPrefs.getLaunchCount();
                    String launchCountMessage = adPlacement + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + launchCount
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    if (launchCount <= countLimit) {
                        String withinCountMessage = adPlacement + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + countLimit;
                        String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        return true;
                    }
                    String overCountMessage = adPlacement + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + calendarDaysBetween;
                    String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    return false;
                }
                String overDaysMessage = adPlacement + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + calendarDaysBetween;
                String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return false;
            } catch (Exception e) {
                // Any parse or lookup failure denies the ad instead of propagating the exception.
                String exceptionMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();
                String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return false;
            }
        }
    }
}
