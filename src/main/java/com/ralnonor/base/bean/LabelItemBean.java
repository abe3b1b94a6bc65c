/*
 * Carries a label's long id, int position and name across Android parcels. The only constructor
 * reads from a Parcel.
 */
package com.ralnonor.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LabelItemBean implements Parcelable {

    /**
     * 标签id
     */
    public long tagId;

    /**
     * 标签下标
     */
    public int pos;

    /**
     * 标签名称
     */
    public String name;

    /**
     * Reads in the same order writeToParcel writes: long, int, string. Changing either order alone
     * corrupts every field after the change.
     */
    protected LabelItemBean(Parcel in) {
        tagId = in.readLong();
        pos = in.readInt();
        name = in.readString();
    }

    /**
     * Parcelable needs this static field to rebuild single instances and arrays.
     */
    public static final Creator<LabelItemBean> CREATOR = new Creator<LabelItemBean>() {
        @Override
        public LabelItemBean createFromParcel(Parcel in) {
            return new LabelItemBean(in);
        }

        @Override
        public LabelItemBean[] newArray(int size) {
            return new LabelItemBean[size];
        }
    };

    /**
     * 0, since no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(tagId);
        dest.writeInt(pos);
        dest.writeString(name);
    }
}
