/*
 * Withdraw form: it loads a tip for the withdraw type from the arguments, then checks the account,
 * name and amount and asks for confirmation in a dialog before calling the presenter. The submit
 * button is disabled on each click and re-enabled on a failed check, on dialog dismissal or on
 * onWithdrawFailed. onWithdrawSuccess closes the activity instead. The presenter reports back
 * through the WithdrawView methods.
 */
package com.almefen.dating.page.financial;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.financial2.WithdrawView;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.RichTextOptionBean;
import com.almefen.dating.bean.financial.WithdrawTipBean;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.util.RichTextUtils;
import com.almefen.dating.widget.component.view.BreadCrumb;

import razerdp.basepopup.BasePopupWindow;

/**
 * 提现
 */
public class WithdrawFragment extends BaseFragment<com.almefen.dating.financial2.WithdrawPresenter> implements WithdrawView {

    @BindView(R.id.bc_withdraw)
    BreadCrumb bcWithdraw;
    @BindView(R.id.tv_withdraw_remind)
    TextView tvWithdrawRemind;
    @BindView(R.id.et_withdraw_account)
    EditText etWithdrawAccount;
    @BindView(R.id.et_withdraw_name)
    EditText etWithdrawName;
    @BindView(R.id.et_withdraw_money)
    EditText etWithdrawMoney;
    @BindView(R.id.tv_withdraw_tip)
    TextView tvWithdrawTip;
    @BindView(R.id.tv_withdraw_submit)
    TextView tvWithdrawSubmit;

    /**
     * Read from KEY_TYPE in init and passed unchanged to getWithdrawTip and submitWithdraw.
     */
    private int withdrawType;

    public static WithdrawFragment newInstance(String type) {
        WithdrawFragment fragment = new WithdrawFragment();
        Bundle args = new Bundle();
        // Integer.parseInt throws NumberFormatException if type is null or not a decimal integer.
        args.putInt(EArgsKey.KEY_TYPE.getKey(), Integer.parseInt(type));
        fragment.setArguments(args);
        return fragment;
    }

    // 显示提现提示
    @Override
    public void showWithdrawTip(WithdrawTipBean tipBean) {
        // The highlight range and colour come from the bean. Color.parseColor throws
        // IllegalArgumentException for a colour string it cannot parse.
        RichTextUtils.setRichTextVarargs(tvWithdrawRemind, tipBean.getMemo(),
                new RichTextOptionBean(tipBean.getMemoHighlightStart(), tipBean.getMemoHighlightEnd(), Color.parseColor(tipBean.getMemoHighlightColor())));
        tvWithdrawTip.setText(tipBean.getTips());
        dismissLoading();
    }

    // 提交提现
    @OnClick(R.id.tv_withdraw_submit)
    public void onViewClicked() {
        // Disabling the button first stops repeated submissions while a check, dialog or request
        // is pending.
        tvWithdrawSubmit.setClickable(false);
        submitWithdraw();
    }

    @Override
    public void onWithdrawFailed() {
        dismissLoading();
        tvWithdrawSubmit.setClickable(true);
    }

    @Override
    public void onWithdrawSuccess() {
        dismissLoading();
        toast("提现申请提交成功");
        activity.finish();
    }

    /**
     * 提交提现
     */
    private void submitWithdraw() {
        String account = etWithdrawAccount.getText().toString();
        String name = etWithdrawName.getText().toString();
        String money = etWithdrawMoney.getText().toString();
        // The checks run in the order account, name, amount. The first empty field shows a toast,
        // re-enables the button and stops.
        if (NullCheckUtils.isNullOrEmpty(account)) {
            toast("请输入支付宝账号");
            tvWithdrawSubmit.setClickable(true);
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(name)) {
            toast("请输入真实姓名");
            tvWithdrawSubmit.setClickable(true);
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(money)) {
            toast("请输入提现金额");
            tvWithdrawSubmit.setClickable(true);
            return;
        }
        // The dialog repeats the entered values. Confirm shows loading and calls the presenter,
        // while the cancel listener is null.
        BaseMessageDialog dialog = new BaseMessageDialog(activity, "即将提现至您的账户", "支付宝账号："
                + account + "\n真实姓名：" + name + "\n提现金额：" + money + "元", "确认", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading("提交中");
                mPresenter.submitWithdraw(account, name, money, withdrawType);
            }
        }, null);
        // The button comes back on any dismissal, confirmed or not. The presenter callbacks then
        // handle the loading indicator.
        dialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvWithdrawSubmit.setClickable(true);
            }
        });
        dialog.showPopupWindow();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_withdraw;
    }

    @Override
    protected void init(View root_view) {
        Bundle args = getArguments();
        // getArguments returns null when no arguments were set, so this line expects the fragment
        // to have been created through newInstance.
        withdrawType = args.getInt(EArgsKey.KEY_TYPE.getKey());
        bindPresenter(new WithdrawPresenter(this));
        bcWithdraw.showRightText("提现记录", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Jumper.openWithdrawHistoryActivity(activity);
            }
        });
        // The tip request starts at init, and showWithdrawTip dismisses the loading state once the
        // tip arrives.
        mPresenter.getWithdrawTip(withdrawType);
    }
}
