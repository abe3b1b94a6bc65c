/*
 * Shows the last cancellation step: explanation entries from a JSON status passed in the
 * arguments, plus buttons that withdraw or confirm the application. onCreateView binds the views
 * and then parses the arguments, which fills accountStatus and builds the list. Confirming either
 * cancels the account at once or first shows the alert dialog carried in the status. A successful
 * cancellation logs out through TimLoginHelper and then UserLoginHelper. Withdrawing calls
 * cancelAccountCancellation and finishes the activity without waiting for a result.
 */
package com.almefen.dating.page.security;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.json.Json;
import com.almefen.dating.adapter.AcExplanationAdapter;
import com.almefen.dating.adapter.decoration.FirstItemTopDecoration;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.account.AccountCancellationAlertBean;
import com.almefen.dating.bean.account.AccountCancellationExplanationBean;
import com.almefen.dating.bean.account.AccountCancellationStatusBean;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.util.gift.AccountCancellationManager;
import com.almefen.dating.util.helper.TimLoginHelper;
import com.almefen.dating.util.helper.UserLoginHelper;
import com.almefen.dating.util.image.Toaster;

import java.util.ArrayList;
import java.util.List;

public class AcConfirmFragment extends BaseFragment {

    @BindView(R.id.rv_ac_confirm_explanation)
    RecyclerView rvAcConfirmExplanation;
    /**
     * Parsed from the arguments; it stays null when there are no arguments, since loadArguments
     * returns before parsing.
     */
    private AccountCancellationStatusBean accountStatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ac_confirm, container, false);
        // Binding must come before loadArguments because initView uses rvAcConfirmExplanation.
        unbinder = ButterKnife.bind(this, view);
        loadArguments();
        return view;
    }

    /**
     * Failure only hides the loading dialog and shows no message. On success the toast comes
     * first, then the logouts in the order TimLoginHelper, then UserLoginHelper.
     */
    private void cancelAccount() {
        showLoading("提交中");
        AccountCancellationManager.getInstance().confirmCancellation(new DataCallback() {
            @Override
            public void onFailed(String errorMsg) {
                dismissLoading();
            }

            @Override
            public void onSuccess(Object data) {
                Toaster.showShortToast("账号注销成功");
                dismissLoading();
                TimLoginHelper.logout();
                UserLoginHelper.logout();
            }
        });
    }

    private void loadArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            Logger.attention(TAG, "args is null");
            return;
        }
        // Reads back the JSON string that newInstance stored under the same KEY_DATA key.
        accountStatus = Json.fromJson(arguments.getString(EArgsKey.KEY_DATA.getKey()), AccountCancellationStatusBean.class);
        initView();
    }

    /**
     * Each explanation becomes one list item tagged with the ACCOUNT_CANCELLATION_EXPLANATION view
     * type, so the adapter builds the same kind of holder for all of them. Three explanations give
     * three items, and a null or empty list gives an empty list, never null.
     */
    private List<MultiListItemDataWrapper> buildExplanationItems(List<AccountCancellationExplanationBean> explanations) {
        if (NullCheckUtils.isNullOrEmpty(explanations)) {
            return new ArrayList<>();
        }
        List<MultiListItemDataWrapper> items = new ArrayList<>();
        for (AccountCancellationExplanationBean explanation : explanations) {
            items.add(new MultiListItemDataWrapper(ViewHolderDictionary.ACCOUNT_CANCELLATION_EXPLANATION.ordinal(), explanation));
        }
        return items;
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        AcExplanationAdapter adapter = new AcExplanationAdapter(buildExplanationItems(accountStatus.getWords()), activity, rvAcConfirmExplanation);
        rvAcConfirmExplanation.setLayoutManager(layoutManager);
        rvAcConfirmExplanation.setAdapter(adapter);
        rvAcConfirmExplanation.addItemDecoration(new FirstItemTopDecoration());
    }

    /**
     * Stores the status JSON unparsed; it is parsed only when the view is created.
     */
    public static AcConfirmFragment newInstance(String explanation) {
        AcConfirmFragment fragment = new AcConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EArgsKey.KEY_DATA.getKey(), explanation);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.tv_ac_confirm_cancel, R.id.tv_ac_confirm_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ac_confirm_cancel:
                // 撤销注销申请
                AccountCancellationManager.getInstance().cancelAccountCancellation();
                activity.finish();
                break;
            case R.id.tv_ac_confirm_confirm:
                // 确认注销
                AccountCancellationAlertBean alertBean = accountStatus.getAlert();
                // Without an alert the account is cancelled straight away; with one, the dialog's
                // title, text and both button labels all come from the alert.
                if (alertBean == null) {
                    cancelAccount();
                    return;
                }

                // The first listener withdraws the application and leaves the page, like the
                // cancel button; the second goes on to cancelAccount.
                new BaseMessageDialog(activity, alertBean.getTitle(),
                        alertBean.getDesc(), alertBean.getCancel(),
                        alertBean.getConfirm(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AccountCancellationManager.getInstance().cancelAccountCancellation();
                        activity.finish(); // 撤销注销申请，退出页面
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelAccount();
                    }
                }).showPopupWindow();
                break;
            default:
                break;
        }
    }

}
