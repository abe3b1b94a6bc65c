/*
 * Shows the "mine" tab as one list, with pull-to-refresh and paging turned off, built from a
 * single MineDataBean. The list holds a user-data row, one row per recognised link group, an
 * optional banner row and a bottom spacer. doYourJobsBeforeInitList sets the top margin and binds
 * a MinePresenterImpl, and the first request is sent after the list is initialised; later resumes
 * request again. Every result arrives in showMineData, which compares it with the stored mineData
 * to choose between rebuilding the list and patching single rows. It then stores the new data and
 * updates the visitor badge count.
 */
package com.almefen.dating.page.home;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnonor.shiguang.R;
import com.quararen.ut.DensityUtils;
import com.almefen.dating.adapter.MineListAdapter;
import com.almefen.dating.base.DynamicListFragment;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.FastScrollLinearLayoutManager;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.account.MineDataBean;
import com.almefen.dating.bean.account.PersonalCenterLinkListBean;
import com.almefen.dating.contract.MinePresenter;
import com.almefen.dating.contract.MineView;
import com.almefen.dating.util.gift.DisposableSpCache;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.widget.component.view.BreadCrumb;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends DynamicListFragment<FastScrollLinearLayoutManager, MineListAdapter, MinePresenter> implements MineView {

    /**
     * Cleared by the first refreshOnResume call, which then skips the data request.
     */
    private boolean firstResume = true;
    /**
     * The data last shown. It stays null until the first showMineData call and serves as the
     * baseline for diffs and for the visitor count.
     */
    private MineDataBean mineData;

    /**
     * 是否已存在数据
     */
    private boolean hasListData() {
        // Reads the adapter directly, so it must only be called once the adapter exists.
        return adapter.getDataWrapperList().size() != 0;
    }

    @Override
    protected boolean isRefreshEnable() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    protected boolean isRefreshJust1Time() {
        return false;
    }

    @Override
    protected MineListAdapter requestAdapter() {
        return new MineListAdapter(activity, baseListRecyclerView);
    }

    @Override
    protected FastScrollLinearLayoutManager requestLayoutManager() {
        // Stores the manager in the inherited layoutManager field and returns the same instance,
        // cast to the concrete type.
        layoutManager = new FastScrollLinearLayoutManager(activity, RecyclerView.VERTICAL);
        return (FastScrollLinearLayoutManager) layoutManager;
    }

    @Override
    protected void setListenerOnAdapter() {
    }

    @Override
    protected void getArgumentData(Bundle bundle) {
    }

    @Override
    protected int requestLayoutRes() {
        return R.layout.fragment_tab_mine;
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        applyTopMargin();
        turnOffListChangeAnim();
        // The presenter is bound before the list is initialised, so mPresenter is already set when
        // doYourJobsAfterInitList calls getMineData.
        bindPresenter(new MinePresenterImpl(this));
    }

    @Override
    protected void doYourJobsAfterInitList() {
        mPresenter.getMineData();
    }

    @Override
    protected boolean isLazyInit() {
        return true;
    }

    @Override
    protected boolean isInitSvgaAnimControlHelper() {
        return true;
    }

    /**
     * A null input returns an empty list, and refreshData then clears the rows. Example: two links
     * of types GROUP_TWO_PIC and GROUP_ICON_WITH_TITLE plus non-empty banners give five rows:
     * user, two-pic, icon-with-title, banner, spacer. Link types not named in the switch add no
     * row.
     */
    private List<MultiListItemDataWrapper> buildListItems(MineDataBean data) {
        List<MultiListItemDataWrapper> itemList = new ArrayList<>();
        if (data == null) {
            return itemList;
        }

        //我的资料栏
        itemList.add(new MultiListItemDataWrapper(ViewHolderDictionary.MINE_USER_DATA, data));

        //快速入口
        if (!NullCheckUtils.isNullOrEmpty(data.getLinks())) {
            for (PersonalCenterLinkListBean item : data.getLinks()) {
                switch (item.getType()) {
                    case GROUP_FOUR_ROUND_ICON:
                        itemList.add(new MultiListItemDataWrapper(ViewHolderDictionary.MINE_FOUR_ICON_OPTION_GROUP,
                                item.getList()));
                        break;
                    case GROUP_TWO_PIC:
                        itemList.add(new MultiListItemDataWrapper(ViewHolderDictionary.MINE_TWO_PIC_OPTION_GROUP,
                                item.getList()));
                        break;
                    case GROUP_ICON_WITH_TITLE:
                        itemList.add(new MultiListItemDataWrapper(ViewHolderDictionary.MINE_ICON_WITH_TITLE_GROUP,
                                item.getList()));
                        break;
                }
            }
        }

        //banners
        if (!NullCheckUtils.isNullOrEmpty(data.getBanners())) {
            // The banner row is always directly before the spacer, so it sits second to last;
            // showMineData relies on that position.
            itemList.add(new MultiListItemDataWrapper(ViewHolderDictionary.MINE_BANNER, data.getBanners()));
        }

        //底部空白占位
        itemList.add(new MultiListItemDataWrapper(ViewHolderDictionary.VH_CODE_EMPTY.ordinal(), DensityUtils.dp2px(40.0F)));

        return itemList;
    }

    /**
     * top margin
     */
    private void applyTopMargin() {
        ConstraintSet root = new ConstraintSet();
        root.clone(baseListRoot);
        // clone copies the root's current constraints, so only the refresh layout's top margin
        // changes: the status bar height plus the dp_10 dimension.
        root.setMargin(baseListRefreshLayout.getId(), ConstraintSet.TOP, (int) (BreadCrumb.getStatusBarHeight(activity) + getDim(R.dimen.dp_10)));
        root.applyTo(baseListRoot);
    }

    /**
     * refresh new visitor tip number
     */
    private void updateVisitorNumber() {
        // Logs and returns when the adapter has not been created yet.
        if (adapter == null) {
            Logger.wtf(TAG, "updateNewVisitorNumber", "adapter is null");
            return;
        }
        if (mineData == null || mineData.getUserData() == null) {
            return;
        }
        // The visitor total from the user data goes through DisposableSpCache, and the number it
        // returns is shown as the adapter's pending count.
        int newVisitorNum = DisposableSpCache.getInstance().updateVisitorCount(mineData.getUserData().getVisitors());
        adapter.setPendingCount(newVisitorNum);
    }

    @Override
    public void showMineData(MineDataBean data) {
        // Three cases. With no earlier data the list is built in full. With earlier data and
        // existing rows, only the changed rows are refreshed when possible. Otherwise the list is
        // rebuilt.
        if (mineData == null) {
            //first show
            adapter.refreshData(buildListItems(data));
        } else if (hasListData()) {
            // A change in links, or in whether banners exist, alters the item count and positions,
            // so the list is rebuilt rather than patched.
            if (mineData.isLinksChanged(data)
                    || NullCheckUtils.isNullOrEmpty(mineData.getBanners()) != NullCheckUtils.isNullOrEmpty(data.getBanners())) {
                //快速入口数据发生变化
                adapter.refreshData(buildListItems(data));
            } else {
                // Position 0 always holds the user row, because buildListItems adds it first for
                // any non-null data.
                if (mineData.isUserDataChanged(data)) {
                    //个人资料数据发生变化
                    adapter.refreshPosition(0, new MultiListItemDataWrapper(ViewHolderDictionary.MINE_USER_DATA, data));
                }
                // Banner emptiness is the same in old and new data here, so a non-empty new banner
                // list means a banner row already exists. Example: with five rows, it is refreshed
                // at index 5 - 2 = 3.
                if (!NullCheckUtils.isNullOrEmpty(data.getBanners()) && mineData.isBannersChanged(data)) {
                    adapter.refreshPosition(adapter.getItemCount() - 2, new MultiListItemDataWrapper(ViewHolderDictionary.MINE_BANNER, data.getBanners()));
                }
            }
        } else {
            // Reached when earlier data was stored but the adapter holds no rows, so a full
            // rebuild is needed.
            adapter.refreshData(buildListItems(data));
        }

        // Stored only after the comparisons above, which need the previous value.
        mineData = data;

        //更新访客数量
        updateVisitorNumber();
    }

    /**
     * The local user is refreshed on every resume, including the first one that skips the data
     * request.
     */
    public void refreshOnResume() {
        //刷新本地用户数据
        UserInfoManager.getInstance().refreshUser();

        //首次 resume 跳过，初始化列表时已请求数据
        if (firstResume) {
            firstResume = false;
            return;
        }
        // No request is sent while no presenter is bound.
        if (mPresenter != null) {
            Logger.attention(TAG, "callOnRefreshData", "获取数据触发");
            mPresenter.getMineData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshOnResume();
    }
}
