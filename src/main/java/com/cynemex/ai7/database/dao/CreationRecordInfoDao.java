/*
 * Room access to creation results keyed by groupId: insert one record, or read or delete all
 * records of a group at once.
 */
package com.cynemex.ai7.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.cynemex.ai7.database.entity.CreationRecordInfo;

import java.util.List;

@Dao
public interface CreationRecordInfoDao {
    @Insert
    void insert(CreationRecordInfo creationRecordInfo);

    /** The results of one template (group), oldest first. */
    @Query("SELECT * FROM creationRecordInfo WHERE groupId = :groupId ORDER BY id")
    List<CreationRecordInfo> getInfoInTypeAll(long groupId);

    /**
     * Removes every record of the group, which also drops that template from CreationListInfoDao's
     * history list, since that query requires at least one record.
     */
    @Query("DELETE FROM creationRecordInfo WHERE groupId = :groupId")
    void deleteInfoInTypeAll(long groupId);
}
