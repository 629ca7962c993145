/*
 * Holds eCPM records that fastjson maps from the adIdEcpmList and seriesEcpmList keys, one list
 * keyed by ad code and one by ad type. Both element types are Comparable, so sorting a list groups
 * equal keys together and puts the newest execTime first within each group. ecpm stays a string
 * and plays no part in ordering.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmData {

    @JSONField(name = "adIdEcpmList")
    public List<AdEcpm> adIdEcpmList;

    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;

    public static class SeriesEcpm implements Comparable {

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "ecpm")
        public String ecpm;

        @JSONField(name = "execTime")
        public long execTime;

        /**
         * Implements the raw Comparable, so an argument that is not a SeriesEcpm throws
         * ClassCastException at the cast.
         */
        @Override
        public int compareTo(Object o) {
            SeriesEcpm ae = (SeriesEcpm) o;
            int result = compareByAdTypeAndTime(ae);
            return result;
        }

        /**
         * 按 adType + time 排序
         *
         * @param ae, 与 this 作比较的对象
         */
        public int compareByAdTypeAndTime(SeriesEcpm ae) {
            if (this == ae) return 0;
            if (adType != ae.adType) {
                return Integer.compare(adType, ae.adType);
            }
            // The arguments are swapped to give descending time. For equal adType, execTime 200
            // sorts before 100, because Long.compare(200, 100) is positive when this object holds
            // 100.
            int timeResult = Long.compare(ae.execTime, execTime);
            return timeResult;
        }
    }

    public static class AdEcpm implements Comparable {

        /**
         * 广告平台
         */
        @JSONField(name = "adPlatform")
        public String adPlatform;

        @JSONField(name = "ecpm")
        public String ecpm;
        /**
         * 广告代码 id
         */
        @JSONField(name = "codeId")
        public String codeId;
        /**
         * 广告执行时间戳
         */
        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object o) {
            AdEcpm ae = (AdEcpm) o;
            int result = compareByPlatformCodeAndTime(ae);
            return result;
        }

        /**
         * 按 platform + codeId + time 排序
         *
         * @param ae, 与 this 作比较的对象
         */
        public int compareByPlatformCodeAndTime(AdEcpm ae) {

            if (this == ae) return 0;

            // adPlatform and codeId of this object must be non-null, as equals is called on them.
            // Strings compare lexicographically.
            if (!adPlatform.equals(ae.adPlatform)) {
                return adPlatform.compareTo(ae.adPlatform);
            }
            if (!codeId.equals(ae.codeId)) {
                return codeId.compareTo(ae.codeId);
            }
            // Uses the same newest-first rule as SeriesEcpm.
            int timeResult = Long.compare(ae.execTime, execTime);
            return timeResult;
        }
    }
}
