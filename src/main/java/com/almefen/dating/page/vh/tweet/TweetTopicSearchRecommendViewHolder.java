/*
 * Row for a single recommended topic in search results. setViewData shows "# " plus the title;
 * unlike the other topic rows, there is a space after the hash. A tap passes the bound
 * TopicRecommendBean to the select callback, or logs a message when no callback was given. No
 * listener is set here; the click reaches onViewClicked through the binding class.
 */
package com.almefen.dating.page.vh.tweet;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.base.bean.TopicRecommendBean;
import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.Logger;

public class TweetTopicSearchRecommendViewHolder extends BaseViewHolder<TopicRecommendBean> {

    private final Callback<TopicRecommendBean> selectCallback;

    public TweetTopicSearchRecommendViewHolder(@NonNull ViewGroup parent, Callback<TopicRecommendBean> selectCallback) {
        super(parent, R.layout.item_tweet_topic_search_recommend);
        this.selectCallback = selectCallback;
    }

    @BindView(R.id.tv_tweet_topic_search_recommend)
    TextView tvTweetTopicSearchRecommend;


    @Override
    public void setViewData(TopicRecommendBean topicRecommendBean) {
        super.setViewData(topicRecommendBean);
        // The base class's data check runs after super.setViewData has received the bean, and
        // returns before the title is read.
        if (dataIsNull()) {
            return;
        }
        tvTweetTopicSearchRecommend.setText("# "+topicRecommendBean.getTitle());
    }

    @OnClick(R.id.tv_tweet_topic_search_recommend)
    public void onViewClicked() {
        if (selectCallback != null) {
            //  回调
            selectCallback.onSuccess(getData());
        }else {
            Logger.wtf("TweetTopicSearchRecommendViewHolder->onViewClicked","selectCallback is null");
        }
    }
}
