/*
 * Room access to picture comprehension history: inserts single entries and lists all of them by
 * descending time.
 */
package com.cynemex.ai7.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.cynemex.ai7.database.entity.PicComprehendHistoryBean;

import java.util.List;

@Dao
public interface PicComprehendDao {
    @Insert
    void insert(PicComprehendHistoryBean info);

    /** Newest first. */
    @Query("SELECT * FROM PicComprehendHistoryBean ORDER BY time DESC")
    List<PicComprehendHistoryBean> getHistoryList();
}
