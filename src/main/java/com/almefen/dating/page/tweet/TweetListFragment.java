/*
 * Shows a paged, pull-to-refresh list of tweets, which may be headed by one intention item, for
 * the list kind selected by an ETweetListType read from the fragment arguments. The base list
 * fragment's refresh and load-more hooks both call loadTweets, which picks the presenter request
 * by list type. The TweetListPresenterImpl bound before list setup answers through showTweetList,
 * which wraps the tweets and headline into typed items for IntentionAdapter. Clicking an intention
 * records pendingIntentionId, and each onResume re-queries that intention after a short delay so
 * the adapter can update it. Audio playback is stopped, paused or released alongside refreshes and
 * lifecycle events.
 */
package com.almefen.dating.page.tweet;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quararen.ut.ThreadUtils;
import com.almefen.dating.adapter.IntentionAdapter;
import com.almefen.dating.tweet.interaction.TweetActionPresenter;
import com.almefen.dating.tweet.interaction.TweetActionView;
import com.almefen.dating.base.BaseMvpListFragment;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.rv.FastScrollLinearLayoutManager;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.intention.IntentionBean;
import com.almefen.dating.bean.tweet.TweetBean;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.enumeration.ETweetListType;
import com.almefen.dating.page.vh.home.IntentionItemViewHolder;
import com.almefen.dating.page.vh.tweet.BaseTweetViewHolder;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.helper.AudioBubblePlayHelper;

import java.util.ArrayList;
import java.util.List;

