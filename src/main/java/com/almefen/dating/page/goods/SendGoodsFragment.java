/*
 * Fragment that lists the user's relations so that the goods passed in its arguments can be given
 * to one of them. Goods and price are read from JSON in getArgumentData, and SendGoodsPresenter
 * loads relations 20 at a time, calling back showRelationList or showRelationLoadFailed. Typing in
 * the search box switches to a separate paged search, and clearing it or tapping cancel restores
 * the cached unfiltered list. Tapping a row's button opens a confirmation dialog; confirming sends
 * the chosen price's skuId and the receiver's id to sendDress, and success closes the activity.
 */
package com.almefen.dating.page.goods;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.json.Json;
import com.almefen.dating.adapter.RelationAdapterV2;
import com.almefen.dating.goods2.RelationPresenter;
import com.almefen.dating.goods2.RelationView;
import com.almefen.dating.base.DynamicListFragment;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.rv.FastScrollLinearLayoutManager;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.goods.GoodsAndPriceBean;
import com.almefen.dating.bean.goods.GoodsItemBean;
import com.almefen.dating.bean.goods.GoodsPriceBean;
import com.almefen.dating.bean.medium.RelationUiBean;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.page.vh.user.RelationViewHolder;

import java.util.ArrayList;
import java.util.List;

import static com.almefen.dating.base.enumeration.ViewHolderDictionary.VH_RELATION;

/**
 * 赠送
 */
