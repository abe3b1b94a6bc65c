/*
 * Plain holder for one conversation entry: the other user, the conversation id and a timestamp,
 * with getters, setters and a multi-line toString for logs.
 */
package com.almefen.dating.bean.im;

public class ConvList {

    private ConvUser user;
    private String convId;
    /**
     * Stored exactly as set; no unit is fixed here.
     */
    private long timestamp;

    public String getConvId() {
        return convId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ConvUser getUser() {
        return user;
    }

    public void setConvId(String convId) {
        this.convId = convId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUser(ConvUser user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "\n" +
            "ConvList{" +
            "\nuser=" + user +
            ", \nconvId='" + convId + '\'' +
            ", \ntimestamp=" + timestamp +
            '}';
    }
}
