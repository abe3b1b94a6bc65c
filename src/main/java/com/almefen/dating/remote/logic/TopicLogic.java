/*
 * Searches for topics, creates them and lists recommended ones through TweetApi, handing each
 * result type to the caller's handler. The methods are independent, and none keeps state between
 * calls.
 */
package com.almefen.dating.remote.logic;

import com.ralnonor.base.bean.TopicCreateResponseBean;
import com.ralnonor.base.bean.TopicRecommendBean;
import com.ralnonor.base.bean.TopicSearchBean;
import com.almefen.dating.room.TopicModel;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.api.TweetApi;

import java.util.List;

public class TopicLogic extends BaseLogic implements TopicModel {

    public static TopicLogic getInstance() {
        return TopicHolder.instance;
    }

    @Override
    public void searchTopic(String momentTopic, BaseDataHandler<TopicSearchBean, ?> dataHandler) {
        // The search text goes to the API unchanged, with no trimming or empty check here.
        TweetApi.searchTopics(momentTopic, new DataResultCallback<TopicSearchBean>(dataHandler, "搜索失败") {
        });
    }

    @Override
    public void createTopic(String topicTitle, BaseDataHandler<TopicCreateResponseBean, ?> dataHandler) {
        TweetApi.createTopic(topicTitle, new DataResultCallback<TopicCreateResponseBean>(dataHandler, "创建失败") {
        });
    }

    @Override
    public void loadRecommendTopics(int page, int count, BaseDataHandler<List<TopicRecommendBean>, ?> dataHandler) {
        // page and count are passed through unchanged. The results come back as a plain list
        // with no page wrapper.
        TweetApi.getTopicList(page, count, new DataResultCallback<List<TopicRecommendBean>>(dataHandler, "推荐话题获取失败") {
        });
    }


    /**
     * The holder class is loaded only when getInstance first runs, so the instance is built then.
     * The JVM's class initialization makes sure it is built only once.
     */
    private static class TopicHolder {
        static TopicLogic instance = new TopicLogic();
    }
}
