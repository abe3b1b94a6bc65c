/*
 * Plain data holder for one intention record: sender and receiver, the gift and how many were
 * given, comments, wishes, a timestamp, and display flags for headline, home and detail views. It
 * has no logic beyond its accessors.
 */
package com.almefen.dating.bean.intention;

import com.almefen.dating.bean.common.CommentBean;
import com.almefen.dating.bean.user.BaseUserBean;

import java.util.List;

/**
 *
 * 描述:意向信息
 *
 */
public class IntentionBean {
    /**
     * id
     */
    private long intentionId;

    /**
     * 是否为本人添加的记录
     */
    private boolean isOwner;

    /**
     * 赠送礼物人
     */
    private BaseUserBean sender;

    /**
     * 接收礼物人
     */
    private BaseUserBean receiver;

    /**
     * 礼物信息
     */
    private IntentionGiftBean gift;

    /**
     * 礼物数量
     */
    private int giftCount;

    /**
     * 评论内容
     */
    private List<CommentBean> comments;

    /**
     * 评论数目
     */
    private int commentCount;

    /**
     * 赠言
     */
    private List<String> wishes;

    /**
     * 赠言数目
     */
    private int wishCount;

    /**
     * 赠送时间
     */
    private long timestamp;

    /**
     * 是否许愿成功
     */
    private boolean isWish;

    /**
     * 是否为置顶信息
     */
    private boolean isHeadline = false;

    /**
     * 是否加载在首页
     */
    private boolean isHome = false;

    /***
     * 是否展示心愿详情
     */
    private boolean isShowDetail = false;

    /**
     * The count is stored on its own and is not derived from comments, so it can differ from
     * comments.size().
     */
    public int getCommentCount() {
        return commentCount;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    public IntentionGiftBean getGift() {
        return gift;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public long getIntentionId() {
        return intentionId;
    }

    public BaseUserBean getReceiver() {
        return receiver;
    }

    public BaseUserBean getSender() {
        return sender;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Like commentCount, this is stored separately from wishes and is not kept in step with the
     * list's size.
     */
    public int getWishCount() {
        return wishCount;
    }

    public List<String> getWishes() {
        return wishes;
    }

    /**
     * IntentionListBean.getTop sets this to true on the top entry each time it is read.
     */
    public boolean isHeadline() {
        return isHeadline;
    }

    public boolean isHome() {
        return isHome;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public boolean isShowDetail() {
        return isShowDetail;
    }

    public boolean isWish() {
        return isWish;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setComments(List<CommentBean> comments) {
        this.comments = comments;
    }

    public void setGift(IntentionGiftBean gift) {
        this.gift = gift;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setHeadline(boolean headline) {
        isHeadline = headline;
    }

    public void setHome(boolean home) {
        isHome = home;
    }

    public void setIntentionId(long intentionId) {
        this.intentionId = intentionId;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public void setReceiver(BaseUserBean receiver) {
        this.receiver = receiver;
    }

    public void setSender(BaseUserBean sender) {
        this.sender = sender;
    }

    public void setShowDetail(boolean showDetail) {
        isShowDetail = showDetail;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setWish(boolean wish) {
        isWish = wish;
    }

    public void setWishCount(int wishCount) {
        this.wishCount = wishCount;
    }

    public void setWishes(List<String> wishes) {
        this.wishes = wishes;
    }

    @Override
    public String toString() {
        // Produces a multi-line string that embeds the toString of the sender, receiver, gift and
        // comment list.
        return "\nIntentionBean{" +
                "\nintentionId=" + intentionId +
                ", \nisOwner=" + isOwner +
                ", \nsender=" + sender +
                ", \nreceiver=" + receiver +
                ", \ngift=" + gift +
                ", \ngiftCount=" + giftCount +
                ", \ncomments=" + comments +
                ", \ncommentCount=" + commentCount +
                ", \nwishes=" + wishes +
                ", \nwishCount=" + wishCount +
                ", \ntimestamp=" + timestamp +
                ", \nisWish=" + isWish +
                ", \nisHeadline=" + isHeadline +
                ", \nisHome=" + isHome +
                ", \nisShowDetail=" + isShowDetail +
                '}';
    }
}
