/*
 * Extends the general user profile with room data: a role and a seat status kept as enum ordinals,
 * and a seat id string. The getters turn stored ordinals back into enums by scanning values(),
 * falling back to a default when none matches. The seat status is reported only while isOnSeat()
 * sees a non-empty seat id.
 */
package com.almefen.dating.bean.user;

import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.enumeration.room.ERoomRole;
import com.almefen.dating.enumeration.room.ERoomSeatStatus;

public class RoomUserInfoBean extends UserInfoBean {
    private int roomRole;
    private String roomSeat;
    private int roomSeatStatus;

    public ERoomRole getRoomRole() {
        // Linear scan by ordinal; a stored value with no matching constant, such as -1, yields
        // ORDINARY.
        for (ERoomRole roomRole : ERoomRole.values()) {
            if (roomRole.ordinal() == this.roomRole) {
                return roomRole;
            }
        }
        return ERoomRole.ORDINARY;
    }

    public String getRoomSeat() {
        return roomSeat;
    }

    public ERoomSeatStatus getRoomSeatStatus() {
        // Without a seat id the stored status is ignored and FREE is returned.
        if (!isOnSeat()) return ERoomSeatStatus.FREE;

        for (ERoomSeatStatus roomSeatStatus : ERoomSeatStatus.values()) {
            if (roomSeatStatus.ordinal() == this.roomSeatStatus) {
                return roomSeatStatus;
            }
        }
        return ERoomSeatStatus.FREE;
    }

    public boolean isOnSeat() {
        return !NullCheckUtils.isNullOrEmpty(roomSeat);
    }

    public void setRoomRole(ERoomRole roomRole) {
        // Stores the ordinal, so reordering ERoomRole constants changes the meaning of stored
        // values.
        this.roomRole = roomRole.ordinal();
    }

    public void setRoomSeat(String roomSeat) {
        this.roomSeat = roomSeat;
    }

    @Override
    public String toString() {
        return "\nRoomUserInfoBean{" +
                "\nroomRole=" + roomRole +
                ", \nroomSeat='" + roomSeat + '\'' +
                ", \nroomSeatStatus=" + roomSeatStatus +
                "} \n" + super.toString();
    }
}
