/*
 * Shows the user's owned goods of one type as a three-column paged grid and lets them switch the
 * dress in use. Pages from refresh or load-more arrive in showMyGoods and are kept in goodsItems
 * as well as in the adapter. After the presenter confirms a dress change, reloadItems asks again
 * for every loaded item in one request, with refreshing set. The next showMyGoods then diffs that
 * reply against goodsItems and redraws only the positions that changed.
 */
package com.almefen.dating.page.goods;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.MyGoodsListAdapter;
import com.almefen.dating.base.DynamicListFragment;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.rv.FastScrollGridLayoutManager;
import com.almefen.dating.bean.goods.GoodsItemBean;
import com.almefen.dating.dialog.PreviewGoodsAnimDialog;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.enumeration.goods.EGoodsType;
import com.almefen.dating.goods2.GoodsShopPresenter;
import com.almefen.dating.goods2.GoodsShopView;
import com.almefen.dating.page.vh.goods.MyGoodsItemViewHolder;
import com.almefen.dating.widget.component.view.MallPurchaseLayout;

import java.util.List;

public class MyGoodsItemFragment extends DynamicListFragment<FastScrollGridLayoutManager, MyGoodsListAdapter, GoodsShopPresenter> implements GoodsShopView {
    //datas
    private EGoodsType goodsType;
    /**
     * Holds the items shown in the adapter, in the same order. updateChangedItems compares by
     * position, so it depends on that order.
     */
    private List<GoodsItemBean> goodsItems;
    //listeners
    private MallPurchaseLayout.BalanceNotEnoughListener balanceListener;
    //views
    @BindView(R.id.mpl_my_goods)
    MallPurchaseLayout mplMyGoods;
    //states
    private boolean refreshing = false;

    @Override
    public void showDressChanged() {
        // Reloads instead of editing items locally, so the new in-use state comes from the
        // presenter's reply.
        toast("装扮更换成功");
        reloadItems();
    }

    /**
     * 更新已改变的item数据
     *
     * @param changedList 商品列表
     */
    private void updateChangedItems(List<GoodsItemBean> changedList) {
        // Only the shared prefix is compared. With 12 loaded and 10 returned, positions 10 and 11
        // keep their old data, and any extra returned items are ignored.
        int size = Math.min(goodsItems.size(), changedList.size());
        for (int i = 0; i < size; i++) {
            // Relies on GoodsItemBean equality. A changed entry is redrawn in place at position i
            // and replaced in goodsItems at the same index, so the list length stays the same.
            if (!goodsItems.get(i).equals(changedList.get(i))) {
                adapter.refreshPosition(i, new MultiListItemDataWrapper<>(ViewHolderDictionary.VH_CODE_MY_GOODS.ordinal(), changedList.get(i)));
                goodsItems.remove(goodsItems.get(i));
                goodsItems.add(i, changedList.get(i));
            }
        }
        // Clears the flag so the next showMyGoods is treated as a normal page again.
        refreshing = false;
    }

    /**
     * 重新加载已加载过的数据
     */
    private void reloadItems() {
        // Set before the request so the reply is sent to updateChangedItems instead of being
        // loaded as a page.
        refreshing = true;
        // Asks for page 0 with a count equal to the number already loaded, for example 24 after
        // two pages of 12, so one reply covers every shown item. goodsItems must already hold a
        // loaded page.
        mPresenter.getMyGoods(0, goodsItems.size(), goodsType);
    }

