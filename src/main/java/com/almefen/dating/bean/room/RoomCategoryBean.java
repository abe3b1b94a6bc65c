/*
 * A selectable room category entry holding a type code, an icon, a name and a gameId, which it
 * maps to an ERoomType.
 */
package com.almefen.dating.bean.room;

import com.almefen.dating.base.base.list.BaseSelectViewHolderBean;
import com.almefen.dating.enumeration.room.ERoomType;

public class RoomCategoryBean extends BaseSelectViewHolderBean {
    private int type;
    private String icon;
    private String name;
    private long gameId = 0;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    /**
     * Any nonzero gameId, negative included, gives GAME_ROOM. Otherwise the first ERoomType whose
     * code equals type is returned, or UNKNOWN if none does.
     */
    public ERoomType getRoomType() {
        if (gameId != 0) {
            return ERoomType.GAME_ROOM;
        } else {
            for (ERoomType erType : ERoomType.values()) {
                if (erType.getTypeCode() == type) {
                    return erType;
                }
            }
        }
        return ERoomType.UNKNOWN;
    }

    public int getType() {
        return type;
    }

    /**
     * Only positive gameIds count here. This class has no setter for gameId, so it keeps its
     * initial 0 unless assigned elsewhere, leaving this false.
     */
    public boolean isGameRoom() {
        return gameId > 0;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "\nRoomCategoryBean{" +
                "\ntype=" + type +
                ", \nicon='" + icon + '\'' +
                ", \nname='" + name + '\'' +
                '}';
    }

}
