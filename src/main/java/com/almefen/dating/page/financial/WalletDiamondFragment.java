/*
 * Diamond wallet tab showing the balance, up to two link buttons and a list of info rows with an
 * optional exchange module. Setup shows the balance that fetchDiamondBalance returns at once, lets
 * its callback overwrite it, and requests getDiamondWallet. The answer reaches showDiamondWallet,
 * which fills the header and rebuilds the list. When the exchange module is present, tip requests
 * from setup and adapter callbacks feed showExchangeTip. A confirmed exchange reloads the whole
 * wallet, as does every resume after the first.
 */
package com.almefen.dating.page.financial;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.DiamondExchangeAdapter;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.DynamicListFragment;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.OnClickedDataListener;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.common.ServerBtnBean;
import com.almefen.dating.bean.financial.DiamondDataBean;
import com.almefen.dating.bean.financial.DiamondWalletBean;
import com.almefen.dating.bean.financial.ExchangeTipBean;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.enumeration.EExchangeType;
import com.almefen.dating.financial2.DiamondWalletPresenter;
import com.almefen.dating.financial2.DiamondWalletView;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.helper.SchemeHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 钻石钱包
 */
public class WalletDiamondFragment extends DynamicListFragment<LinearLayoutManager, DiamondExchangeAdapter, DiamondWalletPresenter> implements DiamondWalletView {

    @BindView(R.id.tv_diamond_balance)
    TextView tvDiamondBalance;
    @BindView(R.id.tv_diamond_btn2)
    TextView tvDiamondBtn2;
    @BindView(R.id.tv_diamond_btn1)
    TextView tvDiamondBtn1;
    /**
     * 外链
     */
    private List<ServerBtnBean> buttonLinks;

    @Override
    public void showDiamondWallet(DiamondWalletBean diamondWallet) {
        //刷新余额和按钮
        updateBalanceAndButtons(diamondWallet.getDiamond());
        //初始化列表
        showWalletList(diamondWallet);
    }

    private void updateBalanceAndButtons(DiamondDataBean bean) {
        // A null diamond block leaves the balance, buttons and buttonLinks as they were.
        if (bean == null) {
            return;
        }
        tvDiamondBalance.setText(String.valueOf(bean.getCount()));
        //处理按钮，最多两个
        tvDiamondBtn1.setVisibility(View.GONE);
        tvDiamondBtn2.setVisibility(View.GONE);
        // Both buttons are hidden first and then shown per link, so a response with fewer links
        // hides the extra one: three links show the first two titles, and one link shows only
        // tvDiamondBtn1.
        if (!NullCheckUtils.isNullOrEmpty(bean.getLinks())) {
            for (int i = 0; i < Math.min(2, bean.getLinks().size()); i++) {
                if (i == 0) {
                    tvDiamondBtn1.setVisibility(View.VISIBLE);
                    tvDiamondBtn1.setText(bean.getLinks().get(i).getTitle());
                } else if (i == 1) {
                    tvDiamondBtn2.setVisibility(View.VISIBLE);
                    tvDiamondBtn2.setText(bean.getLinks().get(i).getTitle());
                }
            }
        }
        // The whole list is kept, even if it is longer than two or null; onViewClicked maps button
        // 1 to index 0 and button 2 to index 1.
        buttonLinks = bean.getLinks();
    }

    private void showWalletList(DiamondWalletBean diamondWallet) {
        if (diamondWallet == null) {
            return;
        }
        // Rows go in a fixed order, withdraw tips, then commission note, then exchange module,
        // each only when present, and replace the adapter's data in one call.
        List<MultiListItemDataWrapper> wrapperList = new ArrayList<>();
        if (diamondWallet.getWithdrawTips() != null) {
            //提现说明
            wrapperList.add(new MultiListItemDataWrapper(ViewHolderDictionary.WALLET_DIAMOND_WITHDRAW, diamondWallet.getWithdrawTips()));
        }
        if (diamondWallet.getPercent() != null) {
            //抽成比例说明
            wrapperList.add(new MultiListItemDataWrapper(ViewHolderDictionary.WALLET_DIAMOND_PERCENT, diamondWallet.getPercent()));
        }
        // The exchange row starts from a placeholder tip and is filled when the tip requested here
        // comes back through showExchangeTip.
        if (diamondWallet.isShowExchangeModule()) {
            //兑换模块
            wrapperList.add(new MultiListItemDataWrapper(ViewHolderDictionary.WALLET_DIAMOND_EXCHANGE, new ExchangeTipBean(true)));
            //请求兑换提示
            mPresenter.getExchangeTip(EExchangeType.DIAMOND_2_GOLD_COINS, "");
        }
        adapter.refreshData(wrapperList);
    }

