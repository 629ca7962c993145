/*
 * Decides whether this device passes a check built from stored check-in history. checkIn reads a
 * position, a count, a date and a JSON list of StatsRecord entries from the second preferences
 * store. It picks the record whose lastLetter matches the final character of the device token,
 * then asks DateFormatter for the day interval between today and the stored date. When modify is
 * true, it writes an updated position and count back before passing the record's firstDay and
 * firstTime, with the position and count, to checkCombination for the yes/no answer. Each missing
 * value, failed lookup or caught exception yields false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CheckInManager {
    public static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Returns false unless all of these hold: the four stored values are present, the record list
     * parses, the device token is non-empty, a record matches, and the interval is not -1. modify
     * only controls whether the position and count are rewritten. With false, the stored values
     * reach checkCombination unchanged.
     */
    public static boolean checkIn(boolean modify) {
        SharedPrefsHelper prefs = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        // The defaults -1 and "" mark an absent key. The guard below treats either as no data, so
        // a stored value that really is -1 is indistinguishable from a missing one.
        int lastCheckInPos = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int checkInCount = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String lastCheckInDate = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String lastStatsRecord = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String storedStateLog = StringDecoder.decode(new byte[]{},
                new byte[]{}) + lastCheckInPos + StringDecoder.decode(new byte[]{},
                new byte[]{}) + checkInCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastCheckInDate;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String storedRecordsLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + lastStatsRecord;
        if (TextUtils.isEmpty(lastCheckInDate) || lastCheckInPos == -1 || checkInCount == -1 ||
                TextUtils.isEmpty(lastStatsRecord)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }

        try {
            // A null list is rejected just below. Malformed JSON throws and reaches the catch at
            // the end, which also returns false.
            List<StatsRecord> statsRecords = JSON.parseArray(lastStatsRecord, StatsRecord.class);
            if (statsRecords == null) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return false;
            }

            // 读取device特征
            String deviceToken = DeviceInfoHelper.getDeviceToken(AppHelper.getApplication());
            if (TextUtils.isEmpty(deviceToken)) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return false;
            }

            // Only the last character of the token selects a record. For example, a token ending
            // in "7" matches a record whose lastLetter is "7". The emptiness check above
            // guarantees length() - 1 is at least 0.
            String flag = deviceToken.substring(deviceToken.length() - 1);
            Integer firstDay = null;
            Integer firstTime = null;
            // The first matching record wins, and later records with the same lastLetter are
            // ignored.
            for (StatsRecord record : statsRecords) {
                if (!flag.equals(record.lastLetter)) {
                    continue;
                }
                firstDay = record.firstDay;
                firstTime = record.firstTime;
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String recordLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + record.lastLetter
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + firstDay
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + firstTime;
                break;
            }

            // If no record matched, both values are still null here and the check fails.
            if (firstDay == null || firstTime == null) {
                return false;
            }
            String nowDateStr = DateFormatter.formatDate(new Date());
            // Today's formatted date is passed first and the stored date second. A result of -1 is
            // handled as a failure below.
            int daysInterval = DateFormatter.daysBetween(nowDateStr, lastCheckInDate);
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String intervalLog = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + nowDateStr + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + lastCheckInDate + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + daysInterval;
            if (daysInterval == -1) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return false;
            }

            // Shifted by one, so a raw interval of 0 becomes position 1 and an interval of 2
            // becomes position 3.
            daysInterval++;
            // A repeat of the stored position increments the count. A new position resets the
            // count to 1 and stores that position. Example: stored position 3 and count 2 with a
            // new position of 3 gives count 3. A new position of 4 gives position 4 and count 1.
            // The count is written in both cases.
            if (modify) {
                if (lastCheckInPos == daysInterval) {
                    checkInCount++;
                } else {
                    lastCheckInPos = daysInterval;
                    checkInCount = 1;
                    prefs.putInt(StringDecoder.decode(new byte[]{},
                            new byte[]{}), daysInterval);
                }
                prefs.putInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}), checkInCount);
                prefs.commit();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String updateLog = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + checkInCount
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + lastCheckInPos;
            }


            // With modify false, lastCheckInPos and checkInCount are the values as read, so the
            // interval only serves as a validity check.
            boolean result = checkCombination(firstDay, firstTime, lastCheckInPos, checkInCount);
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String resultLog = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * firstDay picks a rule for lastDay and firstTime picks the same kind of rule for lastTime: 0
     * requires greater than 1, 1 requires exactly 1, and 2 accepts anything. Both rules must hold.
     * checkIn passes the position as lastDay and the count as lastTime. Example: firstDay 1 and
     * firstTime 0 with lastDay 1 and lastTime 3 return true. Any firstDay or firstTime outside
     * 0..2 returns false.
     */
    public static boolean checkCombination(int firstDay, int firstTime, int lastDay, int lastTime) {
        if (firstDay == 0 && firstTime == 0) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return lastDay > 1 && lastTime > 1;
        } else if (firstDay == 0 && firstTime == 1) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return lastDay > 1 && lastTime == 1;
        } else if (firstDay == 0 && firstTime == 2) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return lastDay > 1;
        } else if (firstDay == 1 && firstTime == 0) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return lastDay == 1 && lastTime > 1;
        } else if (firstDay == 1 && firstTime == 1) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return lastDay == 1 && lastTime == 1;
        } else if (firstDay == 1 && firstTime == 2) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return lastDay == 1;
        } else if (firstDay == 2 && firstTime == 0) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return lastTime > 1;
        } else if (firstDay == 2 && firstTime == 1) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return lastTime == 1;
        } else if (firstDay == 2 && firstTime == 2) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return true;
        }
        return false;
    }
}
