/*
 * Loads recommended topics by page and size, searches a topic by name and creates one by name,
 * each with a handler typed to a bean from the com.ralnonor.base.bean package.
 */
package com.almefen.dating.room;

import com.ralnonor.base.bean.TopicCreateResponseBean;
import com.ralnonor.base.bean.TopicRecommendBean;
import com.ralnonor.base.bean.TopicSearchBean;
import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;

import java.util.List;

public interface TopicModel extends BaseModelInterface {

    void loadRecommendTopics(int page, int size, BaseDataHandler<List<TopicRecommendBean>, ?> handler);

    void searchTopic(String topicName, BaseDataHandler<TopicSearchBean, ?> handler);

    void createTopic(String topicName, BaseDataHandler<TopicCreateResponseBean, ?> handler);
}
