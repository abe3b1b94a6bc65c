/*
 * Full room detail that extends BaseRoomInfoBean with connection data, review state, seats,
 * banners, ranking, a gift action and KTV state. The constructor prefills eight seats, so seats is
 * not empty before setSeats is called. The reviewing helpers report a pending change whenever the
 * matching auth field is non-empty, and isChatRoom reuses the inherited type mapping.
 */
package com.almefen.dating.bean.room;

import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.gift.GiftActionBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.bean.user.SeatUserBean;
import com.almefen.dating.enumeration.room.ERoomType;

import java.util.ArrayList;
import java.util.List;

public class RoomInfoBean extends BaseRoomInfoBean {
    private String conversationId;
    private String channelName;
    private String token;
    private int expire;
    // 房间规则
    private String rules;
    private boolean isFavored;
    private boolean isAllowed;
    /**
     * Starts non-null and is filled by the constructor. setSeats swaps in the given list, which
     * may be null or of another size.
     */
    private List<SeatUserBean> seats = new ArrayList<>();
    private List<RoomBannerBean> banner;
    private RoomShareBean share;
    // 公告
    private String announce;
    // 房间名等待审核时显示
    private String authName;
    // 房间公告等待审核时显示
    private String authAnnounce;
    // 房间封面等待审核时显示
    private String authCover;
    // 大厅背景等待审核时显示
    private String authBackground;
    // 房间排行
    private List<BaseUserBean> rank;
    private String music;
    // 我在房间中的角色
    private int role;
    // 礼物动作
    private GiftActionBean giftAction;
    private int voiceType;
    private KtvInfoBean ktv;

    /**
     * Adds SeatUserBean entries in order with ids "0" through "7" and 0 as the second argument, so
     * index i holds seat id String.valueOf(i).
     */
    public RoomInfoBean() {
        // 预先填充8个空座位
        int roomCount = 8;
        for (int i = 0; i < roomCount; i++) {
            seats.add(new SeatUserBean(String.valueOf(i), 0));
        }
    }

    public String getAnnounce() {
        return announce;
    }

    public String getAuthAnnounce() {
        return authAnnounce;
    }

    public String getAuthBackground() {
        return authBackground;
    }

    public String getAuthCover() {
        return authCover;
    }

    public String getAuthName() {
        return authName;
    }

    /**
     * A null banner list yields a fresh empty list on each call, so items added to that list are
     * not kept on the bean.
     */
    public List<RoomBannerBean> getBanner() {
        return banner == null ? new ArrayList<>() : banner;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getConversationId() {
        return conversationId;
    }

    public int getExpire() {
        return expire;
    }

    public GiftActionBean getGiftAction() {
        return giftAction;
    }

    public KtvInfoBean getKtv() {
        return ktv;
    }

    public String getMusic() {
        return music;
    }

    public List<BaseUserBean> getRank() {
        return rank;
    }

    public int getRole() {
        return role;
    }

    public String getRules() {
        return rules;
    }

    /**
     * Returns the live list, so edits made by callers change this bean's seats.
     */
    public List<SeatUserBean> getSeats() {
        return seats;
    }

    public RoomShareBean getShare() {
        return share;
    }

    public String getToken() {
        return token;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public boolean isAllowed() {
        return isAllowed;
    }

    /**
     * A non-empty pending value alone signals review; a null or empty authAnnounce means nothing
     * is pending.
     */
    public boolean isAnnounceReviewing() {
        return !NullCheckUtils.isNullOrEmpty(authAnnounce);
    }

    /**
     * Goes through the inherited getType, so a positive gameId makes this false whatever the type
     * code is.
     */
    public boolean isChatRoom() {
        return ERoomType.CHAT_ROOM.equals(getType());
    }

    /**
     * Same rule as isAnnounceReviewing, applied to authCover.
     */
    public boolean isCoverReviewing() {
        return !NullCheckUtils.isNullOrEmpty(authCover);
    }

    public boolean isFavored() {
        return isFavored;
    }

    /**
     * Same rule as isAnnounceReviewing, applied to authName.
     */
    public boolean isNameReviewing() {
        return !NullCheckUtils.isNullOrEmpty(authName);
    }

    public void setAllowed(boolean allowed) {
        isAllowed = allowed;
    }

    public void setAnnounce(String announce) {
        this.announce = announce;
    }

    public void setAuthAnnounce(String authAnnounce) {
        this.authAnnounce = authAnnounce;
    }

    public void setAuthBackground(String authBackground) {
        this.authBackground = authBackground;
    }

    public void setAuthCover(String authCover) {
        this.authCover = authCover;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public void setBanner(List<RoomBannerBean> banner) {
        this.banner = banner;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setFavored(boolean favored) {
        isFavored = favored;
    }

    public void setGiftAction(GiftActionBean giftAction) {
        this.giftAction = giftAction;
    }

    public void setKtv(KtvInfoBean ktv) {
        this.ktv = ktv;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setRank(List<BaseUserBean> rank) {
        this.rank = rank;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    /**
     * Replaces the prefilled seats entirely; nothing here pads or checks the new list.
     */
    public void setSeats(List<SeatUserBean> seats) {
        this.seats = seats;
    }

    public void setShare(RoomShareBean share) {
        this.share = share;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVoiceType(int voiceType) {
        this.voiceType = voiceType;
    }

    @Override
    public String toString() {
        // Prints this class's fields first, then appends the BaseRoomInfoBean text on a new line.
        return "\nRoomInfoBean{" +
                "\nconversationId='" + conversationId + '\'' +
                ", \nchannelName='" + channelName + '\'' +
                ", \ntoken='" + token + '\'' +
                ", \nexpire=" + expire +
                ", \nrules='" + rules + '\'' +
                ", \nisFavored=" + isFavored +
                ", \nisAllowed=" + isAllowed +
                ", \nseats=" + seats +
                ", \nbanner=" + banner +
                ", \nshare=" + share +
                ", \nannounce='" + announce + '\'' +
                ", \nauthName='" + authName + '\'' +
                ", \nauthAnnounce='" + authAnnounce + '\'' +
                ", \nauthCover='" + authCover + '\'' +
                ", \nauthBackground='" + authBackground + '\'' +
                ", \nrank=" + rank +
                ", \nmusic='" + music + '\'' +
                ", \nrole=" + role +
                ", \ngiftAction=" + giftAction +
                ", \nvoiceType=" + voiceType +
                ", \nktv=" + ktv +
                "} \n" + super.toString();
    }

}
