/*
 * Holds one int topicId, exposed read-only; it stays 0 until something fills it.
 */
package com.ralnonor.base.bean;

/**
 * The id of a created (or already existing) topic.
 */
public class TopicCreateResponseBean {

    private int topicId;

    public int getTopicId() {
        return topicId;
    }
}
