/*
 * IM signal whose payload gives a role code for a room; toString prints the payload and then the
 * inherited type, desc and expire.
 */
package com.almefen.dating.bean.signal;

public class RoomRoleSignalBean extends ImSignalBean {

    private RoomRoleSignalDataBean data;

    public RoomRoleSignalDataBean getData() {
        return data;
    }

    public void setData(RoomRoleSignalDataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RoomRoleSignalBean{" +
                "\ndata=" + data +
                '}' +
                " " + super.toString();
    }

}
