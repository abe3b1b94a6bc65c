/*
 * IM signal whose payload names a room and a seat by id; toString appends the inherited type, desc
 * and expire after the payload.
 */
package com.almefen.dating.bean.signal;

public class Invite2SeatSignalBean extends ImSignalBean {

    private Invite2SeatSignalDataBean data;

    public Invite2SeatSignalDataBean getData() {
        return data;
    }

    public void setData(Invite2SeatSignalDataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Invite2SeatSignalBean{" +
                "\ndata=" + data +
                '}' +
                " " + super.toString();
    }
}
