/*
 * Holds the reply to creating a call: the channel token and its expiry, the channel name, a
 * background image, a voice type and a channel type. isLiveBroadcasting reduces the channel type
 * to a boolean, and every other method is a plain getter or setter.
 */
package com.almefen.dating.bean.calling;

public class CallingCreateBean {
    private String token;// 声网token
    private long expire;// token过期时间戳，s
    private String channelName;// 频道号
    private String background;// 背景图url
    /**
     * Voice type is kept as a raw int code; this class does not map it.
     */
    private int voiceType;// 音色
    private int channelType;// 频道类型，1:直播

    public String getBackground() {
        return background;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getChannelType() {
        return channelType;
    }

    public long getExpire() {
        return expire;
    }

    public String getToken() {
        return token;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public boolean isLiveBroadcasting(){
        // Only channel type 1 counts as live broadcasting; 0 and every other code return false.
        return channelType == 1;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVoiceType(int voiceType) {
        this.voiceType = voiceType;
    }

    @Override
    public String toString() {
        return "CallingCreateBean{" +
                "\ntoken='" + token + '\'' +
                ",\nexpire=" + expire +
                ",\nchannelName='" + channelName + '\'' +
                ",\nbackground='" + background + '\'' +
                ",\nvoiceType=" + voiceType +
                ",\nchannelType=" + channelType +
                '}';
    }
}
