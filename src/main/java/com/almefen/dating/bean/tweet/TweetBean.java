/*
 * Holds one feed post and decides which list row type should display it. getTweetVhCode checks the
 * media fields in a fixed order and returns a ViewHolderDictionary ordinal, logging the whole bean
 * when no field qualifies. The status and isPrivate integers are turned into booleans by the isXxx
 * helpers, and setPrivate writes the integer form back.
 */
package com.almefen.dating.bean.tweet;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.common.CommentBean;
import com.almefen.dating.bean.user.BaseUserBean;

import java.util.List;

public class TweetBean {

    private BaseUserBean author;
    private int commentCount;
    private List<CommentBean> comments;
    private String content;
    private String cover;
    private int favorCount;
    private int giftCount;
    private boolean isFavored;
    private boolean isOwner;
    /**
     * Privacy is kept as an int so isPrivate() compares against 1, and setPrivate only ever writes
     * 1 or 0.
     */
    private int isPrivate;
    private int length; // 时长
    private List<String> pics;
    private String src; //录音
    private int status;
    private long timestamp;
    private String topic; // 动态话题
    private String tweetId;
    private long updated;
    private String video;

    public BaseUserBean getAuthor() {
        return author;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public int getFavorCount() {
        return favorCount;
    }

    public int getGiftCount() {
        return giftCount;
    }

    /**
     * Both getIsFavored and isFavored return the same field, so either accessor name can be used.
     */
    public boolean getIsFavored() {
        return isFavored;
    }

    public int getLength() {
        return length;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getSrc() {
        return src;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTopic() {
        return topic;
    }

    public String getTweetId() {
        return tweetId;
    }

    /**
     * The checks run in priority order: video needs both cover and video, then audio src, then
     * pics, then text. For example, cover="c", video="v" and src="s" yields the video code, and
     * the audio check is never reached.
     */
    public int getTweetVhCode() {
        //视频
        if (!NullCheckUtils.isNullOrEmpty(cover) && !NullCheckUtils.isNullOrEmpty(video)) {
            // The result is the enum's ordinal, so reordering ViewHolderDictionary changes every
            // code returned here.
            return ViewHolderDictionary.VH_CODE_TWEET_VIDEO.ordinal();
        }
        //语音
        if (!NullCheckUtils.isNullOrEmpty(src)) {
            return ViewHolderDictionary.VH_CODE_TWEET_AUDIO.ordinal();
        }
        //图片
        if (!NullCheckUtils.isNullOrEmpty(pics)) {
            // One picture gets the single-photo row, and two or more get the multi-photo row, for
            // example three pics with content also set still gives the photos code.
            if (pics.size() == 1) {
                return ViewHolderDictionary.VH_CODE_TWEET_PHOTO.ordinal();
            }
            return ViewHolderDictionary.VH_CODE_TWEET_PHOTOS.ordinal();
        }
        //文字
        if (!NullCheckUtils.isNullOrEmpty(content)) {
            return ViewHolderDictionary.VH_CODE_TWEET_TEXT.ordinal();
        }
        // This is reached when none of the four checks pass, for example when only cover is set
        // without video. The full toString is logged before the error code is returned.
        Logger.wtf("TweetBean", "getTweetVhCode", "无法判定该条动态类型：" + toString());
        return ViewHolderDictionary.VH_CODE_ERROR.ordinal();
    }

    public long getUpdated() {
        return updated;
    }

    public String getVideo() {
        return video;
    }

    public boolean isFavored() {
        return isFavored;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public boolean isPrivate() {
        // Any stored value other than 1 counts as not private, including values other than 0.
        return isPrivate == 1;
    }

    /**
     * Both isReject and isReviewFailed test status 2 in the same way.
     */
    public boolean isReject() {
        return status == 2;
    }

    public boolean isReviewFailed() {
        return status == 2;
    }

    public boolean isUnderReview() {
        // The status field defaults to 0, so a bean whose status was never set reports true here.
        return status == 0;
    }

    public void setAuthor(BaseUserBean author) {
        this.author = author;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setComments(List<CommentBean> comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFavorCount(int favorCount) {
        this.favorCount = favorCount;
    }

    /**
     * setFavored and setIsFavored both write isFavored, which matches the two getter names.
     */
    public void setFavored(boolean favored) {
        isFavored = favored;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setIsFavored(boolean isFavored) {
        this.isFavored = isFavored;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public void setPrivate(boolean aPrivate) {
        // This converts the boolean into the 1/0 int that isPrivate() reads back.
        isPrivate = aPrivate ? 1 : 0;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setTweetId(String tweetId) {
        this.tweetId = tweetId;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    @Override
    public String toString() {
        // Fields are printed one per line, and this is the text that the getTweetVhCode fallback
        // writes to the log.
        return "\nTweetBean{"
                + "\ncomments=" + comments
                + ", \nsrc='" + src + '\''
                + ", \nauthor=" + author
                + ", \nlength=" + length
                + ", \ngiftCount=" + giftCount
                + ", \nvideo='" + video + '\''
                + ", \nfavorCount=" + favorCount
                + ", \ntweetId='" + tweetId + '\''
                + ", \ncontent='" + content + '\''
                + ", \npics=" + pics
                + ", \ncommentCount=" + commentCount
                + ", \ncover='" + cover + '\''
                + ", \nisFavored=" + isFavored
                + ", \ntopic='" + topic + '\''
                + ", \nupdated=" + updated
                + ", \ntimestamp=" + timestamp
                + ", \nisOwner=" + isOwner
                + ", \nstatus=" + status
                + ", \nisPrivate=" + isPrivate
                + '}';
    }
    
}
