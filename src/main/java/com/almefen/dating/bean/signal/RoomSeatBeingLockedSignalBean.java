/*
 * IM signal wrapping a RoomSeatBeingLockedSignalDataBean payload; toString prints the payload,
 * then the inherited type, desc and expire after a newline.
 */
package com.almefen.dating.bean.signal;

import androidx.annotation.NonNull;

public class RoomSeatBeingLockedSignalBean extends ImSignalBean {

    private RoomSeatBeingLockedSignalDataBean data;

    public RoomSeatBeingLockedSignalDataBean getData() {
        return data;
    }

    public void setData(RoomSeatBeingLockedSignalDataBean data) {
        this.data = data;
    }

    @NonNull
    @Override
    public String toString() {
        return "\nRoomSeatBeingLockedSignalBean{" + "\n" +
                "data=" + data +
                '}' + " \n" + super.toString();
    }

}