    public static MyGoodsItemFragment newInstance(EGoodsType type) {
        Bundle bundle = new Bundle();
        bundle.putInt(EArgsKey.KEY_TYPE.getKey(), type.getCode());
        MyGoodsItemFragment fragment = new MyGoodsItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MyGoodsListAdapter requestAdapter() {
        return new MyGoodsListAdapter(activity, baseListRecyclerView);
    }

    @Override
    protected FastScrollGridLayoutManager requestLayoutManager() {
        return new FastScrollGridLayoutManager(activity, 3);
    }

    @Override
    protected int requestLayoutRes() {
        return R.layout.fragment_my_goods_item;
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        showTransBackground();
        setRecyclerViewStartAndEndMargin(R.dimen.dp_8);
        // Binding here gives mPresenter a value for the refresh, load-more and dress-change calls.
        bindPresenter(new MyGoodsPresenter(this));
        mplMyGoods.setOnBalanceNotEnoughListener(balanceListener = new MallPurchaseLayout.BalanceNotEnoughListener() {
        });
    }

    @Override
    protected void doYourJobsAfterInitList() {
    }

    @Override
    protected boolean isInitSvgaAnimControlHelper() {
        return true;
    }

    @Override
    protected void getArgumentData(Bundle bundle) {
        // If no type matches, goodsType stays null and is passed as null to every request.
        int typeCode = bundle.getInt(EArgsKey.KEY_TYPE.getKey());
        for (EGoodsType type : EGoodsType.values()) {
            if (typeCode == type.getCode()) {
                goodsType = type;
                break;
            }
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
    protected boolean isRefreshJust1Time() {
        return false;
    }

    @Override
    protected void onDataLoadMore(Callback<Boolean> callback) {
        super.onDataLoadMore(callback);
        // The reply lands in showMyGoods, which appends it when page is not 0.
        mPresenter.getMyGoods(page, count, goodsType);
    }

    @Override
    protected void onDataRefresh(Callback<Object> callback) {
        super.onDataRefresh(callback);
        mPresenter.getMyGoods(page, count, goodsType);
    }

    @Override
    protected void setListenerOnAdapter() {
        adapter.setOnItemClickListener(new BaseMultiListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The click reads the adapter's selected data rather than the position. Anything
                // that is not a GoodsItemBean hides the purchase bar.
                if (adapter != null && adapter.getSelectedData() != null && adapter.getSelectedData() instanceof GoodsItemBean) {
                    GoodsItemBean item = (GoodsItemBean) adapter.getSelectedData();
                    if (item.isShowBar()) {
                        mplMyGoods.bindItem(item, true);
                        // Of all the types, only MOUNT opens the animation preview on a row tap.
                        if (goodsType == EGoodsType.MOUNT) {
                            new PreviewGoodsAnimDialog(activity, item, balanceListener, true).showPopupWindow();
                        }
                    } else {
                        mplMyGoods.setVisibility(View.GONE);
                    }
                } else {
                    mplMyGoods.setVisibility(View.GONE);
                }
            }
        });
        // Taps on an item's own button: the change button sends changeDress with the dress id, and
        // success comes back through showDressChanged.
        adapter.setOuterListener(new MyGoodsItemViewHolder.OnGoodsClickListener() {
            @Override
            public void onGoodsClick(GoodsItemBean item) {
                if (item.isChangeBtn()) {
                    mPresenter.changeDress(item.getDressId());
                } else {
                    // Other button taps only update or hide the purchase bar and never open the
                    // preview dialog.
                    if (item.isShowBar()) {
                        mplMyGoods.bindItem(item, true);
                    } else {
                        mplMyGoods.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void showMyGoods(List<GoodsItemBean> shopGoods) {
        // A reply to reloadItems is diffed into the existing rows, and only other replies change
        // the number of rows.
        if (refreshing) {
            updateChangedItems(shopGoods);
        } else {
            // Page 0 replaces goodsItems with the reply list itself, and later pages append to it.
            if (page == 0) {
                goodsItems = shopGoods;
            } else {
                goodsItems.addAll(shopGoods);
            }
            // Only this reply's items are tagged with the my-goods view-holder code and passed to
            // the base list loader.
            simpleLoadList(simpleProcessData(ViewHolderDictionary.VH_CODE_MY_GOODS.ordinal(), shopGoods));
        }
    }
}
