/*
 * Holds one recommended topic: a cover string, a title, an int id and int counts of tweets and
 * users. Each field is a plain getter/setter pair with no checks, so counts start at 0 and strings
 * at null until set.
 */
package com.ralnonor.base.bean;

public class TopicRecommendBean {

    private String cover;
    private String title;
    private int topicId;
    private int tweetCount;
    private int userCount;

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public int getTopicId() {
        return topicId;
    }

    public int getTweetCount() {
        return tweetCount;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setTweetCount(int tweetCount) {
        this.tweetCount = tweetCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }
}
