/*
 * Describes a change to one tweet: an ETweetEvent stored as its ordinal, plus the gift count,
 * comment count or private flag that the kind needs. The static gen methods pick the kind and fill
 * the matching field. Fields a kind does not use stay at 0 or false.
 */
package com.almefen.dating.bean.event;

import com.almefen.dating.enumeration.ETweetEvent;

public class TweetEvent {

    private String tweetId;
    /**
     * Holds an ETweetEvent ordinal. The public constructors take it as a raw int, so callers must
     * pass a valid ordinal.
     */
    private int eventCode;
    private int giftCount;
    private int commentCount;
    private boolean isPrivate;

    public static TweetEvent genCommentEvent(String tweetId, int commentCount) {
        // The gift count is passed as 0, so only commentCount is meaningful for comment events.
        return new TweetEvent(tweetId, ETweetEvent.COMMENT.ordinal(), 0, commentCount);
    }

    public static TweetEvent genDeleteEvent(String tweetId) {
        return new TweetEvent(tweetId, ETweetEvent.DELETE.ordinal());
    }

    public static TweetEvent genFavorEvent(String tweetId) {
        return new TweetEvent(tweetId, ETweetEvent.FAVOR.ordinal());
    }

    public static TweetEvent genPrivateEvent(String tweetId, boolean isPrivate) {
        // Only this factory sets isPrivate; every other event reports false.
        return new TweetEvent(tweetId, isPrivate, ETweetEvent.PRIVATE.ordinal());
    }

    public static TweetEvent genSendGiftEvent(String tweetId, int giftCount) {
        return new TweetEvent(tweetId, ETweetEvent.SEND_GIFT.ordinal(), giftCount);
    }

    public static TweetEvent genUnFavorEvent(String tweetId) {
        return new TweetEvent(tweetId, ETweetEvent.UN_FAVOR.ordinal());
    }

    private TweetEvent(String tweetId, int eventCode) {
        this.tweetId = tweetId;
        this.eventCode = eventCode;
    }

    public TweetEvent(String tweetId, int eventCode, int giftCount) {
        this.tweetId = tweetId;
        this.eventCode = eventCode;
        this.giftCount = giftCount;
    }

    public TweetEvent(String tweetId, int eventCode, int giftCount, int commentCount) {
        this.tweetId = tweetId;
        this.eventCode = eventCode;
        this.giftCount = giftCount;
        this.commentCount = commentCount;
    }

    public TweetEvent(String tweetId, boolean isPrivate, int eventCode) {
        this.tweetId = tweetId;
        this.isPrivate = isPrivate;
        this.eventCode = eventCode;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public ETweetEvent getEventCode() {
        // Indexes values() directly, so an ordinal out of range throws
        // ArrayIndexOutOfBoundsException.
        return ETweetEvent.values()[eventCode];
    }

    public int getGiftCount() {
        return giftCount;
    }

    public String getTweetId() {
        return tweetId;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    @Override
    public String toString() {
        // Prints only the numeric code, without the tweet id or counts.
        return "TweetEvent{\neventCode=" + eventCode + '}';
    }


}
