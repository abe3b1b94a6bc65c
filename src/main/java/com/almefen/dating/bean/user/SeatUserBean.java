/*
 * Represents one seat in a room list: a seat id string, an integer status, the seated user, the
 * last two volume readings, a game seat status and a captain flag, on top of a selectable list
 * item bean. equals(SeatUserBean) decides whether two seat snapshots match. haveUser() and
 * getRoomSeat() interpret the user and the id for callers.
 */
package com.almefen.dating.bean.user;

import com.almefen.dating.base.base.list.BaseSelectViewHolderBean;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.enumeration.room.EGameRoomSeatStatus;
import com.almefen.dating.enumeration.room.ERoomSeat;

public class SeatUserBean extends BaseSelectViewHolderBean {
    private String seatId;
    private int status;
    private BaseUserBean user;

    /**
     * Kept beside newVolume so both readings are available; this class never shifts one into the
     * other itself.
     */
    private int lastVolume; // 上一次收到的音量
    private int newVolume; // 最新收到的音量

    /**
     * Starts as NONE rather than null.
     */
    private EGameRoomSeatStatus gameRoomSeatStatus = EGameRoomSeatStatus.NONE;
    private boolean isCaptain = false; // 是否是队长

    public SeatUserBean(String seatId, int status) {
        this.seatId = seatId;
        this.status = status;
    }

    public SeatUserBean(ERoomSeat roomSeat, int status, BaseUserBean user) {
        // The enum's numeric seat id is stored as its decimal string, the form getRoomSeat()
        // compares against.
        this.seatId = String.valueOf(roomSeat.getSeatId());
        this.status = status;
        this.user = user;
    }


    /**
     * Overloads rather than overrides Object.equals, so calls typed as Object do not reach it. Two
     * seats with empty ids match. Otherwise id and status must match, and then the users are
     * compared: two users with no user (null or empty user id) match, and otherwise
     * BaseUserBean.equals decides. Example: seat "3", status 1 on both sides and no user on either
     * gives true.
     */
    public boolean equals(SeatUserBean seatUserBean) {
        boolean seatIdEmpty = NullCheckUtils.isNullOrEmpty(seatId);
        if (seatIdEmpty != NullCheckUtils.isNullOrEmpty(seatUserBean.getSeatId())) {
            return false;
        }
        // Both ids are empty here, so status and user are not compared.
        if (seatIdEmpty) {
            return true;
        }
        if (!seatId.equals(seatUserBean.getSeatId()) || status != seatUserBean.getStatus())
            return false;

        boolean noUser = user == null || NullCheckUtils.isNullOrEmpty(user.getUserId());
        boolean otherNoUser = seatUserBean.getUser() == null || NullCheckUtils.isNullOrEmpty(seatUserBean.getUser().getUserId());
        if (noUser != otherNoUser) {
            return false;
        }
        if (noUser) {
            return true;
        }
        return user.equals(seatUserBean.getUser());
    }

    public EGameRoomSeatStatus getGameRoomSeatStatus() {
        return gameRoomSeatStatus;
    }

    public int getIntegerSeatId() {
        // Integer.valueOf then auto-unboxing; a null or non-numeric id throws
        // NumberFormatException.
        return Integer.valueOf(seatId);
    }

    public int getLastVolume() {
        return lastVolume;
    }

    public int getNewVolume() {
        return newVolume;
    }

    public ERoomSeat getRoomSeat() {
        // Matches on the string form of each enum seat id; an id with no matching constant gives
        // ERROR rather than null.
        for (ERoomSeat roomSeat : ERoomSeat.values()) {
            if (String.valueOf(roomSeat.getSeatId()).equals(this.seatId)) {
                return roomSeat;
            }
        }
        return ERoomSeat.ERROR;
    }

    public String getSeatId() {
        return seatId;
    }

    public int getStatus() {
        return status;
    }

    public BaseUserBean getUser() {
        return user;
    }

    public boolean haveUser() {
        // Uses the same emptiness test equals() applies to users, so a user object with an empty
        // id counts as no user.
        return user != null && !NullCheckUtils.isNullOrEmpty(user.getUserId());
    }

    public boolean isCaptain() {
        return isCaptain;
    }

    public void setCaptain(boolean captain) {
        isCaptain = captain;
    }

    public void setGameRoomSeatStatus(EGameRoomSeatStatus gameRoomSeatStatus) {
        this.gameRoomSeatStatus = gameRoomSeatStatus;
    }

    public void setLastVolume(int lastVolume) {
        this.lastVolume = lastVolume;
    }

    public void setNewVolume(int newVolume) {
        this.newVolume = newVolume;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser(BaseUserBean user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "\nSeatUserBean{" +
                "\nseatId='" + seatId + '\'' +
                ", \nstatus=" + status +
                ", \nuser=" + user +
                ", \nlastVolume=" + lastVolume +
                ", \nnewVolume=" + newVolume +
                ", \ngameRoomSeatStatus=" + gameRoomSeatStatus +
                ", \nisCaptain=" + isCaptain +
                "} \n" + super.toString();
    }
}
