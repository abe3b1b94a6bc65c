/*
 * Payload for a room gift notification: a list of RoomGiftHistoryBean entries and the room id they
 * belong to.
 */
package com.almefen.dating.bean.signal;

import com.almefen.dating.bean.room.RoomGiftHistoryBean;

import java.util.List;

public class RoomGiftNotifyDataBean {
    private List<RoomGiftHistoryBean> gifts;
    private String roomId;

    public List<RoomGiftHistoryBean> getGifts() {
        return gifts;
    }

    public String getRoomId() {
        // A null room id is returned as an empty string, so callers can compare it without a null
        // check; toString still prints the raw field and shows null.
        return roomId == null ? "" : roomId;
    }

    public void setGifts(List<RoomGiftHistoryBean> gifts) {
        this.gifts = gifts;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public String toString() {
        return "\nRoomGiftNotifyDataBean{" + "\n" +
                "roomId='" + roomId + '\'' + ", " + "\n" +
                "gifts=" + gifts +
                '}';
    }
}
