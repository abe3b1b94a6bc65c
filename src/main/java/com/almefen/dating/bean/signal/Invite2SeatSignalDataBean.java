/*
 * Payload holding a room id and a seat id as strings, both null until assigned.
 */
package com.almefen.dating.bean.signal;

public class Invite2SeatSignalDataBean {
    private String roomId;
    private String seatId;

    public String getRoomId() {
        return roomId;
    }

    public String getSeatId() {
        return seatId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    @Override
    public String toString() {
        // The superclass here is Object, so the tail is the class name and hash code rather than
        // any signal fields.
        return "Invite2SeatSignalBean{" +
                "\nroomId='" + roomId + '\'' +
                "," + "\n" +
                "seatId='" + seatId + '\'' +
                '}' +
                " " + super.toString();
    }
}
