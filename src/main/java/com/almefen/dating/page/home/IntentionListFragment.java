/*
 * Shows a pageable, refreshable list of intentions, optionally led by a top entry, and lets the
 * user toggle a wish on each row. The base list fragment starts loading through onDataRequest, and
 * showIntentionList turns the response into list items and resizes the header background. A tapped
 * intention id is kept in selectedIntentionId; 200 ms after each resume that one item is requested
 * again, and showIntention patches it into the list. The row holder at position 0 is cached when
 * the fragment stops and recycled when the view is destroyed.
 */
package com.almefen.dating.page.home;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.adapter.IntentionListAdapter;
import com.almefen.dating.base.DynamicListFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.rv.FastScrollLinearLayoutManager;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.intention.IntentionBean;
import com.almefen.dating.bean.intention.IntentionListBean;
import com.almefen.dating.contract.IntentionPresenter;
import com.almefen.dating.contract.IntentionView;
import com.almefen.dating.page.vh.home.IntentionItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IntentionListFragment extends DynamicListFragment<FastScrollLinearLayoutManager, IntentionListAdapter,
        IntentionPresenter> implements IntentionView {

    @BindView(R.id.iv_intention_bg)
    ImageView ivIntentionBg;

    /**
     * 选中的意向id
     */
    private long selectedIntentionId = 0;
    /**
     * 顶部ViewHolder
     */
    private IntentionItemViewHolder topViewHolder = null;

    @Override
    protected void getArgumentData(Bundle bundle) {

    }

    @Override
    protected boolean isInitSvgaAnimControlHelper() {
        return true;
    }

    @Override
    protected boolean isRefreshEnable() {
        return true;
    }

    @Override
    protected boolean isRefreshJust1Time() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    protected int requestLayoutRes() {
        return R.layout.fragment_intention_list;
    }

    @Override
    protected IntentionListAdapter requestAdapter() {
        return new IntentionListAdapter(this.activity, baseListRecyclerView);
    }

    @Override
    protected FastScrollLinearLayoutManager requestLayoutManager() {
        return new FastScrollLinearLayoutManager(this.activity, RecyclerView.VERTICAL);
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        showToolbar();
        showTransBackground();
        //关闭列表变化动画
        turnOffListChangeAnim();
        // The presenter bound here is what onDataRequest, the wish callbacks and the delayed
        // resume refresh all reach through mPresenter.
        bindPresenter(new IntentionPresenterImpl(this));
    }

    @Override
    protected void doYourJobsAfterInitList() {
    }

    @Override
    protected void setListenerOnAdapter() {
        // A tap only records the id. Toggling the wish cancels or sends it through the presenter,
        // and a failure callback updates the row.
        adapter.setListener(new IntentionItemViewHolder.IntentionClickListener() {
            @Override
            public void onIntentionClick(long intentionId) {
                //记录点击的意向
                IntentionListFragment.this.selectedIntentionId = intentionId;
            }

            @Override
            public void onWishChanged(boolean isWish, long intentionId) {
                if (isWish) {
                    mPresenter.cancelWish(intentionId);
                } else {
                    mPresenter.sendWish(intentionId);
                }
            }
        });
    }

    @Override
    public void showIntention(IntentionBean intentionBean) {
        updateIntentionItem(intentionBean);
    }

    @Override
    public void showIntentionList(IntentionListBean intentionListBean) {
        simpleLoadList(buildListItems(intentionListBean));
        // The background is resized only when page is 0, based on whether the response carried a
        // top entry.
        if (page == 0) {
            //如果是第一页 则更新背景
            boolean haveTopIntention = (null != intentionListBean.getTop());
            updateTopBackground(haveTopIntention);
        }
    }

    @Override
    public void onWishFailed(long intentionId) {
        // Both failure callbacks do nothing once the recycler view is gone. Otherwise they only
        // ask the adapter to redraw the row with that id.
        if (null == baseListRecyclerView) {
            return;
        }
        if (null != adapter) {
            adapter.refreshFollowState(intentionId);
        }
    }

    private void updateTopBackground(boolean haveTopIntention) {
        // Nothing is changed when the fragment is detached, the activity is destroyed or the image
        // view is unbound.
        if (isAdded() && !activity.isDestroyed() && null != ivIntentionBg) {
            //更新顶部宽度占比
            ConstraintSet set = new ConstraintSet();
            set.clone(baseListRoot);
            // The ratio is width:height. A 375-wide image is 383 high when a top entry exists and
            // 264 high when none does, so the header is shorter without a top entry.
            set.setDimensionRatio(ivIntentionBg.getId(), haveTopIntention ? "375:383" : "375:264");
            set.applyTo(baseListRoot);
            //设置背景图
            ivIntentionBg.setImageResource(haveTopIntention ? R.drawable.bg_square : R.drawable.p_page_def_bg);
        }
    }

    private List<MultiListItemDataWrapper> buildListItems(IntentionListBean intentionListBean) {
        List<MultiListItemDataWrapper> itemList = new ArrayList<>();
        //榜上有名
        if (null != intentionListBean.getTop()) {
            // The top entry goes first, so it lands at adapter position 0. A top entry plus three
            // intentions gives four items, all of the same intention view type.
            itemList.add(new MultiListItemDataWrapper(ViewHolderDictionary.VH_CODE_INTENTION.ordinal(),
                    intentionListBean.getTop()));
        }
        //其他意向列表
        if (!NullCheckUtils.isNullOrEmpty(intentionListBean.getIntentions())) {
            for (IntentionBean temp : intentionListBean.getIntentions()) {
                itemList.add(new MultiListItemDataWrapper(ViewHolderDictionary.VH_CODE_INTENTION.ordinal(),
                        temp));
            }
        }
        return itemList;
    }

    @Override
    public void onCancelWishFailed(long intentionId) {
        if (null == baseListRecyclerView) {
            return;
        }
        if (null != adapter) {
            adapter.refreshLikeState(intentionId);
        }
    }

    private void updateIntentionItem(IntentionBean intentionBean) {
        if (null == intentionBean) {
            Logger.wtf("intentionBean is null");
            return;
        }
        // Resetting the id once the matching bean arrives stops later resumes from requesting it
        // again. A bean with a different id leaves the pending id as it is but still updates its
        // row.
        if (selectedIntentionId > 0 && selectedIntentionId == intentionBean.getIntentionId()) {
            //将选中的意向id置为0
            selectedIntentionId = 0;
        }
        if (null != adapter) {
            adapter.updateIntention(intentionBean);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs 200 ms after resume and checks the id, presenter and adapter at that moment. The
        // adapter's isHeadline result for the id is passed along with it.
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                //延时刷新选中的意向
                if (selectedIntentionId > 0 && null != mPresenter && null != adapter) {
                    mPresenter.refreshIntention(adapter.isHeadline(selectedIntentionId),
                            selectedIntentionId);
                }
            }
        }, 200);

    }

    @Override
    public void onStop() {
        super.onStop();
        refreshTopViewHolder();
    }

    private void refreshTopViewHolder() {
        if (null == baseListRecyclerView) {
            Logger.wtf("IntentionListFragment->refreshTopViewHolderCache", "baseListRecyclerView is null");
            return;
        }
        // When position 0 is not currently laid out this returns null, and the earlier cached
        // holder is kept.
        RecyclerView.ViewHolder viewHolder = baseListRecyclerView.findViewHolderForAdapterPosition(0);
        if (null == viewHolder) {
            Logger.wtf("IntentionListFragment->refreshTopViewHolderCache", "viewHolder is null when findViewHolderForAdapterPosition");
            return;
        }
        if (viewHolder instanceof IntentionItemViewHolder) {
            topViewHolder = (IntentionItemViewHolder) viewHolder;
        }
    }

    @Override
    protected void onDataRequest(Callback callback) {
        super.onDataRequest(callback);
        // The base handling runs first, then the presenter gets the current page and count fields.
        mPresenter.getIntentionList(page, count);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != adapter) {
            // The adapter's event bus registration ends with the view. If no holder was cached in
            // onStop, only a log line is written.
            adapter.unregisterEventBus();
        }
        if (null != topViewHolder) {
            topViewHolder.recycleItem();
        } else {
            Logger.wtf("IntentionListFragment->onDestroyView", "topViewHolder is null");
        }
    }

    @OnClick({R.id.tv_intention_list_express})
    public void onViewClicked() {
        Jumper.openExpressIntention(this.activity);
    }


}
