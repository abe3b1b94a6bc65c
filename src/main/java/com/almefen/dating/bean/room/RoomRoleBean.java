/*
 * Describes what a user may do in a room as seven independent permission flags covering members,
 * microphone, music, seats, room message, MV and room type. Two factories build the all-true and
 * all-false presets, and isOrdinaryRole checks for the all-false one. The setters can also mix the
 * flags freely, giving roles between the two presets.
 */
package com.almefen.dating.bean.room;

import androidx.annotation.NonNull;

public class RoomRoleBean {

    private boolean isCanControlMember;
    private boolean isCanModifyRoomMsg;
    private boolean isCanChangeRoomType;

    /**
     * Builds a role with all seven flags set to true, so isOrdinaryRole returns false for it; each
     * call returns a new instance, so callers can change it without affecting others.
     */
    public static RoomRoleBean getManagerRole() {
        final RoomRoleBean bean = new RoomRoleBean();
        bean.setCanControlMember(true);
        bean.setCanControlMicrophone(true);
        bean.setCanControlMusic(true);
        bean.setCanControlSeatPos(true);
        bean.setCanModifyRoomMsg(true);
        bean.setCanControlMv(true);
        bean.setCanChangeRoomType(true);
        return bean;
    }

    /**
     * Sets each flag to false explicitly; the result matches a plain new RoomRoleBean(), whose
     * boolean fields already default to false, and isOrdinaryRole returns true for it.
     */
    public static RoomRoleBean getOrdinaryRole() {
        final RoomRoleBean bean = new RoomRoleBean();
        bean.setCanControlMember(false);
        bean.setCanControlMicrophone(false);
        bean.setCanControlMusic(false);
        bean.setCanControlSeatPos(false);
        bean.setCanModifyRoomMsg(false);
        bean.setCanControlMv(false);
        bean.setCanChangeRoomType(false);
        return bean;
    }

    public boolean isCanChangeRoomType() {
        return isCanChangeRoomType;
    }

    public boolean isCanControlMember() {
        return isCanControlMember;
    }

    public boolean isCanControlMicrophone() {
        return isCanControlMicrophone;
    }

    public boolean isCanControlMusic() {
        return isCanControlMusic;
    }

    public boolean isCanControlMv() {
        return isCanControlMv;
    }

    public boolean isCanControlSeatPos() {
        return isCanControlSeatPos;
    }

    public boolean isCanModifyRoomMsg() {
        return isCanModifyRoomMsg;
    }

    /**
     * These four flags are declared after the getters but belong to the same set of seven that the
     * factories, isOrdinaryRole and toString all cover.
     */
    private boolean isCanControlMusic;
    private boolean isCanControlMicrophone;
    private boolean isCanControlSeatPos;
    private boolean isCanControlMv;

    public void setCanChangeRoomType(boolean isCanChangeRoomType) {
        this.isCanChangeRoomType = isCanChangeRoomType;
    }

    public void setCanControlMember(boolean isCanControlMember) {
        this.isCanControlMember = isCanControlMember;
    }

    public void setCanControlMicrophone(boolean isCanControlMicrophone) {
        this.isCanControlMicrophone = isCanControlMicrophone;
    }

    public void setCanControlMusic(boolean isCanControlMusic) {
        this.isCanControlMusic = isCanControlMusic;
    }

    public void setCanControlMv(boolean isCanControlMv) {
        this.isCanControlMv = isCanControlMv;
    }

    public void setCanControlSeatPos(boolean isCanControlSeatPos) {
        this.isCanControlSeatPos = isCanControlSeatPos;
    }

    public void setCanModifyRoomMsg(boolean isCanModifyRoomMsg) {
        this.isCanModifyRoomMsg = isCanModifyRoomMsg;
    }

    /**
     * True only when all seven flags are false; any single granted permission, for example only
     * isCanControlMusic set, makes it false, so a partly privileged role counts as non-ordinary.
     */
    public boolean isOrdinaryRole() {
        return !isCanControlMv &&
                !isCanControlMusic &&
                !isCanControlMicrophone &&
                !isCanControlSeatPos &&
                !isCanControlMember &&
                !isCanModifyRoomMsg &&
                !isCanChangeRoomType;
    }

    @Override
    @NonNull
    public String toString() {
        // Puts each flag on its own line, starting with a newline, for log output.
        return "\nRoomRoleBean{" + "\n" +
                "isCanControlMv=" + isCanControlMv + ", " + "\n" +
                "isCanControlMusic=" + isCanControlMusic + ", " + "\n" +
                "isCanControlMicrophone=" + isCanControlMicrophone + ", " + "\n" +
                "isCanControlSeatPos=" + isCanControlSeatPos + ", " + "\n" +
                "isCanControlMember=" + isCanControlMember + ", " + "\n" +
                "isCanModifyRoomMsg=" + isCanModifyRoomMsg + ", " + "\n" +
                "isCanChangeRoomType=" + isCanChangeRoomType + "}";
    }

}
