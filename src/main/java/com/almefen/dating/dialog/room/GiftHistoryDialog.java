/*
 * Shows a room's gift history as a popup list with pull-to-refresh and load-more. The base list
 * dialog drives paging through the recycler view, refresh layout, empty view, adapter and layout
 * manager that this class supplies. Refresh and load-more each ask the presenter bound in init for
 * a page. The presenter hands results back through showGiftHistory, which tags each item with one
 * view type before passing the page to the base pager.
 */
package com.almefen.dating.dialog.room;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almefen.dating.adapter.room.GiftHistoryAdapter;
import com.almefen.dating.room.RoomGiftHistoryPresenter;
import com.almefen.dating.room.RoomGiftHistoryView;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.bean.BasePageBean;
import com.almefen.dating.bean.room.RoomGiftHistoryBean;
import com.almefen.dating.dialog.base.BaseListPopupDialog;
import com.almefen.dating.dialog.presenter.GiftHistoryPresenter;

/**
 * @desc: 房间礼物历史列表
 */
public class GiftHistoryDialog extends BaseListPopupDialog<RoomGiftHistoryPresenter, GiftHistoryAdapter> implements RoomGiftHistoryView {

    @BindView(R.id.tv_history_title)
    TextView tvHistoryTitle;
    @BindView(R.id.iv_history_empty)
    ImageView ivHistoryEmpty;
    @BindView(R.id.rv_history_list)
    RecyclerView rvHistoryList;
    @BindView(R.id.srl_history)
    SmartRefreshLayout srlHistory;


    /**
     * The content view is created inside the constructor, right after the superclass is built, so
     * the bound views exist once construction returns.
     */
    public GiftHistoryDialog(Context context) {
        super(context);
        onCreateContentView();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_room_gift_history;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void init() {
        super.init();
        // The presenter is bound before the refresh layout call below, so any request that follows
        // can already reach presenter.
        bindPresenter(new GiftHistoryPresenter(this));
        srlHistory.m();
    }


    @Override
    protected Animation onCreateShowAnimation() {
        return super.genShowAnim2();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return super.genDismissAnim2();
    }

    /**
     * Both ids call this handler, but only the root container dismisses. A click on the background
     * image matches no case and leaves the dialog open.
     */
    @OnClick({R.id.cl_history_root, R.id.iv_history_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_history_root:
                dismiss();
                break;
        }
    }

    @Override
    public void showGiftHistory(BasePageBean<RoomGiftHistoryBean> pageBean) {
        // Every item in the page gets the same view-type ordinal, so the adapter renders one kind
        // of row. The page bean is passed along so the base can keep its paging state.
        loadPagedList(wrapListItems(ViewHolderDictionary.ROOM_GIFT_HISTORY_ITEM.ordinal(), pageBean.getList()), pageBean);
    }

    @Override
    protected ImageView createEmptyView() {
        return ivHistoryEmpty;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return rvHistoryList;
    }

    @Override
    protected SmartRefreshLayout createRefreshLayout() {
        return srlHistory;
    }

    @Override
    protected GiftHistoryAdapter createAdapter() {
        return new GiftHistoryAdapter(getContext(), rvHistoryList);
    }

    @Override
    protected void startRefresh(Callback<Object> pCallback) {
        // The base step runs first, so the page id read afterwards sees any change it made to
        // pageBean. Load-more below sends the same request.
        super.startRefresh(pCallback);
        presenter.requestGiftHistory(pageBean.getPageId());
    }

    @Override
    protected void startLoadMore(Callback<Boolean> pCallback) {
        super.startLoadMore(pCallback);
        presenter.requestGiftHistory(pageBean.getPageId());
    }

    /**
     * Refresh is never blocked, and pull-down refresh and load-more are both turned on.
     */
    @Override
    protected boolean isRefreshBlocked() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }
}
