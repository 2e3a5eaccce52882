/*
 * Holds one history row for the PicComprehendHistoryBean table: the input text, the image as a
 * Base64 string, the result text, and a time value.
 */
package com.cynemex.ai7.database.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "PicComprehendHistoryBean")
class PicComprehendHistoryBean {

    //主键ID
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    var index: Int = 0

    @ColumnInfo
    var time: Long = 0L

    @ColumnInfo
    var context: String = ""

    @ColumnInfo
    var imgBase64: String = ""

    @ColumnInfo
    var result: String = ""

    @ColumnInfo
    var other1: String = ""

    /**
     * index is not set here, so it stays 0 and Room generates the key on insert.
     */
    constructor(
        time: Long,
        context: String,
        imgBase64: String,
        result: String,
        other1: String
    ) {
        this.time = time
        this.context = context
        this.imgBase64 = imgBase64
        this.result = result
        this.other1 = other1
    }

}