    @Override
    protected int requestLayoutRes() {
        return R.layout.fragment_diamond_wallet;
    }

    @Override
    protected LinearLayoutManager requestLayoutManager() {
        return new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
    }

    @Override
    protected DiamondExchangeAdapter requestAdapter() {
        return new DiamondExchangeAdapter(activity, baseListRecyclerView);
    }

    @Override
    protected boolean isRefreshEnable() {
        // Pull-to-refresh is off; reloads come from onResume and onExchangeSuccess instead.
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
    protected void doYourJobsBeforeInitList() {
        showTransBackground();
        // Bound before anything calls mPresenter, including getDiamondWallet at the end of this
        // method.
        bindPresenter(new com.almefen.dating.page.financial.DiamondWalletPresenter(this));
        //刷新钻石余额
        tvDiamondBalance.setText(String.valueOf(UserInfoManager.getInstance().fetchDiamondBalance(new DataCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // The callback may arrive after the view is gone, so it updates the balance only
                // while isSafeInvoke holds; until then the value returned synchronously by
                // fetchDiamondBalance stays shown.
                if (!isSafeInvoke()) {
                    return;
                }
                tvDiamondBalance.setText(String.valueOf(data));
            }

            @Override
            public void onFailed(String msg) {
                // A failed fetch only logs, keeping whatever balance is already shown.
                Logger.wtf("WalletDiamondFragment->onFailed", msg);
            }
        })));
        mPresenter.getDiamondWallet();
    }

    @Override
    protected void doYourJobsAfterInitList() {

    }


    @OnClick({R.id.tv_diamond_btn2, R.id.tv_diamond_btn1})
    public void onViewClicked(View view) {
        // Clicks before any wallet response with links do nothing.
        if (NullCheckUtils.isNullOrEmpty(buttonLinks)) {
            return;
        }
        switch (view.getId()) {
            //按钮链接跳转
            case R.id.tv_diamond_btn1:
                SchemeHandler.INSTANCE.handleUrl(activity, buttonLinks.get(0).getUrl());
                break;
            case R.id.tv_diamond_btn2:
                // Button 2 checks the size because buttonLinks may hold a single link.
                if (buttonLinks.size() < 2) {
                    return;
                }
                SchemeHandler.INSTANCE.handleUrl(activity, buttonLinks.get(1).getUrl());
                break;
            default:
                break;
        }
    }

    @Override
    protected void setListenerOnAdapter() {
        //点击兑换
        adapter.setClickListener(new OnClickedDataListener<String>() {
            @Override
            public void onClick(String data) {
                // The adapter's exchange click hands over the amount string, which goes to the
                // confirm dialog before anything is sent.
                confirmDiamondExchange(data);
            }
        });
        //回调刷新数据
        adapter.setSuccessCallback(new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The string from the adapter's success callback is sent as the amount for a fresh
                // diamond-to-gold tip, but only while the fragment can still be updated.
                if (isSafeInvoke()) {
                    mPresenter.getExchangeTip(EExchangeType.DIAMOND_2_GOLD_COINS, data);
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    @Override
    protected void getArgumentData(Bundle argumentBundle) {

    }

    private void confirmDiamondExchange(String data) {
        new BaseMessageDialog(activity, "确定要把" + data + "钻石兑换成金币吗？", "一经兑换，不可撤销", "确认", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the same amount string shown in the dialog; the result returns through
                // onExchangeSuccess.
                mPresenter.exchange(EExchangeType.DIAMOND_2_GOLD_COINS, data);
            }
        }, null).showPopupWindow();
    }

    @Override
    public void showExchangeTip(ExchangeTipBean tip) {
        // Tip responses that arrive after the view is gone, and null tips, are dropped.
        if (!isSafeInvoke()) {
            return;
        }
        if (tip == null) {
            return;
        }
        //添加数据
        adapter.refreshExchangeTip(tip);
    }

    /**
     * Success reloads the whole wallet, which rebuilds the list and requests the exchange tip
     * again, so both the balance and the module are refreshed.
     */
    @Override
    public void onExchangeSuccess() {
        //刷新数据
        mPresenter.getDiamondWallet();
    }


    /**
     * The first onResume is skipped and later ones reload the wallet; setup already requests it
     * once.
     */
    private boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            return;
        }
        // Checked because binding happens in the list setup, not in onResume.
        if (mPresenter != null) {
            mPresenter.getDiamondWallet();
        }
    }
}
