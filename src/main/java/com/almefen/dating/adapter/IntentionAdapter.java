/*
 * Shows a mixed list of intention items and tweets of several media kinds, and keeps tweet rows in
 * step with TweetEvent messages from EventBus. The constructor registers the adapter with the
 * default EventBus, so unregisterEventBus must be called when the list is discarded to stop event
 * delivery. All tweet holders share the listener given to the constructor. Intention holders get
 * one forwarder that passes clicks to the listener set by setIntentionListener. Lookups by tweet
 * id or intention id scan the wrapper list in order and report -1 when nothing matches.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.TweetEvent;
import com.almefen.dating.bean.intention.IntentionBean;
import com.almefen.dating.bean.tweet.TweetBean;
import com.almefen.dating.page.vh.home.IntentionItemViewHolder;
import com.almefen.dating.page.vh.tweet.AudioTweetViewHolder;
import com.almefen.dating.page.vh.tweet.BaseTweetViewHolder;
import com.almefen.dating.page.vh.tweet.BlankTweetViewHolder;
import com.almefen.dating.page.vh.tweet.PhotosTweetViewHolder;
import com.almefen.dating.page.vh.tweet.PhotoTweetViewHolder;
import com.almefen.dating.page.vh.tweet.VideoTweetViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//意向列表适配器
public class IntentionAdapter extends BaseMultiListAdapter {


    /**
     * Outer listener for intention clicks; it can be set or replaced at any time, because holders
     * only ever see intentionForwarder.
     */
    private IntentionItemViewHolder.IntentionClickListener intentionListener;

    private IntentionItemViewHolder.IntentionClickListener intentionForwarder;

    private BaseTweetViewHolder.TweetActionListener tweetActionListener;

    public IntentionAdapter(Context context, BaseTweetViewHolder.TweetActionListener listenerFromOut, RecyclerView recyclerView) {
        super(context, recyclerView);
        tweetActionListener = listenerFromOut;

        // Built once, so holders created before setIntentionListener still report clicks. Each
        // call reads intentionListener at click time and logs instead when it is null.
        intentionForwarder = new IntentionItemViewHolder.IntentionClickListener() {
            @Override
            public void onIntentionClick(long intentionId) {
                if(intentionListener != null){
                    intentionListener.onIntentionClick(intentionId);
                }else {
                    Logger.wtf(TAG, "listenerFromOut is null");
                }
            }

            @Override
            public void onWishChanged(boolean isWish, long intentionId) {
                if(intentionListener != null){
                    intentionListener.onWishChanged(isWish, intentionId);
                }else {
                    Logger.wtf(TAG, "listenerFromOut is null");
                }
            }
        };

        EventBus.getDefault().register(this);
    }

    /**
     * Returns the first wrapper whose data is a TweetBean with an equal tweet id, together with
     * its index. It returns (null, -1) when the list is empty or nothing matches, and it skips
     * non-tweet rows such as intentions.
     */
    private Pair<MultiListItemDataWrapper, Integer> findTweetPosition(String tweetId){
        if(NullCheckUtils.isNullOrEmpty(dataWrapperList)){
            return new Pair<>(null, -1);
        }

        MultiListItemDataWrapper itemData = null;
        int position = -1;
        for(int iCurrentPosition = 0; iCurrentPosition < dataWrapperList.size(); iCurrentPosition++){
            final MultiListItemDataWrapper itemDataFromList = dataWrapperList.get(iCurrentPosition);
            if(!(itemDataFromList.getData() instanceof TweetBean)){
                continue;
            }


            final TweetBean tweetBeanFromList = (TweetBean)itemDataFromList.getData();
            final String tweetIdFromList = tweetBeanFromList.getTweetId();
            if(tweetId.equals(tweetIdFromList)){
                itemData = itemDataFromList;
                position = iCurrentPosition;
                break;
            }
        }

        return new Pair<>(itemData, position);
    }

    /**
     * 寻找意向的位置
     * @param intentionId 意向ID
     * @return 位置
     */
    private int findIntentionPosition(long intentionId){
        // Ids of zero or below count as absent and are never searched.
        if(intentionId <= 0){
            return -1;
        }

        if(NullCheckUtils.isNullOrEmpty(dataWrapperList)){
            return -1;
        }

        int result = -1;
        for(MultiListItemDataWrapper dataWrapper : dataWrapperList){
            final Object dataFromWrapper = dataWrapper.getData();
            if(!(dataFromWrapper instanceof IntentionBean)){
                continue;
            }

            if(intentionId == ((IntentionBean)dataFromWrapper).getIntentionId()){
                result = dataWrapperList.indexOf(dataWrapper);
                break;
            }
        }

        return result;
    }

    /**
     * 意向是否置顶
     * @param intentionId 意向ID
     * @return 结果
     */
    public boolean isIntentionAtTop(long intentionId){
        // True only when the intention sits at position 0; an unknown id gives -1 and so false.
        return findIntentionPosition(intentionId) == 0;
    }

    /**
     * 更新意向的数据
     * @param intentionBean 意向
     */
    public void updateIntention(IntentionBean intentionBean){
        if(intentionBean == null){
            return;
        }

        if(NullCheckUtils.isNullOrEmpty(dataWrapperList)){
            return;
        }

        // The lookup and the replacement hold the list's monitor together, so code that also
        // synchronizes on dataWrapperList cannot change it between finding the position and
        // replacing the row.
        synchronized (dataWrapperList){
            int position = findIntentionPosition(intentionBean.getIntentionId());
            if(position < 0){
                return;
            }

            if(position >= dataWrapperList.size()){
                return;
            }

            final MultiListItemDataWrapper dataWrapper = dataWrapperList.get(position);
            final Object dataFromWrapper = dataWrapper.getData();
            // The incoming bean takes its headline and home flags from the stored one, so an
            // update carrying other fields does not reset those two flags.
            if((dataFromWrapper instanceof IntentionBean)){
                intentionBean.setHeadline(((IntentionBean)dataFromWrapper).isHeadline());
                intentionBean.setHome(((IntentionBean)dataFromWrapper).isHome());
            }

            // The row is replaced by a VH_CODE_INTENTION wrapper, so it is rebound with the
            // intention holder.
            refreshPosition(position, new MultiListItemDataWrapper<>(ViewHolderDictionary.VH_CODE_INTENTION.ordinal(), intentionBean));
        }
    }

    /**
     * Pairs with the register call in the constructor; after this the adapter receives no more
     * TweetEvent callbacks.
     */
    public void unregisterEventBus(){
        EventBus.getDefault().unregister(this);
    }


    public void setIntentionListener(IntentionItemViewHolder.IntentionClickListener listener){
        intentionListener = listener;
    }

    public void playIntentionAnimation(long intentionId){
        int position = findIntentionPosition(intentionId);
        if(position < 0){
            return;
        }

        if(recyclerView == null){
            return;
        }

        // findViewHolderForAdapterPosition gives null for rows not on screen, so only a visible
        // intention row is acted on, and off-screen rows are left as they are.
        final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if(viewHolder instanceof IntentionItemViewHolder){
            ((IntentionItemViewHolder)viewHolder).unlike();
        }
    }

    public void stopIntentionAnimation(long intentionId){
        int position = findIntentionPosition(intentionId);
        if(position < 0){
            return;
        }

        if(recyclerView == null){
            return;
        }

        // Same lookup as in playIntentionAnimation: a row that is not laid out is left untouched.
        final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if(viewHolder instanceof IntentionItemViewHolder){
            ((IntentionItemViewHolder)viewHolder).like();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result;

        // viewType must be a ViewHolderDictionary ordinal; out-of-range values throw before the
        // switch.
        ViewHolderDictionary enumByCode = ViewHolderDictionary.values()[viewType];
        switch (enumByCode){

            case VH_CODE_INTENTION:
                result = new IntentionItemViewHolder(parent, intentionForwarder);
                break;

            case VH_CODE_TWEET_VIDEO:
                // Every tweet holder gets the constructor's tweetActionListener and true as its
                // third argument; the five tweet codes differ only in the holder class.
                result = new VideoTweetViewHolder(parent, tweetActionListener, true);
                break;

            case VH_CODE_TWEET_PHOTO:
                result = new PhotoTweetViewHolder(parent, tweetActionListener, true);
                break;

            case VH_CODE_TWEET_TEXT:
                result = new BlankTweetViewHolder(parent, tweetActionListener, true);
                break;

            case VH_CODE_TWEET_PHOTOS:
                result = new PhotosTweetViewHolder(parent, tweetActionListener, true);
                break;

            case VH_CODE_TWEET_AUDIO:
                result = new AudioTweetViewHolder(parent, tweetActionListener, true);
                break;

            default:
                result = super.onCreateViewHolder(parent, viewType);
                break;
        }

        return result;
    }

    /**
     * Delivered on the main thread, so the list edits and row refreshes here run on the thread
     * RecyclerView expects. Events for tweets not in this list are logged and dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(TweetEvent event){
        Pair<MultiListItemDataWrapper, Integer> targetTweet = findTweetPosition(event.getTweetId());
        if(targetTweet.first == null || targetTweet.second == -1){
            Logger.attention(TAG, "onEvent", "Result from method 'getItemByTweetId' is invalid");
            return;
        }

        // Each case edits the TweetBean in place and refreshes its row, except DELETE, which
        // removes the row. Event codes not listed change nothing.
        switch (event.getEventCode()){

            case PRIVATE:
                ((TweetBean)targetTweet.first.getData()).setPrivate(event.isPrivate());
                refreshPosition(targetTweet.second, targetTweet.first);
                break;

            case DELETE:
                removeData(targetTweet.second);
                break;

            case COMMENT:
                ((TweetBean)targetTweet.first.getData()).setCommentCount(event.getCommentCount());
                refreshPosition(targetTweet.second, targetTweet.first);
                break;

            // A favor sets the flag and adds one to the count, so 5 becomes 6; UN_FAVOR below
            // clears the flag and subtracts one the same way.
            case FAVOR:
                ((TweetBean)targetTweet.first.getData()).setIsFavored(true);
                ((TweetBean)targetTweet.first.getData()).setFavorCount(((TweetBean)targetTweet.first.getData()).getFavorCount() + 1);
                refreshPosition(targetTweet.second, targetTweet.first);
                break;

            case UN_FAVOR:
                ((TweetBean)targetTweet.first.getData()).setIsFavored(false);
                ((TweetBean)targetTweet.first.getData()).setFavorCount(((TweetBean)targetTweet.first.getData()).getFavorCount() - 1);
                refreshPosition(targetTweet.second, targetTweet.first);
                break;

            // Gift counts accumulate: a stored count of 3 plus an event count of 2 gives 5.
            case SEND_GIFT:
                ((TweetBean)targetTweet.first.getData()).setGiftCount(((TweetBean)targetTweet.first.getData()).getGiftCount() + event.getGiftCount());
                refreshPosition(targetTweet.second, targetTweet.first);
                break;
        }
    }
}
