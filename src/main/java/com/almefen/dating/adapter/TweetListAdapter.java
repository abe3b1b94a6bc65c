/*
 * Displays a tweet detail list: tweet rows of five media kinds (video, single photo, text,
 * multi-photo and audio) plus comment rows. Each row is built from its view type and given the
 * tweet or comment callback passed to the constructor. The constructor registers the adapter on
 * the default EventBus, so unregister has to be called when the list is discarded, or the bus
 * keeps a reference and keeps delivering events. Gift events add to the gift count of the item at
 * index 0, and setTweetsPrivate updates the first tweet item; each redraws only that one position.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.TweetEvent;
import com.almefen.dating.bean.tweet.TweetBean;
import com.almefen.dating.page.vh.CommentDetailViewHolder;
import com.almefen.dating.page.vh.tweet.AudioTweetViewHolder;
import com.almefen.dating.page.vh.tweet.BaseTweetViewHolder;
import com.almefen.dating.page.vh.tweet.BlankTweetViewHolder;
import com.almefen.dating.page.vh.tweet.PhotoTweetViewHolder;
import com.almefen.dating.page.vh.tweet.PhotosTweetViewHolder;
import com.almefen.dating.page.vh.tweet.VideoTweetViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 帖子详情列表适配器
 */
public class TweetListAdapter extends BaseMultiListAdapter {

    /**
     * 帖子操作事件回调
     */
    private BaseTweetViewHolder.TweetActionListener tweetCallback;

    /**
     * 评论操作事件回调
     */
    private CommentDetailViewHolder.CommentActionListener commentCallback = null;

    /**
     * 构造函数
     */
    public TweetListAdapter(Context context, BaseTweetViewHolder.TweetActionListener tweetCallback, CommentDetailViewHolder.CommentActionListener commentCallback, RecyclerView recyclerView) {
        super(context, recyclerView);

        this.tweetCallback = tweetCallback;
        this.commentCallback = commentCallback;

        // Registration happens before any data is set, so events can arrive while the list is
        // still empty; onEvent logs that case and returns.
        EventBus.getDefault().register(this);
    }

    /**
     * 取消注册EventBus
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置帖子状态
     */
    public void setTweetsPrivate(boolean isPrivate) {
        if (NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            return;
        }

        // The loop stops at the first TweetBean, so only that item is updated and refreshed. Items
        // that are not TweetBean, such as comment rows, are skipped.
        for (MultiListItemDataWrapper wrapper : dataWrapperList) {
            if (!(wrapper.getData() instanceof TweetBean)) {
                continue;
            }

            TweetBean data = (TweetBean) wrapper.getData();
            data.setPrivate(isPrivate);
            wrapper.setData(data);

            // indexOf finds the wrapper's index so refreshPosition can redraw that single row
            // instead of the whole list.
            refreshPosition(dataWrapperList.indexOf(wrapper), wrapper);
            break;
        }
    }

    /**
     * 创建多类型item
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType has to be a valid ViewHolderDictionary ordinal; a value outside 0 to
        // values().length - 1 throws ArrayIndexOutOfBoundsException before the switch runs. Types
        // with no case here go to the base adapter.
        switch (ViewHolderDictionary.values()[viewType]) {
            case VH_CODE_TWEET_VIDEO:
                return new VideoTweetViewHolder(parent, tweetCallback, false);
            case VH_CODE_TWEET_PHOTO:
                return new PhotoTweetViewHolder(parent, tweetCallback, false);
            case VH_CODE_TWEET_TEXT:
                return new BlankTweetViewHolder(parent, tweetCallback, false);
            case VH_CODE_TWEET_PHOTOS:
                return new PhotosTweetViewHolder(parent, tweetCallback, false);
            case VH_CODE_TWEET_AUDIO:
                return new AudioTweetViewHolder(parent, tweetCallback, false);
            case VH_CODE_INTENTION_DETAIL_COMMENT:
                return new CommentDetailViewHolder(parent, commentCallback);
            default:
                break;
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * eventBus回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TweetEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, so the list is changed and the
        // adapter notified on the UI thread. Event codes other than SEND_GIFT are ignored.
        switch (event.getEventCode()) {
            case SEND_GIFT: {
                if (NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
                    Logger.wtf(TAG, "onEvent", "dataWrapperList is invalid");
                    return;
                }
                // 更新礼物数量
                if (dataWrapperList.get(0).getData() instanceof TweetBean) {
                    // The item at index 0 is taken to be the tweet itself, and the event's count
                    // is added to it. For example, a tweet showing 5 gifts that receives an event
                    // with giftCount 2 now shows 7. If index 0 holds something else, the event is
                    // only logged.
                    MultiListItemDataWrapper wrapper = dataWrapperList.get(0);
                    ((TweetBean) wrapper.getData()).setGiftCount(((TweetBean) wrapper.getData()).getGiftCount() + event.getGiftCount());
                    refreshPosition(0, wrapper);
                } else {
                    Logger.wtf(TAG, "onEvent", "dataWrapperList.get(0).getData is not instanceof TweetBean");
                }
            }
            break;
            default: {
                break;
            }
        }
    }
}
