package com.cynemex.ai7.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One chat message kept per model type. role: 0 AI, 1 user, 2 waiting placeholder. isIgnore marks
 * messages that are shown but not sent as context. id stays 0 until Room assigns it.
 */
@Entity(tableName = "chatInfo")
public class ChatInfo {
    public String modelType;
    public int role;
    /**
     * ChatInfoDao.delete matches on time, so messages with the same time are deleted together.
     */
    public long time;
    public String showTime;
    public String content;
    public boolean isIgnore;
    @PrimaryKey(autoGenerate = true)
    public int id;

    public ChatInfo(String modelType, int role, long time, String showTime, String content, boolean isIgnore, int id) {
        this.modelType = modelType;
        this.role = role;
        this.time = time;
        this.showTime = showTime;
        this.content = content;
        this.isIgnore = isIgnore;
        this.id = id;
    }
}
