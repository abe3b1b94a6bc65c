/*
 * IM signal carrying a GiftSignalDataBean payload; toString prints only the payload and leaves out
 * the inherited type, desc and expire.
 */
package com.almefen.dating.bean.signal;

import androidx.annotation.NonNull;

public class GiftSignalBean extends ImSignalBean {
    private GiftSignalDataBean data;

    public GiftSignalDataBean getData() {
        return data;
    }

    public void setData(GiftSignalDataBean data) {
        this.data = data;
    }

    @NonNull
    @Override
    public String toString() {
        return "GiftSignalBean{" +
                "data=" + data +
                '}';
    }
}
