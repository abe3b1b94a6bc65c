/*
 * Bottom popup whose password field switches on developer logging. Each text change is compared,
 * ignoring case, with a fixed string. On a match the logging preference is enabled, the log
 * utility's loggable state is reset, a toast confirms and the popup closes. The keyboard is shown
 * automatically and is not hidden by this popup.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.EditText;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.util.BaseLogUtils;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.base.util.SpUtil;
import com.almefen.dating.dialog.base.BasePopupDialog;

public class OpenLoggableDialog extends BasePopupDialog {

    public OpenLoggableDialog(Context context) {
        super(context);
        setKeyboardAdaptive(true);
        setAutoShowKeyboard(true);
        onCreateContentView();
    }

    @BindView(R.id.tv_pwd)
    EditText tvPwd;

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_open_loggable;
    }

    @Override
    protected void init() {
        tvPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Null or empty text is ignored. The match is checked on every change, so no
                // submit button is needed.
                if (s == null || NullCheckUtils.isNullOrEmpty(s.toString())) {
                    return;
                }
                if (s.toString().equalsIgnoreCase("<DEV_MODE_PASSWORD>")) {
                    SpUtil.openLoggerEnable(context);
                    BaseLogUtils.resetLoggable(context);
                    toast("开启开发者模式");
                    dismiss();
                }
            }
        });
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim1();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim1();
    }

    @Override
    public void showPopupWindow() {
        setPopupGravity(Gravity.BOTTOM);
        super.showPopupWindow();
    }

    @Override
    protected boolean isHideKeyboard() {
        // Returning false stops the base dialog from hiding the keyboard.
        return false;
    }
}
