/*
 * Carries the room id of a remove-from-seat signal.
 */
package com.almefen.dating.bean.signal;

/**
 * Payload of the signal: the room it is meant for.
 */
public class RemoveFromSeatDataBean {
    private String roomId;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public String toString() {
        // Wraps the id in single quotes, so a missing id prints as 'null'.
        return "RemoveFromSeatDataBean{roomId='" + roomId + "'}";
    }
}
