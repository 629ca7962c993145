/*
 * A Room entity for one queued stats event in table_stat_event. Two Java field names differ from
 * their column names, uploadEnable for is_upload and uploadSuccess for uploaded, so SQL queries
 * must use the column names.
 */
package com.yao.guang.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 待上报的一条统计事件
 */
@Entity(tableName = "table_stat_event")
public class Stat {

    /**
     * With autoGenerate, inserting a row whose id is 0 lets Room assign the next key.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "session_id")
    public String sessionId;

    @ColumnInfo(name = "event_name")
    public String eventName;

    @ColumnInfo(name = "content")
    public String content;

    @ColumnInfo(name = "stat_cache_time")
    public long statCacheTime;

    /** 已取出上传中 */
    @ColumnInfo(name = "is_upload")
    public boolean uploadEnable;

    /** 服务端已确认 */
    @ColumnInfo(name = "uploaded")
    public boolean uploadSuccess;

    @NonNull
    @Override
    public String toString() {
        // Only the session and event name are printed, so content stays out of log output.
        return sessionId + ":" + eventName;
    }
}
