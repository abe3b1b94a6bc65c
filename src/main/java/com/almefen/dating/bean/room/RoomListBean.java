/*
 * Room list entry that adds an announcement to BaseRoomInfoBean. getAnnounce turns a null
 * announcement into an empty string, so callers never receive null from it.
 */
package com.almefen.dating.bean.room;

public class RoomListBean extends BaseRoomInfoBean {
    private String announce;

    public String getAnnounce() {
        return announce == null ? "" : announce;
    }

    public void setAnnounce(String announce) {
        this.announce = announce;
    }

    @Override
    public String toString() {
        return "\nRoomListBean{" +
                "\nannounce='" + announce + '\'' +
                "} \n" +
                super.toString();
    }
}
