/*
 * Payload holding a room id and an integer role code; the role is kept as a raw int, with no
 * mapping to RoomRoleBean or any enum in this class.
 */
package com.almefen.dating.bean.signal;

public class RoomRoleSignalDataBean {
    private int role;
    private String roomId;

    public int getRole() {
        return role;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public String toString() {
        // Ends with Object's toString, which gives the class name and hash, since this class has
        // no other parent.
        return "RoomRoleSignalBean{" +
                "\nroomId='" + roomId + '\'' +
                "," + "\n" +
                "role=" + role +
                '}' +
                " " + super.toString();
    }
}