public class TweetListFragment extends BaseMvpListFragment<FastScrollLinearLayoutManager, IntentionAdapter, TweetActionPresenter>
        implements TweetActionView {

    /**
     * Used only by the server-decided list, as the discover category sent to the presenter.
     */
    private String categoryName;
    /**
     * Stays null when the arguments carry no type; otherwise it is set in getArgumentData from the
     * stored ordinal.
     */
    private ETweetListType tweetListType = null;
    /**
     * Names whose posts to show for TWEET_SOMEONE_PUBLISH; the two "my" list kinds use the
     * logged-in id from UserInfoManager instead.
     */
    private String userId;
    /**
     * One-shot listener: showTweetList reports to it once and then clears it, so a caller must set
     * it again to hear about a later load.
     */
    private IntentionCallback intentionCallback;
    /**
     * Id of the last clicked intention, or 0 when none is pending; refreshIntention clears it once
     * a result for that same id arrives.
     */
    private long pendingIntentionId = 0;

    /**
     * 记录intention的相关状态，仅作记录，界面业务逻辑请在adapter中完成。
     */
    private boolean headlineShown = false;

    /**
     * 加载数据
     */
    private void loadTweets() {
        // page and count come from the base list fragment. The same call serves both refresh and
        // load-more, and the presenter tells them apart on failure by whether page is 0.
        switch (tweetListType) {
            case TWEET_DECIDED_BY_SERVER:
                mPresenter.loadDiscoverList(page, count, categoryName);
                break;
            case TWEET_SOMEONE_PUBLISH:
                mPresenter.loadPostedTweets(page, count, userId);
                break;
            // Both "my" cases ignore the userId field and ask UserInfoManager for the current
            // user.
            case TWEET_MY_PUBLISH:
                mPresenter.loadPostedTweets(page, count, UserInfoManager.getInstance().getUserId());
                break;
            case TWEET_MY_FAVOR:
                mPresenter.loadFavoredTweets(page, count, UserInfoManager.getInstance().getUserId());
                break;
            // Any other type sends no request, so the presenter never calls back into the list.
            default:
                break;
        }
    }

    @Override
    protected boolean isAutoRefreshWhenLeaveTooLongTime() {
        return true;
    }

    /**
     * 数据处理加工
     */
    private List<MultiListItemDataWrapper> buildListItems(List<TweetBean> tweetBeanList, IntentionBean headline) {
        List<MultiListItemDataWrapper> multiListItems = new ArrayList<>();
        // When both inputs are empty, an empty list is returned, and simpleLoadList still receives
        // it.
        if (NullCheckUtils.isNullOrEmpty(tweetBeanList) && headline == null) {
            Logger.attention("TabTweetFragment", "processData", "tweetBeanList and headline is invalid");
            return multiListItems;
        }

        if (headline != null) {
            // The headline is marked with setHome(true) and placed first, ahead of every tweet.
            headline.setHome(true);
            multiListItems.add(new MultiListItemDataWrapper(ViewHolderDictionary.VH_CODE_INTENTION, headline));
        }
        if (tweetBeanList != null) {
            for (TweetBean tweetBean : tweetBeanList) {
                // Tweets whose view holder code equals VH_CODE_ERROR's ordinal are dropped, and
                // the rest keep their own code as the item type. For example, three tweets with
                // one error code plus a headline yield three items.
                if (tweetBean.getTweetVhCode() != ViewHolderDictionary.VH_CODE_ERROR.ordinal()) {
                    multiListItems.add(new MultiListItemDataWrapper(tweetBean.getTweetVhCode(), tweetBean));
                }
            }
        }
        return multiListItems;
    }

    private void refreshIntention(IntentionBean intentionBean) {
        if (intentionBean == null) {
            Logger.wtf("intentionBean is null");
            return;
        }
        // The pending id is cleared only when the result matches it. A result for another id
        // leaves it pending, so the next onResume asks again.
        if (pendingIntentionId > 0 && pendingIntentionId == intentionBean.getIntentionId()) {
            pendingIntentionId = 0;
        }
        if (adapter != null) { // 此时adapter可能为null
            adapter.updateIntention(intentionBean);
        }
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    protected boolean isRefreshJust1Time() {
        return false;
    }

    @Override
    protected void setListenerOnAdapter() {
        adapter.setIntentionListener(new IntentionItemViewHolder.IntentionClickListener() {
            @Override
            public void onIntentionClick(long id) {
                // A click only records the id; the intention's status is fetched later by the
                // delayed task that onResume posts.
                pendingIntentionId = id;
            }

            @Override
            public void onWishChanged(boolean isWished, long intentionId) {
                // A wished intention goes to cancelWish, an unwished one to sendWish.
                if (isWished) {
                    mPresenter.cancelWish(intentionId);
                } else {
                    mPresenter.sendWish(intentionId);
                }
            }
        });
    }

    @Override
    protected void doYourJobsAfterInitList() {

    }

    @Override
    protected void doYourJobsBeforeInitList() {
        // Binding here, before the list is initialised, means mPresenter already exists when the
        // first refresh calls loadTweets.
        showTransBackground();
        bindPresenter(new TweetListPresenterImpl(this));
    }

    @Override
    protected void getArgumentData(Bundle args) {
        // -1 means the type key is missing. In that case tweetListType, userId and categoryName
        // all stay unset.
        int tabTweetType = args.getInt(EArgsKey.KEY_TYPE.getKey(), -1);
        if (tabTweetType == -1) {
            Logger.wtf("TabTweetFragment", "getArgumentData", "'tweetListType' is unexpected");
            return;
        }
        userId = args.getString(EArgsKey.KEY_USER_ID.getKey());
        // The stored int is used as an index into ETweetListType.values(), so newInstance has to
        // be given a constant's ordinal.
        tweetListType = ETweetListType.values()[tabTweetType];
        categoryName = args.getString(EArgsKey.KEY_CATEGORY.getKey());
    }

    @Override
    protected boolean isRefreshEnable() {
        return true;
    }

    @Override
    public void showTweetList(List<TweetBean> tweetBeanList, IntentionBean headline) {
        if (intentionCallback != null) {
            // For example, a discover page with a top intention reports true, while the favored
            // and posted lists, which pass a null headline, report false.
            headlineShown = headline != null;

            intentionCallback.onResult(headlineShown);
            intentionCallback = null;
        }
        // The built items go to the base class's simpleLoadList for both refresh and load-more
        // results.
        simpleLoadList(buildListItems(tweetBeanList, headline));
    }

    @Override
    public void showIntention(IntentionBean intentionBean) {
        refreshIntention(intentionBean);
    }

    @Override
    protected boolean isSaveViewStateEnable() {
        // View state is saved whenever refresh is not one-shot; since isRefreshJust1Time returns
        // false, that is always.
        return !isRefreshJust1Time();
    }

    @Override
    public void onCancelWishFailed(long intentionId) {
        // Nothing happens once the list view is gone. Otherwise a failed cancel stops that
        // intention's animation, the opposite of onWishFailed.
        if (baseListRecyclerView == null) {
            return;
        }
        if (adapter != null) {
            adapter.stopIntentionAnimation(intentionId);
        }
    }

    @Override
    protected void onDataLoadMore(Callback<Boolean> callback) {
        // The base hook runs first, then the next page is requested using the fragment's current
        // page and count.
        super.onDataLoadMore(callback);
        loadTweets();
    }

    @Override
    protected void onDataRefresh(Callback<Object> callback) {
        super.onDataRefresh(callback);
        // Audio playing from the old list is stopped before the list is reloaded.
        AudioBubblePlayHelper.getInstance().stopPlay();
        loadTweets();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The audio helper is released together with the view, and the adapter stops receiving
        // event bus events.
        AudioBubblePlayHelper.getInstance().release();
        if (adapter != null) {
            adapter.unregisterEventBus();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AudioBubblePlayHelper.getInstance().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 延迟后刷新待处理意向的状态
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pendingIntentionId > 0 && mPresenter != null && adapter != null) {
                    mPresenter.refreshIntention(adapter.isIntentionAtTop(pendingIntentionId), pendingIntentionId);
                }
            }
        }, 200);
    }

    public interface IntentionCallback {
        /**
         * 输出目标item是否显示
         *
         * @param isNeed 是否显示
         */
        void onResult(boolean isNeed);
    }

    /**
     * The values written here are read back by getArgumentData under the same keys; tweetType must
     * be an ETweetListType ordinal.
     */
    public static TweetListFragment newInstance(int tweetType, String categoryName, String userId) {
        Bundle args = new Bundle();
        args.putInt(EArgsKey.KEY_TYPE.getKey(), tweetType);
        args.putString(EArgsKey.KEY_CATEGORY.getKey(), categoryName);
        args.putString(EArgsKey.KEY_USER_ID.getKey(), userId);
        TweetListFragment fragment = new TweetListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the value from the last showTweetList that ran while a callback was set; it is false
     * until then.
     */
    public boolean isHeadlineShown() {
        return headlineShown;
    }

    public void setIntentionCallback(IntentionCallback intentionCallback) {
        this.intentionCallback = intentionCallback;
    }

    @Override
    protected FastScrollLinearLayoutManager requestLayoutManager() {
        return new FastScrollLinearLayoutManager(activity, RecyclerView.VERTICAL);
    }

    @Override
    protected IntentionAdapter requestAdapter() {
        // The listener routes view holder actions to the presenter. deleteTweet also passes the
        // adapter position, so onTweetDeleted can remove that row.
        return new IntentionAdapter(activity, new BaseTweetViewHolder.TweetActionListener() {
            @Override
            public void setTweetPrivate(String tweetId, boolean isSetPrivate, DataCallback<Boolean> callback) {
                mPresenter.setTweetPrivate(tweetId, isSetPrivate, callback);
            }

            @Override
            public void deleteTweet(String tweetId, int position) {
                mPresenter.deleteTweet(tweetId, position);
            }

            @Override
            public void likeTweet(String tweetId, DataCallback<Boolean> callback) {
                mPresenter.likeTweet(tweetId, callback);
            }

            @Override
            public void unlikeTweet(String tweetId, DataCallback<Boolean> callback) {
                mPresenter.unlikeTweet(tweetId, callback);
            }

            @Override
            public FragmentManager requestFragmentManager() {
                // Items are given this fragment's child FragmentManager rather than the
                // activity's.
                return getChildFragmentManager();
            }
        }, baseListRecyclerView);
    }

    @Override
    protected boolean isInitSvgaAnimControlHelper() {
        return true;
    }

    @Override
    public void onWishFailed(long intentionId) {
        // A failed wish plays the intention animation, provided the list view and adapter still
        // exist.
        if (baseListRecyclerView == null) {
            return;
        }
        if (adapter != null) {
            adapter.playIntentionAnimation(intentionId);
        }
    }

    @Override
    public void onTweetDeleted(int position) {
        toast("删除成功");
        // position is the adapter position that was passed to deleteTweet by the deleteTweet
        // listener.
        adapter.removeData(position);
    }

    @Override
    protected boolean isLazyInit() {
        return true;
    }
}
