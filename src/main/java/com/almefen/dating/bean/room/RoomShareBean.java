/*
 * Holds the title, description, link and image that a room share uses, all read-only once filled.
 */
package com.almefen.dating.bean.room;

/**
 * What the share dialog shows for a room.
 */
public class RoomShareBean {
    private String title;
    private String desc;
    private String link;
    private String img;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }

    public String getImg() {
        return img;
    }
}
