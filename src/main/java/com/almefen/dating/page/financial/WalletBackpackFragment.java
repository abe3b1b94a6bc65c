/*
 * Backpack tab of the wallet, showing owned gifts in a three-column grid with pull-to-refresh and
 * no paging. Each data request from the list base calls the presenter's getGiftList. The answer
 * comes back through showGiftList, which writes the summed gift count to the header and then hands
 * the gifts to the list.
 */
package com.almefen.dating.page.financial;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.WalletBackpackListAdapter;
import com.almefen.dating.base.DynamicListFragment;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.gift.GiftItemBean;
import com.almefen.dating.financial2.GiftPresenter;
import com.almefen.dating.financial2.GiftView;

import java.util.List;

public class WalletBackpackFragment extends DynamicListFragment<GridLayoutManager, WalletBackpackListAdapter, GiftPresenter> implements GiftView {
    @BindView(R.id.tv_backpack_count)
    TextView tvBackpackCount;

    @Override
    public void showGiftList(List<GiftItemBean> gifts) {
        // A null or empty list shows 0 but still goes through simpleLoadList below, so the grid
        // also receives the empty result.
        if (NullCheckUtils.isNullOrEmpty(gifts)) {
            tvBackpackCount.setText(String.valueOf(0));
        } else {
            //计算总数值
            int count = 0;
            // The header counts pieces, not kinds: gifts with counts 2, 3 and 5 give 10.
            for (GiftItemBean gift : gifts) {
                count += gift.getCount();
            }
            tvBackpackCount.setText(String.valueOf(count));
        }
        // Each gift is wrapped with the WALLET_BACKPACK_GIFT holder type before being loaded into
        // the list.
        simpleLoadList(simpleProcessData(ViewHolderDictionary.WALLET_BACKPACK_GIFT, gifts));
    }

    @Override
    protected int requestLayoutRes() {
        return R.layout.fragment_backpack;
    }

    @Override
    protected GridLayoutManager requestLayoutManager() {
        // Three cells per row.
        return new GridLayoutManager(activity, 3);
    }

    @Override
    protected WalletBackpackListAdapter requestAdapter() {
        return new WalletBackpackListAdapter(activity, baseListRecyclerView);
    }

    @Override
    protected boolean isRefreshEnable() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        // With paging off, the list shows exactly what one getGiftList response holds.
        return false;
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        showTransBackground();
        // Bound before the list is set up, since onDataRequest calls mPresenter.
        bindPresenter(new CommonGiftPresenter(this));
    }

    @Override
    protected void doYourJobsAfterInitList() {

    }

    @Override
    protected void onDataRequest(Callback callback) {
        // The base class handles the callback first; the list data itself arrives later through
        // showGiftList.
        super.onDataRequest(callback);
        mPresenter.getGiftList();
    }

    @Override
    protected boolean isRefreshJust1Time() {
        return false;
    }

    @Override
    protected void setListenerOnAdapter() {

    }

    @Override
    protected void getArgumentData(Bundle argumentBundle) {

    }
}
