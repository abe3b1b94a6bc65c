/*
 * IM signal whose payload is a KtvInfoBean; the payload is printed first, and the ImSignalBean
 * fields follow on a new line.
 */
package com.almefen.dating.bean.signal;

import androidx.annotation.NonNull;

import com.almefen.dating.bean.room.KtvInfoBean;

public class KtvSignalBean extends ImSignalBean {

    private KtvInfoBean data;

    public KtvInfoBean getData() {
        return data;
    }

    public void setData(KtvInfoBean data) {
        this.data = data;
    }

    @NonNull
    @Override
    public String toString() {
        return "\nKtvSignalBean{" + "\n" +
                "data=" + data +
                '}' + " \n" + super.toString();
    }
}
