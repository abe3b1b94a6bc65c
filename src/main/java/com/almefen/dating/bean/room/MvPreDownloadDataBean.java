/*
 * Carries a room id and a media source string together, with getters, setters and a multi-line
 * toString. No validation or download logic lives here.
 */
package com.almefen.dating.bean.room;

public class MvPreDownloadDataBean {
    private String roomId;
    private String src;

    public String getRoomId() {
        return roomId;
    }

    public String getSrc() {
        return src;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    @Override
    public String toString() {
        return "\nMvPreDownloadDataBean{" +
                "\nsrc='" + src + '\'' +
                ", \nroomId='" + roomId + '\'' +
                '}';
    }
}
