/*
 * Popup for setting an initial password, shown centred on screen. The user confirms with the
 * confirm label or with the keyboard's Done action, and both paths end in submitPassword. An empty
 * entry is rejected with a toast. Otherwise the text goes to the presenter's initPassword, and the
 * presenter reports back through showPasswordSet, which toasts success and closes the popup. The
 * close icon dismisses without submitting anything.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.room.UserReportPresenter;
import com.almefen.dating.room.UserReportView;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.dialog.base.BasePopupDialog;
import com.almefen.dating.dialog.presenter.InitPwdPresenter;

public class InitPwdDialog extends BasePopupDialog<UserReportPresenter> implements UserReportView {

    public InitPwdDialog(Context context) {
        super(context);
        this.onCreateContentView();
    }

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;


    /**
     * Reads the field at submit time, so a null or empty entry stops here with a prompt toast and
     * nothing is sent.
     */
    private void submitPassword() {
        String pwd = etPwd.getText().toString();
        if (NullCheckUtils.isNullOrEmpty(pwd)) {
            toast("请输入密码");
            return;
        }
        presenter.initPassword(pwd);
    }


    @Override
    public void showPasswordSet() {
        toast("设置成功");
        dismiss();
    }

    @Override
    protected void init() {
        bindPresenter(new InitPwdPresenter(this));
        // Done on the soft keyboard goes through the confirm view's click listener instead of
        // calling submitPassword directly, so both paths share the same debounced handling.
        etPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    tvConfirm.callOnClick();
                }
                // Returning false leaves the editor action to the default handling as well.
                return false;
            }
        });
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_init_pwd;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim1();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim1();
    }

    @OnClick({R.id.iv_close, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close: {
                this.dismiss();
                break;
            }
            case R.id.tv_confirm: {
                this.submitPassword();
                break;
            }
        }
    }

    @Override
    public void showPopupWindow() {
        setPopupGravity(Gravity.CENTER);
        super.showPopupWindow();
    }
}
