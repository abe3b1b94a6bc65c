/*
 * Seat identifiers: numbered seats use ids one below their name, so SEAT_1 is 0 and SEAT_8 is 7,
 * then 8 and 9 for groom and bride, while negative ids mark groups such as owner, everyone or
 * audience.
 */
package com.almefen.dating.enumeration.room;

/**
 * 房间麦位信息类型
 */
public enum ERoomSeat {
    /**
     * -999 lies outside both the seat range 0 to 9 and the group ids -100 to -102, so it cannot
     * collide with a real id.
     */
    ERROR(-999),
    ROOM_OWNER(-100),               // 房主得位置信息
    ROOM_ALL_MEMBER(-101),          // 房间所有得人员
    ROOM_AUDIENCE(-102),            // 房间的观众
    SEAT_1(0),                      // 第1号麦位得信息
    SEAT_2(1),                      // 第2号麦位得信息
    SEAT_3(2),                      // 第3号麦位得信息
    SEAT_4(3),                      // 第4号麦位得信息
    SEAT_5(4),                      // 第5号麦位得信息
    SEAT_6(5),                      // 第6号麦位得信息
    SEAT_7(6),                      // 第7号麦位得信息
    SEAT_8(7),                      // 第8号麦位得信息
    ROOM_BRIDEGROOM(8),              // 新郎
    ROOM_BRIDE(9);                   // 新娘


    private int seatId;

    ERoomSeat(int seatId) {
        this.seatId = seatId;
    }

    public int getSeatId() {
        return seatId;
    }
}
