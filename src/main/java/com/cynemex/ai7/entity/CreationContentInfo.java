/*
 * A template form field that can be shown in a multi-type list through getItemType and passed
 * between Android components as a Parcelable. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, so both must change together. Booleans travel as one byte
 * each, 1 for true.
 */
package com.cynemex.ai7.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One form field of a creation template: type 1 a single choice among data (spanCount columns),
 * type 2 a long text, type 3 a short text. A limit of -1 (or any bound <= 0) means none.
 */
public class CreationContentInfo implements MultiItemEntity, Parcelable {
    /**
     * Has no setter here; it is filled from a Parcel or by reflection, such as Gson through
     * ContentConverter, and is 0 otherwise.
     */
    private int itemType;
    public String title;
    public boolean notNull;
    public List<String> data;
    /**
     * Number of columns for the choices of a type 1 field; the default is one column.
     */
    public int spanCount = 1;
    public String inputPrompt;
    public int minType2 = -1;
    public int maxType2 = -1;
    public int minType3 = -1;
    public int maxType3 = -1;
    public boolean showNumType2;
    public boolean showNumType3;
    public boolean showClearTextType2;

    @Override
    public int getItemType() {
        return itemType;
    }

    public CreationContentInfo() {
    }

    protected CreationContentInfo(Parcel in) {
        itemType = in.readInt();
        title = in.readString();
        notNull = in.readByte() != 0;
        // createStringArrayList returns null when a null list was written, so data can stay null
        // across the round trip.
        data = in.createStringArrayList();
        spanCount = in.readInt();
        inputPrompt = in.readString();
        minType2 = in.readInt();
        maxType2 = in.readInt();
        minType3 = in.readInt();
        maxType3 = in.readInt();
        showNumType2 = in.readByte() != 0;
        showNumType3 = in.readByte() != 0;
        showClearTextType2 = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeString(title);
        dest.writeByte((byte) (notNull ? 1 : 0));
        dest.writeStringList(data);
        dest.writeInt(spanCount);
        dest.writeString(inputPrompt);
        dest.writeInt(minType2);
        dest.writeInt(maxType2);
        dest.writeInt(minType3);
        dest.writeInt(maxType3);
        dest.writeByte((byte) (showNumType2 ? 1 : 0));
        dest.writeByte((byte) (showNumType3 ? 1 : 0));
        dest.writeByte((byte) (showClearTextType2 ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<CreationContentInfo> CREATOR = new Creator<CreationContentInfo>() {
        @Override
        public CreationContentInfo createFromParcel(Parcel in) {
            return new CreationContentInfo(in);
        }

        @Override
        public CreationContentInfo[] newArray(int size) {
            return new CreationContentInfo[size];
        }
    };
}
