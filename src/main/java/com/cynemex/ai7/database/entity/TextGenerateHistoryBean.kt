/*
 * Stores one history row in the textGenerateHistoryBean table, pairing a time value and text with
 * a list of strings that the registered converter turns into a single column.
 */
package com.cynemex.ai7.database.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.cynemex.ai7.entity.StringListConverter

@Keep
@Entity(tableName = "textGenerateHistoryBean")
@TypeConverters(StringListConverter::class)
class TextGenerateHistoryBean {

    //主键ID
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    var index: Int = 0

    @ColumnInfo
    var time: Long = 0L

    @ColumnInfo
    var context: String = ""

    /**
     * This list is stored through the StringListConverter converter declared on the class.
     */
    @ColumnInfo
    var mImgList: List<String> = listOf()

    @ColumnInfo
    var other1: String = ""

    /**
     * index is left at 0, which tells Room to generate a key when the row is inserted.
     */
    constructor(
        time: Long,
        context: String,
        mImgList: List<String>,
        other1: String
    ) {
        this.time = time
        this.context = context
        this.mImgList = mImgList
        this.other1 = other1
    }

}
