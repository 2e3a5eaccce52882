/*
 * Room access to image generation history: inserts single entries and lists all of them sorted by
 * their time field.
 */
package com.cynemex.ai7.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.cynemex.ai7.database.entity.ImageGenerateHistoryBean;

import java.util.List;

@Dao
public interface ImgGenerateDao {
    @Insert
    void insert(ImageGenerateHistoryBean info);

    /** Newest first. */
    @Query("SELECT * FROM ImageGenerateHistoryBean ORDER BY time DESC")
    List<ImageGenerateHistoryBean> getHistoryList();
}
