/*
 * Room message base: subclasses fix their RoomMsgType when constructed and serialize themselves in
 * packData.
 */
package com.almefen.dating.old.old.room.msg;

public abstract class BaseRoomMessage {
    private RoomMsgType type;

    public BaseRoomMessage(RoomMsgType type){
        this.type = type;
    }

    public RoomMsgType getType() {
        return type;
    }

    public abstract String packData();
}
