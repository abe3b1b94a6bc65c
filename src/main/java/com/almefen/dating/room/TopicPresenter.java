/*
 * Requests recommended topics by page and size, searches by name, and submits a new topic name.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;

public interface TopicPresenter extends BasePresenter {

    void loadRecommendTopicList(int page, int size);

    void searchTopics(String topicName);

    void submitTopic(String topicName);
}
