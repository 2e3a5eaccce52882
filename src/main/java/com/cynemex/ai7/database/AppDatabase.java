/*
 * Room database declaring six entity tables at schema version 1, without exporting schema files.
 * Room generates the concrete subclass and each abstract DAO getter, which callers use to reach
 * the chat, creation list, creation record and three generation-history tables.
 */
package com.cynemex.ai7.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.cynemex.ai7.database.dao.ChatInfoDao;
import com.cynemex.ai7.database.dao.CreationListInfoDao;
import com.cynemex.ai7.database.dao.CreationRecordInfoDao;
import com.cynemex.ai7.database.dao.ImgGenerateDao;
import com.cynemex.ai7.database.dao.PicComprehendDao;
import com.cynemex.ai7.database.dao.TextGenerateDao;
import com.cynemex.ai7.database.entity.ChatInfo;
import com.cynemex.ai7.database.entity.CreationListInfo;
import com.cynemex.ai7.database.entity.CreationRecordInfo;
import com.cynemex.ai7.database.entity.ImageGenerateHistoryBean;
import com.cynemex.ai7.database.entity.PicComprehendHistoryBean;
import com.cynemex.ai7.database.entity.TextGenerateHistoryBean;

import org.jetbrains.annotations.NotNull;

/**
 * Changing any listed entity's columns requires raising the version and supplying a migration;
 * otherwise Room fails when it opens an existing database.
 */
@Database(entities = {ChatInfo.class, CreationListInfo.class, CreationRecordInfo.class, TextGenerateHistoryBean.class, ImageGenerateHistoryBean.class, PicComprehendHistoryBean.class},
        version = 1,   exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
  // Room supplies a generated DAO instance for each of these getters, matching the NotNull
  // annotation.
  @NotNull
  public     abstract ChatInfoDao chatInfoDao();

    @NotNull
    public abstract CreationListInfoDao creationListInfoDao();
    @NotNull
    public abstract CreationRecordInfoDao creationRecordInfoDao();
    @NotNull
    public abstract TextGenerateDao creationTextGenerateDao();
    @NotNull
    public abstract ImgGenerateDao creationImgGenerateDao();
    @NotNull
    public abstract PicComprehendDao creationPicComprehendDao();
}
