/*
 * Holds one comment entry: who wrote it, its text, a star count, tag strings and a timestamp.
 * Setters store values unchanged, so no range or null rules are enforced here.
 */
package com.almefen.dating.bean.skill;

import java.util.List;

public class SkillCommentItemBean {

    private String avatar;
    private String comment;
    private String nick;
    /**
     * Stars is a bare int with no bounds check, so any value the setter receives, negative or
     * large, is kept.
     */
    private int stars;
    private List<String> tags;
    /**
     * The timestamp is a long, and this class does not fix its unit or epoch.
     */
    private long timestamp;

    public String getAvatar() {
        return avatar;
    }

    public String getComment() {
        return comment;
    }

    public String getNick() {
        return nick;
    }

    public int getStars() {
        return stars;
    }

    public List<String> getTags() {
        return tags;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Prints nick first and tags through List.toString, so a null list shows as "null".
        return "SkillCommentItemBean{"
                + "nick='" + nick + '\''
                + ", avatar='" + avatar + '\''
                + ", stars=" + stars
                + ", comment='" + comment + '\''
                + ", tags=" + tags
                + ", timestamp=" + timestamp
                + '}';
    }

}
