/*
 * Defines a Room row for the creationRecordInfo table that can also be passed between Android
 * components as a Parcelable. The parcel constructor must read the fields in the same order that
 * writeToParcel writes them, with id last.
 */
package com.cynemex.ai7.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "creationRecordInfo")
data class CreationRecordInfo(
    @ColumnInfo var groupId: Long,
    @ColumnInfo var title: String,
    @ColumnInfo var sendData: String,
    @ColumnInfo var result: String,
    @ColumnInfo var time: Long
) : Parcelable {
    /**
     * This field is declared outside the primary constructor, so Room generates it on insert while
     * it is still 0, and the parcel path restores it after construction.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    var id: Long = 0

    constructor() : this(0, "", "", "", 0)

    /**
     * Each readString is asserted non-null, which matches writeToParcel because it writes only
     * non-null String properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong()
    ) {
        id = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(groupId)
        parcel.writeString(title)
        parcel.writeString(sendData)
        parcel.writeString(result)
        parcel.writeLong(time)
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreationRecordInfo> {
        override fun createFromParcel(parcel: Parcel): CreationRecordInfo {
            return CreationRecordInfo(parcel)
        }

        override fun newArray(size: Int): Array<CreationRecordInfo?> {
            return arrayOfNulls(size)
        }
    }
}
