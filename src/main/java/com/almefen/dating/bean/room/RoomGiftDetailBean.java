/*
 * Holds a gift name, a count and a duration stored as a double, with getters, setters and a
 * multi-line toString. No values are checked, so a zero or negative count passes through
 * unchanged.
 */
package com.almefen.dating.bean.room;

public class RoomGiftDetailBean {
    private double duration;
    private String gift;
    private int count;

    public int getCount() {
        return count;
    }

    public double getDuration() {
        return duration;
    }

    public String getGift() {
        return gift;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    @Override
    public String toString() {
        return "\nRoomGiftDetailBean{" +
                "\nduration=" + duration +
                ", \ngift='" + gift + '\'' +
                ", \ncount=" + count +
                '}';
    }

}
