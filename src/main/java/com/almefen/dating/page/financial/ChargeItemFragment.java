/*
 * Shows the recharge options of one payment channel as a three-column grid inside ChargeFragment's
 * pager. newInstance stores the channel code in the arguments, getArgumentData maps it back to an
 * EChargeChannel, and after list setup the page binds its own presenter for that channel.
 * showChargeConfig fills the promotion title and the grid; the parent then reads getContentHeight
 * to size its pager, and getSelectedRechargeId and getChannel to submit a charge.
 */
package com.almefen.dating.page.financial;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.ChargeItemAdapter;
import com.almefen.dating.base.DynamicListFragment;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.rv.FastScrollGridLayoutManager;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.financial.ChargeConfig;
import com.almefen.dating.bean.financial.ChargeItemBean;
import com.almefen.dating.bean.financial.GoldCoinDataBean;
import com.almefen.dating.room.ChargeView;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.enumeration.common.EChargeChannel;

public class ChargeItemFragment extends DynamicListFragment<FastScrollGridLayoutManager, ChargeItemAdapter, com.almefen.dating.room.ChargePresenter> implements ChargeView {


    @BindView(R.id.tv_charge_promotion)
    TextView tvChargePromotion;

    /**
     * Stays null when the stored code matches no EChargeChannel value, which makes the parent
     * abort submission.
     */
    private EChargeChannel channel;

    private void showPromotionTitle(String title) {
        if (NullCheckUtils.isNullOrEmpty(title)) {
            tvChargePromotion.setVisibility(View.GONE);
            return;
        }
        tvChargePromotion.setVisibility(View.VISIBLE);
        tvChargePromotion.setText(title);
    }

    public static ChargeItemFragment newInstance(int channelCode) {
        Bundle bundle = new Bundle();
        bundle.putInt(EArgsKey.KEY_DATA.getKey(), channelCode);
        ChargeItemFragment fragment = new ChargeItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public EChargeChannel getChannel() {
        return channel;
    }

    /**
     * Grid height plus dp_46 for the promotion title when it is visible; a 600 px grid with dp_46
     * resolving to 138 px gives 738. Before the adapter exists it returns 0.
     */
    public float getContentHeight() {

        if (adapter == null) {
            return 0;
        }
        return ((ChargeItemAdapter) adapter).getGridHeight() + (tvChargePromotion.getVisibility() == View.VISIBLE ? getDim(R.dimen.dp_46) : 0);
    }

    /**
     * Returns -1 when there is no adapter, no selection, or the selected item is not a
     * ChargeItemBean.
     */
    public int getSelectedRechargeId() {
        if (adapter == null) {
            return -1;
        }
        ChargeItemAdapter adapter = (ChargeItemAdapter) this.adapter;
        if (adapter.getSelectedData() == null) {
            return -1;
        }
        if (!(adapter.getSelectedData() instanceof ChargeItemBean)) {
            return -1;
        }
        return ((ChargeItemBean) adapter.getSelectedData()).getRechargeId();
    }

    @Override
    protected ChargeItemAdapter requestAdapter() {
        return new ChargeItemAdapter(activity, baseListRecyclerView);
    }

    @Override
    protected FastScrollGridLayoutManager requestLayoutManager() {
        return new FastScrollGridLayoutManager(activity, 3);
    }

    @Override
    public void showChargeConfig(ChargeConfig chargeConfig) {

        // An empty title hides the promotion line, which also removes its share from
        // getContentHeight.
        showPromotionTitle(chargeConfig.getPromotionTitle());
        simpleLoadList(simpleProcessData(ViewHolderDictionary.VH_CODE_CHARGE_ITEM.ordinal(), chargeConfig.getList()));
    }


    @Override
    protected int requestLayoutRes() {
        return R.layout.fragment_charge_item;
    }


    @Override
    protected boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    protected boolean isRefreshEnable() {
        return false;
    }

    @Override
    protected boolean isRefreshJust1Time() {
        return false;
    }

    @Override
    protected void doYourJobsAfterInitList() {
        // Each page has a presenter of its own, told this page's channel, separate from the
        // parent's.
        bindPresenter(new ChargePresenter(this));
        mPresenter.selectChargeChannel(channel);
        setRecyclerViewStartAndEndMargin(R.dimen.dp_8_5);
    }

    /**
     * Balance and errors are shown by the parent; this page ignores them.
     */
    @Override
    public void showGoldCoins(GoldCoinDataBean data) {

    }

    @Override
    protected void doYourJobsBeforeInitList() {
        showTransBackground();
    }

    @Override
    protected void getArgumentData(Bundle bundle) {
        // getInt yields 0 when the key is missing; if several channels share a code, the last
        // match in enum order wins.
        int code = bundle.getInt(EArgsKey.KEY_DATA.getKey());
        for (EChargeChannel channel : EChargeChannel.values()) {
            if (channel.getCode() == code) {

                this.channel = channel;
            }
        }
    }

    @Override
    protected void setListenerOnAdapter() {
        adapter.setOnItemClickListener(new BaseMultiListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    @Override
    public void showChargeError(String errorMsg) {

    }
}
