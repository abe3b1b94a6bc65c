/*
 * Builds the rows of a topic list and passes their actions to listeners set on the adapter. The
 * rows are recommended topics, search recommendations, section titles and a create-topic row. The
 * holders get two fixed forwarders, topicCallback and clickListener, created with the adapter.
 * Each forwarder reads selectCallback or onCreateListener only when it fires, so those can be set
 * before or after the rows are created, and a missing one is only logged.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnonor.base.bean.TopicRecommendBean;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.page.vh.tweet.TweetTopicNewViewHolder;
import com.almefen.dating.page.vh.tweet.TweetTopicRecommendViewHolder;
import com.almefen.dating.page.vh.tweet.TweetTopicSearchRecommendViewHolder;
import com.almefen.dating.page.vh.tweet.TweetTopicTitleViewHolder;

/**
 * @describe 话题列表适配器
 */
public class TweetTopicAdapter extends BaseMultiListAdapter {

    /**
     * 创建话题点击事件
     */
    private OnClickListener onCreateListener;

    /**
     * 选取话题回调
     */
    private Callback<TopicRecommendBean> selectCallback;

    /**
     * 选取话题的监听回调
     */
    private final Callback<TopicRecommendBean> topicCallback = new Callback<TopicRecommendBean>() {
        // Both kinds of recommendation row share this one forwarder, so a topic picked from either
        // reaches the same selectCallback.
        @Override
        public void onSuccess(TopicRecommendBean topic) {
            if (selectCallback != null) {
                selectCallback.onSuccess(topic);
            } else {
                Logger.wtf("TweetTopicAdapter->onSuccess", "selectCallback is null");
            }
        }
    };

    /**
     * 创建话题的监听回调
     */
    private final OnClickListener clickListener = new OnClickListener() {
        // Only the TWEET_TOPIC_NEW row gets this forwarder; title rows get no listener from this
        // adapter.
        @Override
        public void onClick(View v) {
            if (onCreateListener != null) {
                onCreateListener.onClick(v);
            } else {
                Logger.wtf("TweetTopicAdapter->onClick", "onCreateListener is null");
            }
        }
    };

    /**
     * 构造函数
     */
    public TweetTopicAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * 设置创建话题监听
     */
    public void setOnCreateListener(OnClickListener onCreateListener) {
        this.onCreateListener = onCreateListener;
    }

    /**
     * 设置选取话题的回调
     */
    public void setSelectCallback(Callback<TopicRecommendBean> selectCallback) {
        this.selectCallback = selectCallback;
    }

    /**
     * 创建多类型item
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType has to be a valid ViewHolderDictionary ordinal, or values()[viewType] throws.
        // Types with no case here go to the base adapter.
        switch (ViewHolderDictionary.values()[viewType]) {
            case TWEET_TOPIC_RECOMMEND:
                return new TweetTopicRecommendViewHolder(parent, topicCallback);
            case TWEET_TOPIC_SEARCH_RECOMMEND:
                return new TweetTopicSearchRecommendViewHolder(parent, topicCallback);
            case TWEET_TOPIC_TITLE:
                return new TweetTopicTitleViewHolder(parent);
            case TWEET_TOPIC_NEW:
                return new TweetTopicNewViewHolder(parent, clickListener);
            default:
                break;
        }

        return super.onCreateViewHolder(parent, viewType);
    }
}
