/*
 * Keeps a usage record and an enabled flag in an MMKV store, with the record saved as fastjson
 * JSON. recordOpen loads the record or starts a fresh one, updates its counters and writes it
 * back. loadRecord returns null when the store is unavailable, the string is empty or parsing
 * fails.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV

object StatsStore {

    private val storeId = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val recordKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val flagKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private fun saveRecord(record: UsageRecord) {
        // If no store is returned, the write is silently skipped.
        val kv = MMKV.mmkvWithID(storeId) ?: return
        kv.encode(recordKey, JSON.toJSONString(record))
    }

    fun isEnabled(): Boolean {
        val kv = MMKV.mmkvWithID(storeId)
        // A missing store and an unset key both read as false.
        return kv?.decodeBool(flagKey, false) ?: false
    }

    fun loadRecord(): UsageRecord? {
        val kv = MMKV.mmkvWithID(storeId) ?: return null
        return try {
            val json = kv.decodeString(recordKey, "")
            if (TextUtils.isEmpty(json)) null else JSON.parseObject(json, UsageRecord::class.java)
        } catch (e: Exception) {
            null
        }
    }

    // Counts opens for today and in total; the daily count restarts on a new day.
    fun recordOpen() {
        val record = loadRecord() ?: UsageRecord()
        var todayCount = record.todayCount
        val totalCount = record.totalCount

        // For example, a todayCount of 4 last set yesterday becomes 1, while one set earlier today
        // becomes 5; totalCount rises by one either way.
        if (DateUtils.isToday(record.lastOpenTime)) {
            record.todayCount = todayCount + 1
        } else {
            record.todayCount = 1
        }
        record.totalCount = totalCount + 1
        record.lastOpenTime = System.currentTimeMillis()
        saveRecord(record)
    }

    fun setEnabled(enabled: Boolean) {
        val kv = MMKV.mmkvWithID(storeId) ?: return
        kv.encode(flagKey, enabled)
    }
}
