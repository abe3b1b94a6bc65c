/*
 * IM signal reporting a room audience change, whose payload is a room user extended with the room
 * id and a join flag; toString chains the payload, its user fields and then the signal's own
 * fields.
 */
package com.almefen.dating.bean.signal;

import androidx.annotation.NonNull;

import com.almefen.dating.bean.user.RoomUserBean;

public class RoomAudienceChangedSignal extends ImSignalBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @NonNull
    @Override
    public String toString() {
        return "\nRoomAudienceChangedSignal{" + "\n" +
                "data=" + data +
                '}' + " \n" + super.toString();
    }

    /**
     * Static nested class extending RoomUserBean, so every user field of the parent arrives
     * alongside roomId and isJoin; isJoin defaults to false when not set.
     */
    public static class Data extends RoomUserBean {
        private String  roomId;
        private boolean isJoin;

        public String getRoomId() {
            return roomId;
        }

        public boolean isJoin() {
            return isJoin;
        }

        public void setJoin(boolean join) {
            isJoin = join;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        @Override
        public @NonNull String toString() {
            return "\nData{" +
                    "\nroomId='" + roomId + '\'' +
                    ", \nisJoin=" + isJoin +
                    '}' +
                    " \n" + super.toString();
        }
    }
}
