/*
 * Shows recommended topics and search results; creation reports the topic's name and int id rather
 * than the model's response bean.
 */
package com.almefen.dating.room;

import com.ralnonor.base.bean.TopicRecommendBean;
import com.ralnonor.base.bean.TopicSearchBean;
import com.almefen.dating.base.BaseView;

import java.util.List;

public interface TopicView extends BaseView<TopicPresenter> {

    void showRecommendTopics(List<TopicRecommendBean> recommendBeanList);

    void showTopicSearch(TopicSearchBean searchBean);

    void onTopicCreated(String topicName, int id);
}
