/*
 * Holds a topic search result: an isNew flag and a list of TopicRecommendBean entries. The flag is
 * read through getIsNew. The list is kept by reference and may be null.
 */
package com.ralnonor.base.bean;

import java.util.List;

public class TopicSearchBean {

    private boolean isNew;
    private List<TopicRecommendBean> topics;

    public boolean getIsNew() {
        return isNew;
    }

    public List<TopicRecommendBean> getTopics() {
        return topics;
    }

    public void setIsNew(boolean aNew) {
        isNew = aNew;
    }

    public void setTopics(List<TopicRecommendBean> topics) {
        this.topics = topics;
    }
}
