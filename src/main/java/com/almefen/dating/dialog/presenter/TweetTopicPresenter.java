/*
 * Serves topic picking for a tweet: keyword search, paged recommended topics and creating a new
 * topic, each a single model call whose success result goes to the view. Only submitTopic combines
 * request and response, pairing the name it was called with and the id the server returned.
 */
package com.almefen.dating.dialog.presenter;

import com.ralnonor.base.bean.TopicCreateResponseBean;
import com.ralnonor.base.bean.TopicRecommendBean;
import com.ralnonor.base.bean.TopicSearchBean;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.room.TopicModel;
import com.almefen.dating.room.TopicPresenter;
import com.almefen.dating.room.TopicView;

import java.util.List;

public class TweetTopicPresenter extends BasePresenterImpl<TopicView, TopicModel> implements TopicPresenter {

    public TweetTopicPresenter(TopicView view) {
        super(view);
        bind(view);
        model = ModelFactory.getTweetTopicInterface();
    }

    /**
     * 搜索主题
     *
     * @param keyword 关键词
     */
    @Override
    public void searchTopics(String keyword) {
        model.searchTopic(keyword, new BaseDataHandler<TopicSearchBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(TopicSearchBean data) {
                view.showTopicSearch(data);
            }
        });
    }

    /**
     * 加载推荐主题
     *
     * @param page     页码
     * @param pageSize 每页数量
     */
    @Override
    public void loadRecommendTopicList(int page, int pageSize) {
        // page and pageSize are forwarded as given; any paging convention belongs to the model.
        model.loadRecommendTopics(page, pageSize, new BaseDataHandler<List<TopicRecommendBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<TopicRecommendBean> data) {
                view.showRecommendTopics(data);
            }
        });
    }

    @Override
    public void submitTopic(String name) {
        model.createTopic(name, new BaseDataHandler<TopicCreateResponseBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(TopicCreateResponseBean data) {
                // The name comes from the call, not the response; a null response here would throw
                // on getTopicId.
                view.onTopicCreated(name, data.getTopicId());
            }
        });
    }
}
