/*
 * IM signal whose payload is a RoomInfoBean; toString prints only the payload, not the inherited
 * type, desc and expire.
 */
package com.almefen.dating.bean.signal;

import com.almefen.dating.bean.room.RoomInfoBean;

public class RoomSignalBean extends ImSignalBean {

    private RoomInfoBean data;

    public RoomInfoBean getData() {
        return data;
    }

    public void setData(RoomInfoBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RoomSignalBean{" +
                "data=" + data +
                '}';
    }
}
