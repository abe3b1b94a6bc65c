/*
 * IM signal whose payload lists room gift history entries for one room; it stores the payload and
 * prints it before the inherited type, desc and expire.
 */
package com.almefen.dating.bean.signal;

import androidx.annotation.NonNull;

public class RoomGiftNotifyBean extends ImSignalBean {

    private RoomGiftNotifyDataBean data;

    public RoomGiftNotifyDataBean getData() {
        return data;
    }

    public void setData(RoomGiftNotifyDataBean data) {
        this.data = data;
    }

    @NonNull
    @Override
    public String toString() {
        return "\nRoomGiftNotifyBean{" + "\n" +
                "data=" + data +
                '}' + " \n" + super.toString();
    }

}
