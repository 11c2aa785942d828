/*
 * Room entity with one row per cached event. The booleans are stored as INTEGER, and an id of 0 on
 * insert lets Room assign the next one.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 待上报的统计事件（本地缓存，上报成功后删除）
 */
@Entity
public class Stat {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String sessionId;
    public String eventName;
    public String content;
    /** 写入缓存的时间 */
    public long statCacheTime;
    public boolean uploadEnable;
    public boolean uploadSuccess;
}
