/*
 * Record of one gift exchange in a room: sender and receiver strings, the gift names on each side,
 * the received gift's avatar, a count and a long timestamp. Every field is a plain property with
 * no checks or derived values, and toString lays them out one per line.
 */
package com.almefen.dating.bean.room;

public class RoomGiftHistoryBean {
    private String sender;
    private String receiver;
    private String sendGiftName;
    private String receiveGiftName;
    private String receiveGiftAvatar;
    private int count;
    /**
     * Stored as given. This class neither converts nor compares it, so its unit is whatever the
     * producer uses.
     */
    private long timestamp;

    public int getCount() {
        return count;
    }

    public String getReceiveGiftAvatar() {
        return receiveGiftAvatar;
    }

    public String getReceiveGiftName() {
        return receiveGiftName;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getSendGiftName() {
        return sendGiftName;
    }

    public String getSender() {
        return sender;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setReceiveGiftAvatar(String receiveGiftAvatar) {
        this.receiveGiftAvatar = receiveGiftAvatar;
    }

    public void setReceiveGiftName(String receiveGiftName) {
        this.receiveGiftName = receiveGiftName;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setSendGiftName(String sendGiftName) {
        this.sendGiftName = sendGiftName;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "\nRoomGiftHistoryBean{" +
                "\nsender='" + sender + '\'' +
                ", \nreceiver='" + receiver + '\'' +
                ", \nsendGiftName='" + sendGiftName + '\'' +
                ", \nreceiveGiftName='" + receiveGiftName + '\'' +
                ", \nreceiveGiftAvatar='" + receiveGiftAvatar + '\'' +
                ", \ncount=" + count +
                ", \ntimestamp=" + timestamp +
                '}';
    }

}
