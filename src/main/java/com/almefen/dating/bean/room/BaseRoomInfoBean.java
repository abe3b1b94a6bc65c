/*
 * Holds the room fields shared by the room detail bean and the room list bean, mostly as plain
 * getters and setters with a few derived answers. getType turns the stored int type code and
 * gameId into an ERoomType. isMyRoom compares the owner with the user id held by the
 * UserInfoManager singleton, and isRoomOpen reads status. Subclasses reach the fields directly
 * because they are protected.
 */
package com.almefen.dating.bean.room;

import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.bean.user.BasicUserBean;
import com.almefen.dating.enumeration.room.ERoomType;
import com.almefen.dating.util.gift.UserInfoManager;

import java.util.List;

public class BaseRoomInfoBean {
    protected String roomId;
    protected String number;
    protected String name;
    /**
     * Raw room type code. getType maps it to an ERoomType, getIntType returns it unchanged, and
     * both setType overloads write it.
     */
    protected int type;
    protected String typeName;
    protected String typeImage;
    protected String category;
    protected int status;
    protected int online;
    // 热度
    protected int popularity;
    // 封面
    protected String cover;
    // 角标
    protected String subscript;
    protected List<String> users;
    // 大厅背景
    protected String background;
    // 头部背景
    protected String headBackground;
    protected BaseUserBean owner;
    /**
     * There is no setter here. While gameId is above zero, getType reports GAME_ROOM whatever type
     * holds.
     */
    protected long gameId;

    public String getBackground() {
        return background;
    }

    public String getCategory() {
        return category;
    }

    public String getCover() {
        return cover;
    }

    public long getGameId() {
        return gameId;
    }

    public String getHeadBackground() {
        return headBackground;
    }

    public int getIntType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public int getOnline() {
        return online;
    }

    public BaseUserBean getOwner() {
        return owner;
    }

    public int getPopularity() {
        return popularity;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getStatus() {
        return status;
    }

    public String getSubscript() {
        return subscript;
    }

    /**
     * A positive gameId is checked first, so gameId 5 with any type gives GAME_ROOM. Otherwise the
     * enum values are scanned in declaration order and the first whose type code equals type is
     * returned. A code that matches none falls through to UNKNOWN.
     */
    public ERoomType getType() {
        if (gameId > 0) {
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

    public String getTypeImage() {
        return typeImage;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<String> getUsers() {
        return users;
    }

    /**
     * True only when an owner is set, the owner's user id is non-empty, and that id equals the
     * current user id from UserInfoManager. A null or empty owner id always gives false, even if
     * the current id is also empty.
     */
    public boolean isMyRoom() {
        BasicUserBean owner = this.owner;
        return owner != null && !NullCheckUtils.isNullOrEmpty(owner.getUserId()) && this.owner.getUserId().equals(UserInfoManager.getInstance().getUserId());
    }

    public boolean isRoomOpen() {
        // Only status 1 counts as open; every other value, including the default 0, is closed.
        return status == 1;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setHeadBackground(String headBackground) {
        this.headBackground = headBackground;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setOwner(BaseUserBean owner) {
        this.owner = owner;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubscript(String subscript) {
        this.subscript = subscript;
    }

    /**
     * Stores only the enum's type code. A null argument throws NullPointerException when
     * getTypeCode is called.
     */
    public void setType(ERoomType type) {
        this.type = type.getTypeCode();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeImage(String typeImage) {
        this.typeImage = typeImage;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }

    /**
     * Builds multi-line debug text; gameId is not included.
     */
    @Override
    public String toString() {
        return "\nBaseRoomInfoBean{" +
                "\nroomId='" + roomId + '\'' +
                ", \nnumber='" + number + '\'' +
                ", \nname='" + name + '\'' +
                ", \ntype=" + type +
                ", \ntypeName='" + typeName + '\'' +
                ", \ntypeImage='" + typeImage + '\'' +
                ", \ncategory='" + category + '\'' +
                ", \nstatus=" + status +
                ", \nonline=" + online +
                ", \npopularity=" + popularity +
                ", \ncover='" + cover + '\'' +
                ", \nsubscript='" + subscript + '\'' +
                ", \nusers=" + users +
                ", \nbackground='" + background + '\'' +
                ", \nheadBackground='" + headBackground + '\'' +
                ", \nowner=" + owner +
                '}';
    }

}
