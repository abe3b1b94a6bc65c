/*
 * IM signal carrying an MvPreDownloadDataBean payload plus the inherited type, desc and expire; it
 * only stores the payload and prints it before the parent's fields.
 */
package com.almefen.dating.bean.signal;

import androidx.annotation.NonNull;

import com.almefen.dating.bean.room.MvPreDownloadDataBean;

/**
 * @desc  预下载Mv 时候使用
 */
public class MvPreDownloadSignal extends ImSignalBean {

    private MvPreDownloadDataBean data;

    public MvPreDownloadDataBean getData() {
        return data;
    }

    public void setData(MvPreDownloadDataBean data) {
        this.data = data;
    }

    @NonNull
    @Override
    public String toString() {
        return "\nMvPreDownloadSignal{" + "\n" +
                "data=" + data +
                '}' + " \n" + super.toString();
    }

}
