/*
 * Shows one category of mall goods as a three-column grid with pull-to-refresh and load-more.
 * newInstance stores a category code in the arguments, and getArgumentData maps that code back to
 * an EGoodsType. Both refresh and load-more ask the presenter for a page of that type, and the
 * reply comes back through showGoodsList. Tapping an item fills the purchase bar, and an item with
 * an animation also opens a preview dialog.
 */
package com.almefen.dating.page.goods;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.GoodsAdapter;
import com.almefen.dating.goods2.GoodsPresenter;
import com.almefen.dating.goods2.GoodsView;
import com.almefen.dating.base.DynamicListFragment;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.rv.FastScrollGridLayoutManager;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.goods.GoodsItemBean;
import com.almefen.dating.dialog.PreviewGoodsAnimDialog;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.enumeration.goods.EGoodsType;
import com.almefen.dating.widget.component.view.MallPurchaseLayout;

import java.util.List;

/**
 * 商城物品
 */
public class GoodsFragment extends DynamicListFragment<FastScrollGridLayoutManager, GoodsAdapter, GoodsPresenter> implements GoodsView {
    //datas
    private EGoodsType goodsType;
    //listeners
    private BaseMultiListAdapter.OnItemClickListener itemClickListener;
    /**
     * Kept in a field so that the preview dialog opened on an item tap gets the same listener
     * instance that was registered on the purchase bar.
     */
    private MallPurchaseLayout.BalanceNotEnoughListener balanceListener;
    //views
    @BindView(R.id.mpl_mall)
    MallPurchaseLayout mplMall;

    /**
     * Only the int code goes into the bundle, and getArgumentData matches it against the
     * EGoodsType codes.
     */
    public static GoodsFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(EArgsKey.KEY_TYPE.getKey(), type);
        GoodsFragment goodsFragment = new GoodsFragment();
        goodsFragment.setArguments(bundle);
        return goodsFragment;
    }

    @Override
    protected int requestLayoutRes() {
        return R.layout.fragment_goods_list;
    }

    @Override
    protected GoodsAdapter requestAdapter() {
        return new GoodsAdapter(activity, baseListRecyclerView);
    }

    @Override
    protected FastScrollGridLayoutManager requestLayoutManager() {
        // A span count of 3 lays out three goods per row.
        return new FastScrollGridLayoutManager(activity, 3);
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        // Binding here gives mPresenter a value before onDataRefresh and onDataLoadMore call it.
        bindPresenter(new com.almefen.dating.page.goods.GoodsPresenter(this));
        showTransBackground();
        mplMall.setOnBalanceNotEnoughListener(balanceListener = new MallPurchaseLayout.BalanceNotEnoughListener() {
        });
    }

    @Override
    protected void getArgumentData(Bundle bundle) {
        // If no EGoodsType has this code, goodsType stays null and null is passed to every list
        // request.
        int typeCode = bundle.getInt(EArgsKey.KEY_TYPE.getKey());
        // This is a linear scan that stops at the first type whose code matches.
        for (EGoodsType type : EGoodsType.values()) {
            if (type.getCode() == typeCode) {
                goodsType = type;
                break;
            }
        }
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
    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    protected boolean isPreLoadMoreEnable() {
        return false;
    }

    @Override
    protected boolean isRefreshJust1Time() {
        return false;
    }

    @Override
    protected void doYourJobsAfterInitList() {
    }

    @Override
    protected void onDataLoadMore(Callback<Boolean> callback) {
        super.onDataLoadMore(callback);
        // Requests the next page for this category with the base class's page and count, and the
        // reply arrives in showGoodsList.
        mPresenter.getGoodsList(page, count, goodsType);
    }

    @Override
    protected void onDataRefresh(Callback<Object> callback) {
        super.onDataRefresh(callback);
        // A refresh sends the same request as load-more, using whatever page value the base class
        // holds after its own onDataRefresh.
        mPresenter.getGoodsList(page, count, goodsType);
    }

    @Override
    protected void setListenerOnAdapter() {
        itemClickListener = i -> {
            // The click reads the adapter's selected data, not the index passed in, and ignores a
            // selection that is not a GoodsItemBean, leaving the bar as it was.
            if (adapter.getSelectedData() instanceof GoodsItemBean) {
                GoodsItemBean item = (GoodsItemBean) adapter.getSelectedData();
                // Items without a bar hide the purchase bar. Items with a bar update it, and a
                // non-empty animation also opens the preview dialog.
                if (item.isShowBar()) {
                    mplMall.setViewData(item);
                    if (!NullCheckUtils.isNullOrEmpty(item.getAnimate())) {
                        new PreviewGoodsAnimDialog(activity, item, balanceListener, false).showPopupWindow();
                    }
                } else {
                    mplMall.setVisibility(View.GONE);
                }
            }
        };
        adapter.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void showGoodsList(List<GoodsItemBean> goodsList) {
        // Tags each bean with the mall-goods view-holder code so the multi-type adapter picks the
        // matching row layout.
        simpleLoadList(simpleProcessData(ViewHolderDictionary.VH_CODE_MALL_GOODS.ordinal(), goodsList));
    }
}