public class SendGoodsFragment extends DynamicListFragment<FastScrollLinearLayoutManager, RelationAdapterV2, RelationPresenter> implements RelationView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;

    /**
     * The plain list and the search results keep separate page counters, so leaving search can
     * resume plain paging where it stopped. The searching flag picks which counter and which
     * callback branch apply.
     */
    private int searchPage = 0;
    private int page = 0;
    private boolean searching = false;

    /**
     * Holds every plain-list page received so far, in order. Search results are never added, so
     * this is what setSearchMode(false) puts back in the adapter.
     */
    private final List<RelationUiBean> relations = new ArrayList<>();

    private GoodsItemBean goodsItem;
    private GoodsPriceBean goodsPrice;

    @Override
    public void showRelationLoadFailed() {
        // onDataLoadMore pre-increments the active counter before it requests, so a failed page is
        // undone here. The greater-than-zero check keeps a failed first page at 0. For example, if
        // page 2 fails, page drops to 1, and the next load-more asks for 2 again.
        if(searching) {
            if(searchPage > 0) searchPage--;
        } else if(page > 0) {
            page--;
        }
        finishLoadMore(true);
    }

    /**
     * Called by SendGoodsPresenter after sendDress succeeds; shows the sent toast and closes
     * the hosting activity.
     */
    @Override
    public void showDressSent() {
        toast("赠送成功");
        activity.finish();
    }

    @Override
    protected void getArgumentData(Bundle data) {
        String json = data.getString(EArgsKey.KEY_DATA.getKey());
        if(NullCheckUtils.isNullOrEmpty(json)) {
            Logger.wtf("json is invalid");
            return;
        }

        // Both beans come from the single GoodsAndPriceBean JSON given to newInstance.
        // showBuyConfirm reads the item's type and name and the price's days and skuId.
        GoodsAndPriceBean bean = Json.fromJson(json, GoodsAndPriceBean.class);
        goodsItem = bean.getGoodsItemBean();
        goodsPrice = bean.getGoodsPriceBean();
    }

    public static SendGoodsFragment newInstance(String goodsAndPriceBeanJson) {
        Bundle bundle = new Bundle();
        bundle.putString(EArgsKey.KEY_DATA.getKey(), goodsAndPriceBeanJson);

        SendGoodsFragment fragment = new SendGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        bindPresenter(new SendGoodsPresenter(this));

        showTransBackground();
    }

    @Override
    protected void doYourJobsAfterInitList() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // Clearing the text leaves search mode. Any non-empty text restarts the search
                // from page 0 on each edit, and setSearchMode(true) does nothing after the first
                // character.
                if(NullCheckUtils.isNullOrEmpty(keyword)) {
                    setSearchMode(false);
                } else {
                    setSearchMode(true);

                    searchPage = 0;
                    mPresenter.searchRelations(searchPage, 20, keyword);
                }
            }
        });

        // The first plain page is requested once here; later pages come from onDataLoadMore.
        mPresenter.getRelationList(page, 20);
    }

    @Override
    protected boolean isRefreshEnable() {
        return false;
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
    protected int requestLayoutRes() {
        return R.layout.fragment_send_goods;
    }

    @Override
    protected RelationAdapterV2 requestAdapter() {
        return new RelationAdapterV2(activity, baseListRecyclerView);
    }

    @Override
    protected FastScrollLinearLayoutManager requestLayoutManager() {
        return new FastScrollLinearLayoutManager(activity, RecyclerView.VERTICAL);
    }

    @Override
    public void showRelationList(List<RelationUiBean> beans) {
        if(searching) {
            // Page 0 of either mode replaces the adapter's data, and later pages append to it. A
            // full page of 20 gives finishLoadMore(true), while a short one (say 13 items) gives
            // false.
            if(searchPage == 0) {
                ((RelationAdapterV2) adapter).refreshData(
                        simpleProcessData(VH_RELATION.ordinal(), beans)
                );

                finishRefresh();
            } else {
                ((RelationAdapterV2) adapter).addData(
                        simpleProcessData(VH_RELATION.ordinal(), beans)
                );
                finishLoadMore(beans.size() == 20);
            }
        } else {
            relations.addAll(beans);

            if(page == 0)
            {
                ((RelationAdapterV2) adapter).refreshData(
                        simpleProcessData(VH_RELATION.ordinal(), beans)
                );

                finishRefresh();
            }
            else
            {
                ((RelationAdapterV2) adapter).addData(
                        simpleProcessData(VH_RELATION.ordinal(), beans)
                );
                finishLoadMore(beans.size() == 20);
            }
        }
    }

    @Override
    protected void onDataLoadMore(Callback<Boolean> finishCallback) {
        super.onDataLoadMore(finishCallback);

        if(searching) {
            // The current box text is read here so that further search pages use the same keyword
            // as page 0.
            mPresenter.searchRelations(++searchPage, 20, etSearch.getText().toString());
        } else {
            mPresenter.getRelationList(++page, 20);
        }
    }

    @OnClick(R.id.tv_search_cancel)
    public void onViewClicked() {
        setSearchMode(false);
    }

    /**
     * 进入搜索状态，或退出
     */
    private void setSearchMode(boolean search) {
        // Returning early when the mode is unchanged stops repeated keystrokes from redoing the UI
        // switch.
        if(searching == search) return;

        // The flag is set before the box is cleared. setText("") fires afterTextChanged, which
        // calls setSearchMode(false) again and returns at the check above instead of re-entering.
        searching = search;

        if(!searching) {
            etSearch.setText("");

            ((RelationAdapterV2) adapter).refreshData(simpleProcessData(VH_RELATION.ordinal(), relations));
        }

        tvSearchCancel.setVisibility(searching ? View.VISIBLE : View.GONE);

        // The leading search icon is shown only in search mode; passing null removes it.
        etSearch.setCompoundDrawablesRelativeWithIntrinsicBounds(searching ? getDrawable(R.mipmap.ic_send_goods_search) : null, null, null, null);
    }

    @Override
    protected void setListenerOnAdapter() {

        adapter.setExternalListener(new RelationViewHolder.OnBtnClickListener() {

            @Override
            public void onItemButtonClick(int position, RelationUiBean relationItemBean) {
                showBuyConfirm(relationItemBean);
            }

            /**
             * 关闭界面
             */
            @Override
            public void onFinish() {
                activity.finish();
            }
        });

    }

    /**
     * 赠送前弹框确认
     */
    private void showBuyConfirm(RelationUiBean relationItemBean) {
        // Without a goods type no message can be built, so the tap is ignored after logging.
        if(goodsItem.getGoodsType() == null) {
            Logger.wtf("goodsItemBean is invalid");
            return;
        }

        //构建提示信息
        String message = "您将赠送给" + relationItemBean.getNick() + "：【" + goodsItem.getName() + "】";
        // Only MOUNT and AVATAR_FRAME add a type word after the bracketed name; any other type
        // leaves the message without one.
        switch (goodsItem.getGoodsType()) {
            case MOUNT:
                message += "座驾";
                break;
            case AVATAR_FRAME:
                message += "头像框";
                break;
        }
        message += " 有效期" + goodsPrice.getDays() + "天，是否确认购买？";

        //点击购买按钮，购买
        new BaseMessageDialog(activity, null, message, "购买并赠送", "我再想想", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected price's skuId is what gets passed as the sku id.
                mPresenter.sendDress(goodsPrice.getSkuId(), relationItemBean.getUserId());
            }
        }, null).showPopupWindow();
    }
}
