/*
 * Room entity and Parcelable for a creation template, so one object serves both storage and
 * passing between screens. content is kept by Room through ContentConverter and parcelled as a
 * typed list of CreationContentInfo. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them. seleted is marked @Ignore and is not written to the parcel either, so
 * it survives neither.
 */
package com.cynemex.ai7.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.cynemex.ai7.entity.ContentConverter;
import com.cynemex.ai7.entity.CreationContentInfo;

import java.util.List;

/**
 * A creation template (seeded from assets/creationList.json) with its form fields; history,
 * messageContent and historyTime record its latest use. backImage and image are drawable names.
 */
@Entity(tableName = "creationListInfo")
@TypeConverters(ContentConverter.class)
public class CreationListInfo implements Parcelable {
    /**
     * A value of 0 before insert lets Room assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String title;
    public String introduction;
    public String image;
    public String backImage;
    /**
     * Stored by Room as a single column through ContentConverter.
     */
    public List<CreationContentInfo> content;
    /**
     * CreationListInfoDao.getHistoryList selects only rows where this is true.
     */
    public boolean history;
    public String messageContent;
    /**
     * Sort key of the history list, newest first.
     */
    public long historyTime;
    /**
     * UI-only selection flag: it is not stored by Room and not parcelled, so it reads false after
     * a parcel round trip.
     */
    @Ignore
    public boolean seleted;

    public CreationListInfo() {
    }

    protected CreationListInfo(Parcel in) {
        id = in.readLong();
        title = in.readString();
        introduction = in.readString();
        image = in.readString();
        backImage = in.readString();
        // Matches writeTypedList; a list written as null comes back as null.
        content = in.createTypedArrayList(CreationContentInfo.CREATOR);
        // The boolean travels as one byte, 1 for true and 0 for false.
        history = in.readByte() != 0;
        messageContent = in.readString();
        historyTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(introduction);
        dest.writeString(image);
        dest.writeString(backImage);
        dest.writeTypedList(content);
        dest.writeByte((byte) (history ? 1 : 0));
        dest.writeString(messageContent);
        dest.writeLong(historyTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CreationListInfo> CREATOR = new Creator<CreationListInfo>() {
        @Override
        public CreationListInfo createFromParcel(Parcel in) {
            return new CreationListInfo(in);
        }

        @Override
        public CreationListInfo[] newArray(int size) {
            return new CreationListInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getImage() {
        return image;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public long getHistoryTime() {
        return historyTime;
    }

    public boolean isHistory() {
        return history;
    }

    public void setHistory(boolean history) {
        this.history = history;
    }

    public boolean isSeleted() {
        return seleted;
    }

    public void setSeleted(boolean seleted) {
        this.seleted = seleted;
    }
}
