/*
 * Holds the reply to joining a call: the token and its expiry in seconds, the voice type, the
 * channel type and the background. Unlike CallingCreateBean, it carries no channel name.
 */
package com.almefen.dating.bean.calling;

public class JoinCallingBean {
    private long expire;// token过期时间戳，s
    private int voiceType;// 音色
    private int channelType;// 频道类型，1:直播
    private String token;// 声网token
    private String background;

    public String getBackground() {
        return background;
    }

    public int getChannelType() {
        return channelType;
    }

    public long getExpire() {
        return expire;
    }

    /**
     * Returns the token as stored, with no check against expire.
     */
    public String getToken() {
        return token;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public boolean isLiveBroadcasting() {
        // Treats channel type 1 as live, the same rule CallingCreateBean and RandomCallBean use.
        return channelType == 1;
    }

    public void setBackground(String background) {
        this.background = background;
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
        return "JoinCallingBean{" +
                "\nexpire=" + expire +
                ",\nvoiceType=" + voiceType +
                ",\ntoken='" + token + '\'' +
                ",\nbackground='" + background + '\'' +
                '}';
    }
}
