/*
 * Shows one tweet followed by its paged comments, and lets the user comment, reply to a comment,
 * delete comments, and like, unlike, hide or delete the tweet. A refresh clears the cached tweet
 * and comment page and asks the presenter for both. Each result comes back through a CommentView
 * callback, and the list is rebuilt only once both are present. Later pages append comment rows
 * only. Action results are posted on EventBus, keyed by tweetId, so other screens can update.
 */
package com.almefen.dating.page.tweet;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.almefen.dating.adapter.TweetListAdapter;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.DynamicListFragment;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.rv.FastScrollLinearLayoutManager;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.common.CommentBean;
import com.almefen.dating.bean.event.TweetEvent;
import com.almefen.dating.bean.tweet.TweetBean;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.page.vh.CommentDetailViewHolder;
import com.almefen.dating.page.vh.tweet.BaseTweetViewHolder;
import com.almefen.dating.tweet.interaction.CommentPresenter;
import com.almefen.dating.tweet.interaction.CommentView;
import com.almefen.dating.util.helper.AudioBubblePlayHelper;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.PromptHeaderView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import static com.almefen.dating.base.util.NullCheckUtils.isNullOrEmpty;

public class TweetDetailFragment extends DynamicListFragment<FastScrollLinearLayoutManager, TweetListAdapter, CommentPresenter> implements CommentView {

    @BindView(R.id.iv_intention_detail_btn)
    ImageView ivIntentionDetailBtn;
    @BindView(R.id.et_intention_detail)
    EditText etIntentionDetail;
    @BindView(R.id.base_list_empty)
    ImageView baseListEmpty;
    @BindView(R.id.base_list_header)
    PromptHeaderView baseListHeader;
    @BindView(R.id.base_list_loading)
    ClassicsFooter baseListLoading;
    @BindView(R.id.base_list_recyclerView)
    RecyclerView baseListRecyclerView;
    @BindView(R.id.base_list_refreshLayout)
    SmartRefreshLayout baseListRefreshLayout;
    @BindView(R.id.base_list_root)
    ConstraintLayout baseListRoot;
    @BindView(R.id.base_list_toolbar)
    BreadCrumb baseListToolbar;

    /**
     * Null until the detail for the current refresh arrives; onDataRefresh resets it so a stale
     * tweet is never paired with new comments.
     */
    private TweetBean tweetBean;
    private String tweetId;
    /**
     * Null until the first comment page of the current refresh arrives; a page that comes back
     * null is stored as an empty list, so null always means not yet loaded.
     */
    private List<CommentBean> commentList;
    /**
     * The comment being replied to; null means the next send is a top-level comment on the tweet.
     */
    private CommentBean replyTarget = null;

    /**
     * Set by onCommentSent so the detail reload that follows posts the new comment count exactly
     * once.
     */
    private boolean commentPosted = false;//评论成功标识

    /**
     * Runs from both showTweetDetail and showCommentList, but only the later of the two passes
     * this check, so the presenter's two responses may arrive in either order.
     */
    private void refreshDetailList() {
        if (tweetBean != null && !isNullOrEmpty(tweetBean.getTweetId()) && commentList != null) {
            adapter.refreshData(buildListItems(tweetBean, commentList));
            finishRefresh();
        }
    }

    /**
     * On page 0 the tweet row comes first, with the tweet's own view type code, or -1 with no data
     * when the bean is null; comment rows follow with the shared comment type. For example, page 0
     * with 3 comments gives 4 items, while a later page with 3 comments gives 3.
     */
    private List<MultiListItemDataWrapper> buildListItems(TweetBean bean, List<CommentBean> list) {
        List<MultiListItemDataWrapper> data = new ArrayList<>();

        if (page == 0) {
            if (bean == null) {
                Logger.wtf("TweetDetailFragment", "processData", "tweetBean is null");
                data.add(new MultiListItemDataWrapper(-1, null));
            } else {
                data.add(new MultiListItemDataWrapper(bean.getTweetVhCode(), bean));
            }
        }
        if (!isNullOrEmpty(list)) {
            data.addAll(simpleProcessData(ViewHolderDictionary.VH_CODE_INTENTION_DETAIL_COMMENT.ordinal(), list));
        }
        return data;
    }

