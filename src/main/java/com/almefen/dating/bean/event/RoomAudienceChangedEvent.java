/*
 * Wraps a RoomAudienceChangedSignal.Data so it can be passed on as an event; the data is kept by
 * reference.
 */
package com.almefen.dating.bean.event;

import com.almefen.dating.bean.signal.RoomAudienceChangedSignal;

/**
 * 房间观众变化事件
 */
public class RoomAudienceChangedEvent {

    private RoomAudienceChangedSignal.Data data;

    public RoomAudienceChangedEvent(RoomAudienceChangedSignal.Data data) {
        this.data = data;
    }

    public RoomAudienceChangedSignal.Data getData() {
        return data;
    }

    public void setData(RoomAudienceChangedSignal.Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "\nRoomAudienceChangedEvent{" +
                "\ndata=" + data +
                '}';
    }
}
