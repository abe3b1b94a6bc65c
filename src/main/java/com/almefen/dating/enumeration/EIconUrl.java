/*
 * Names the image files for the room owner and room manager badges, returned by getUrl; each value
 * is a bare file name, not a full address.
 */
package com.almefen.dating.enumeration;

public enum EIconUrl {

    /**
     * 房间里有关房主字样的图标
     */
    ROOM_MSG_OWNER_ICON("icon_room_owner__98x45.png"),

    /**
     * 房间里有关房管字样的图标
     */
    ROOM_MSG_MANAGER_ICON("icon_room_manager__98x45.png"),
    ;

    private String url;

    EIconUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