    /**
     * The id is stored in the arguments and read back by getArgumentData.
     */
    public static TweetDetailFragment newInstance(String tid) {
        Bundle args = new Bundle();
        args.putString(EArgsKey.KEY_TID.getKey(), tid);
        TweetDetailFragment fragment = new TweetDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onTweetUnliked() {
        EventBus.getDefault().post(TweetEvent.genUnFavorEvent(tweetId));
    }

    @Override
    protected void setListenerOnAdapter() {

    }

    /**
     * Tweet and comment actions are forwarded to the presenter, whose results come back through
     * the CommentView callbacks further down.
     */
    @Override
    protected TweetListAdapter requestAdapter() {
        return new TweetListAdapter(activity, new BaseTweetViewHolder.TweetActionListener() {
            @Override
            public void setTweetPrivate(String tid, boolean isPrivate, DataCallback<Boolean> dataCallback) {
                mPresenter.setTweetPrivate(tid, isPrivate, dataCallback);
            }

            @Override
            public void deleteTweet(String tweetId, int indexOfList) {
                // indexOfList is not passed on: this screen holds a single tweet, and
                // onTweetDeleted closes the activity.
                mPresenter.deleteTweet(tweetId);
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
                return getChildFragmentManager();
            }
        }, new CommentDetailViewHolder.CommentActionListener() {
            @Override
            public void onReply(CommentBean bean) {
                // Remembered until the next send or until the keyboard closes with empty input;
                // the hint shows whose comment is being answered.
                replyTarget = bean;
                etIntentionDetail.setHint("回复" + bean.getNick() + "：");
                showKeyboard(etIntentionDetail);
            }

            @Override
            public void onDelete(CommentBean bean, int position) {
                if (mPresenter != null) {
                    mPresenter.deleteComment(bean, position);
                }
            }
        }, baseListRecyclerView);
    }

    @Override
    protected FastScrollLinearLayoutManager requestLayoutManager() {
        return new FastScrollLinearLayoutManager(activity, LinearLayoutManager.VERTICAL);
    }

    @Override
    public void showTweetDetail(TweetBean bean) {
        tweetBean = bean;

        // A comment sent successfully triggers a full refresh, and the tweet reloaded by that
        // refresh carries the updated count that other screens receive.
        if (commentPosted) {
            commentPosted = false;
            EventBus.getDefault().post(TweetEvent.genCommentEvent(tweetId, tweetBean.getCommentCount()));
        }

        refreshDetailList();
    }

    @Override
    public void showCommentList(List<CommentBean> list) {
        // 显示评论列表
        if (list == null) list = new ArrayList<>();//list判空
        // Page 0 replaces the cached comments and waits for the tweet through refreshDetailList.
        // Later pages are appended directly, with a null bean, because buildListItems adds no
        // tweet row past page 0.
        if (page == 0) {
            this.commentList = list;
            refreshDetailList();
        } else {
            adapter.addData(buildListItems(null, list));
            // Tells the footer whether the page came back full: with count 20, 20 comments give
            // true and 7 give false.
            finishLoadMore(list.size() == count);
        }
    }

    @Override
    protected boolean isRefreshEnable() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    protected void getArgumentData(Bundle bundle) {
        tweetId = bundle.getString(EArgsKey.KEY_TID.getKey());
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        turnOffListChangeAnim();
        showToolbar("动态");
        setToolbarTransparent();

        // 绑定Presenter
        bindPresenter(new TweetDetailPresenter(this));

        // 初始化工具条
        baseListToolbar.bindRecyclerView(baseListRecyclerView);
    }

    @Override
    protected boolean isRefreshJust1Time() {
        return false;
    }

    @Override
    protected void doYourJobsAfterInitList() {

    }

    @Override
    protected boolean isInitSvgaAnimControlHelper() {
        return true;
    }

    @Override
    protected boolean isInitSoftKeyBoard() {
        return true;
    }

    @Override
    protected int requestLayoutRes() {
        return R.layout.fragment_tweet_detail;
    }

    /**
     * Stops audio that may belong to rows about to be replaced, clears both cached halves so
     * refreshDetailList waits for fresh data, then requests the tweet and the current comment page
     * separately.
     */
    @Override
    protected void onDataRefresh(Callback<Object> finish) {
        super.onDataRefresh(finish);
        AudioBubblePlayHelper.getInstance().stopPlay();
        tweetBean = null;
        commentList = null;
        mPresenter.loadTweetDetail(tweetId);
        mPresenter.loadCommentPage(page, count, tweetId);
    }

    /**
     * Only comments are paged; the tweet row is never requested again here.
     */
    @Override
    protected void onDataLoadMore(Callback<Boolean> fail) {
        super.onDataLoadMore(fail);
        mPresenter.loadCommentPage(page, count, tweetId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the shared audio player and unregisters the adapter once the view is gone.
        AudioBubblePlayHelper.getInstance().release();
        if (adapter != null) {
            adapter.unregister();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AudioBubblePlayHelper.getInstance().pause();
    }

    @Override
    protected void onSoftKeyboardClosed() {
        super.onSoftKeyboardClosed();
        // Reply mode is dropped only when the input is empty, so closing the keyboard while a
        // reply is typed keeps the target.
        if (etIntentionDetail != null && isNullOrEmpty(etIntentionDetail.getText().toString())) {
            etIntentionDetail.setHint("说点好听的~");
            replyTarget = null;
        }
    }

    @OnClick(R.id.iv_intention_detail_btn)
    public void onViewClicked() {
        // Sends the reply target's user id, or null for a top-level comment, then clears reply
        // state at once; the loading dialog stays up until onCommentSent dismisses it.
        mPresenter.sendComment(tweetId, replyTarget == null ? null : replyTarget.getUserId(), etIntentionDetail.getText().toString());
        replyTarget = null;
        etIntentionDetail.setHint("说点好听的~");
        showLoading("提交中");
        hideKeyboard();
    }

    @Override
    public void onCommentSent() {
        toast("评论成功");
        etIntentionDetail.setText("");
        // The flag must be set before onDataRefresh so that the showTweetDetail call from this
        // refresh posts the comment event.
        commentPosted = true;
        onDataRefresh(null);
        dismissLoading();
        scroll2Top(baseListRecyclerView);
    }

    @Override
    public void onCommentDeleted(int deleteIndex) {
        toast("评论删除成功");
        // Removes only the deleted row instead of reloading, so the user's scroll position and the
        // loaded pages are kept.
        if (adapter != null) adapter.removeData(deleteIndex);
    }

    @Override
    public void onTweetDeleted() {
        toast("删除成功");
        // The activity is closed first, and the delete event is then posted so lists elsewhere
        // drop the tweet.
        activity.finish();
        EventBus.getDefault().post(TweetEvent.genDeleteEvent(tweetId));
    }

    @Override
    public void onTweetPrivateSet(boolean isPrivate) {
        // The event, the cached bean (when present) and the adapter are all updated so the new
        // private state shows everywhere.
        if (isPrivate) {
            EventBus.getDefault().post(TweetEvent.genPrivateEvent(tweetId, true));
            if (tweetBean != null) tweetBean.setPrivate(true);
        } else {
            EventBus.getDefault().post(TweetEvent.genPrivateEvent(tweetId, false));
            if (tweetBean != null) tweetBean.setPrivate(false);
        }
        // The adapter is updated even when no tweet is cached, so the visible row matches the new
        // state.
        adapter.setTweetsPrivate(isPrivate);
        toast("设置成功");
    }

    @Override
    public void onTweetLiked() {
        EventBus.getDefault().post(TweetEvent.genFavorEvent(tweetId));
    }
}
