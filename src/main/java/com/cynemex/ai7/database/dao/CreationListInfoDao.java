package com.cynemex.ai7.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.cynemex.ai7.database.entity.CreationListInfo;

import java.util.List;

@Dao
public interface CreationListInfoDao {
    @Query("SELECT COUNT(*) FROM creationListInfo")
    int getCount();

    /**
     * Each row gets a new id, so inserting the same list twice stores duplicates.
     */
    @Insert
    void inserts(List<CreationListInfo> list);

    /** In stored (seed) order: the hubs pick templates by position. */
    @Query("SELECT * FROM creationListInfo ORDER BY id")
    List<CreationListInfo> getAll();

    @Update
    void update(CreationListInfo info);

    /** Only entries holding records of their group: HistoryRecordActivity pairs rows with records by index. */
    @Query("SELECT * FROM creationListInfo WHERE history = 1"
            + " AND id IN (SELECT groupId FROM creationRecordInfo) ORDER BY historyTime DESC")
    List<CreationListInfo> getHistoryList();

    /**
     * Null when no template has this title; if several share a title, any one of them may come
     * back.
     */
    @Query("SELECT * FROM creationListInfo WHERE title = :title LIMIT 1")
    CreationListInfo searchTitleSingle(String title);
}
