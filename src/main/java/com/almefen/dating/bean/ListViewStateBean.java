/*
 * Packs a view-holder code, a data string and the name of the data's class into a Parcelable, so a
 * list row's state can be written to and restored from a Parcel. writeToParcel and the Parcel
 * constructor both use the order vhCode, data, dataClassName, and the two must stay in step.
 */
package com.almefen.dating.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ListViewStateBean implements Parcelable {
    // 数据处理的对应控件类型
    private int vhCode;
    // 数据
    private String data;
    /**
     * Stored and parcelled alongside data; this bean does not read it itself.
     */
    private String dataClassName;

    public ListViewStateBean(int vhCode, String data, String dataClassName) {
        this.vhCode = vhCode;
        this.data = data;
        this.dataClassName = dataClassName;
    }

    public String getData() {
        return data;
    }

    public String getDataClassName() {
        return dataClassName;
    }

    public int getVhCode() {
        return vhCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.vhCode);
        dest.writeString(this.data);
        dest.writeString(this.dataClassName);
    }

    protected ListViewStateBean(Parcel in) {
        this.vhCode = in.readInt();
        this.data = in.readString();
        this.dataClassName = in.readString();
    }

    public static final Creator<ListViewStateBean> CREATOR = new Creator<ListViewStateBean>() {
        @Override
        public ListViewStateBean createFromParcel(Parcel source) {
            return new ListViewStateBean(source);
        }

        @Override
        public ListViewStateBean[] newArray(int size) {
            return new ListViewStateBean[size];
        }
    };
}
