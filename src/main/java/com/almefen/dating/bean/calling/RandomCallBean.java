/*
 * Holds a successful random-match reply: channel token, expiry in seconds, channel name,
 * background image, the matched users, voice type, channel type and phone card count.
 * isLiveBroadcasting is the only derived value. Every other member stores or returns a field as it
 * is, so getList returns null when no user list was set.
 */
package com.almefen.dating.bean.calling;

import com.almefen.dating.bean.user.BasicUserBean;

import java.util.List;

/**
 * @Description: 随机匹配，成功字段
 */
public class RandomCallBean {
    private String token;// 声网token
    private long expire;// token过期时间戳，s
    private String channelName;// 频道号
    private String background;// 背景图url
    /**
     * List of BasicUserBean; this class fixes neither its length nor which entry is the peer.
     */
    private List<BasicUserBean> list;// 用户信息
    private int voiceType;// 音色
    private int channelType;// 频道类型，1:直播
    private int phoneCard;// 话费卡数量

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

    public List<BasicUserBean> getList() {
        return list;
    }

    /**
     * Phone card count as returned; nothing here decrements or checks it.
     */
    public int getPhoneCard() {
        return phoneCard;
    }

    public String getToken() {
        return token;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public boolean isLiveBroadcasting() {
        // Channel type 1 means live; any other value, including an unset 0, returns false.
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

    public void setList(List<BasicUserBean> list) {
        this.list = list;
    }

    public void setPhoneCard(int phoneCard) {
        this.phoneCard = phoneCard;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVoiceType(int voiceType) {
        this.voiceType = voiceType;
    }

    @Override
    public String toString() {
        // Prints the user list through the toString of each BasicUserBean it contains.
        return "\nRandomCallBean{" +
                "\ntoken='" + token + '\'' +
                ", \nexpire=" + expire +
                ", \nchannelName='" + channelName + '\'' +
                ", \nbackground='" + background + '\'' +
                ", \nlist=" + list +
                ", \nvoiceType=" + voiceType +
                ", \nchannelType=" + channelType +
                ", \nphoneCard=" + phoneCard +
                '}';
    }
}
