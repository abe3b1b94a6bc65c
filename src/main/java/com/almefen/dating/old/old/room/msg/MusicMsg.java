/*
 * Room message of type music that carries a title and is serialized by handing the whole object to
 * Json.toJson.
 */
package com.almefen.dating.old.old.room.msg;

import com.quararen.json.Json;

/**
 * 房间音乐消息
 *
 */
public class MusicMsg extends BaseRoomMessage {
    private String tittle;
    public MusicMsg() {
        super(RoomMsgType.music);
    }
    public String getTittle() {
        return tittle;
    }
    @Override
    public String packData() {
        return Json.toJson(this);
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }
}
