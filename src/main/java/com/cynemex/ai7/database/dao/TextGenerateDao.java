/*
 * Room access to text generation history: inserts single entries and lists all of them sorted
 * newest first by time.
 */
package com.cynemex.ai7.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.cynemex.ai7.database.entity.TextGenerateHistoryBean;

import java.util.List;

@Dao
public interface TextGenerateDao {
    @Insert
    void insert(TextGenerateHistoryBean info);

    /** Newest first. */
    @Query("SELECT * FROM textGenerateHistoryBean ORDER BY time DESC")
    List<TextGenerateHistoryBean> getHistoryList();
}
