package com.cynemex.ai7.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.cynemex.ai7.database.entity.ChatInfo;

import java.util.List;

@Dao
public interface ChatInfoDao {
    @Query("SELECT COUNT(*) FROM chatInfo WHERE modelType = :modelType")
    int getModelTypeCount(String modelType);

    /** The newest message of the model type (a list of at most one). */
    @Query("SELECT * FROM chatInfo WHERE modelType = :modelType ORDER BY id DESC LIMIT 1")
    List<ChatInfo> getModelTypeLast(String modelType);

    /** A page of the messages up to lastId, oldest first; a negative offset counts as 0. */
    @Query("SELECT * FROM chatInfo WHERE modelType = :modelType AND id <= :lastId ORDER BY id ASC LIMIT :limit OFFSET :offset")
    List<ChatInfo> getInfoInModelTypePage(String modelType, int lastId, int limit, int offset);

    /**
     * An id of 0 lets Room generate the key.
     */
    @Insert
    void insert(ChatInfo info);

    /**
     * Matches on time, not id, so every message with that timestamp is removed.
     */
    @Query("DELETE FROM chatInfo WHERE time = :time")
    void delete(long time);
}
