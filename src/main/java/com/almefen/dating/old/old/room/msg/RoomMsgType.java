/*
 * Lists room message kinds, each with a wire string, and maps such strings back to constants.
 */
package com.almefen.dating.old.old.room.msg;

public enum RoomMsgType {
    lock("lock"),
    mute("mute"),
    groupSendGift("groupSendGift"),
    kickedOut("kickedOut"),
    modify("modify"),
    music("music"),
    None("");
    private String type;

    RoomMsgType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Matching is exact and case-sensitive, and any string not listed yields None. A null argument
     * throws NullPointerException from the string switch.
     */
    public static RoomMsgType ofType(String type){
        switch (type){
            case "lock":
                return lock;
            case "mute":
                return mute;
            case "kickedOut":
                return kickedOut;
            case "modify":
                return modify;
            case "music":
                return music;
            case "groupSendGift":
                return groupSendGift;
            default:
                return None;
        }
    }
}
