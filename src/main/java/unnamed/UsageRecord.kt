package unnamed

/**
 * 打开次数记录（StatsStore 以 JSON 存取）：当天次数、累计次数、上次打开时间
 */
class UsageRecord {
    /**
     * Non-null defaults, so a fresh record serializes with zeros rather than nulls.
     */
    var todayCount: Int = 0
    var totalCount: Int = 0
    var lastOpenTime: Long = 0L
}
