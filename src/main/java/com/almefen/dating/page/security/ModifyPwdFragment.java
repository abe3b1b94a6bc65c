/*
 * Runs a password screen in one of two modes, setting a first password or changing an existing
 * one, chosen by an integer argument that indexes EModifyPwdType. newInstance stores the mode.
 * onCreateView binds the views and a presenter, and initArguments then reads the mode and lays out
 * the fields. Tapping save checks the inputs locally and only then calls the presenter, which
 * reports success through showPasswordSet or showPasswordChanged; both close the activity.
 */
package com.almefen.dating.page.security;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.phone.PhoneVerifyPresenter;
import com.almefen.dating.phone.PhoneVerifyView;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.enumeration.EModifyPwdErr;
import com.almefen.dating.enumeration.EModifyPwdType;
import com.almefen.dating.widget.component.view.BreadCrumb;

public class ModifyPwdFragment extends BaseFragment<PhoneVerifyPresenter>
implements PhoneVerifyView{

    @BindView(R.id.bc_modify_pwd)
    BreadCrumb bcModifyPwd;
    @BindView(R.id.et_modify_pwd_old)
    EditText etModifyPwdOld;
    @BindView(R.id.et_modify_pwd_new_pwd)
    EditText etModifyPwdNewPwd;
    @BindView(R.id.et_modify_pwd_new_pwd2)
    EditText etModifyPwdNewPwd2;
    @BindView(R.id.divider_modify_pwd_old)
    View dividerModifyPwdOld;
    @BindView(R.id.divider_modify_pwd_new)
    View dividerModifyPwdNew;
    @BindView(R.id.divider_modify_pwd_confirm)
    View dividerModifyPwdConfirm;
    @BindView(R.id.tv_modify_pwd_save)
    TextView tvModifyPwdSave;

    /**
     * Stays null when the arguments are missing or lack the key, and in that case initView never
     * runs.
     */
    private EModifyPwdType type;

    public static ModifyPwdFragment newInstance(String type) {
        ModifyPwdFragment fragment = new ModifyPwdFragment();
        Bundle args = new Bundle();
        // The string must parse as an integer, since a non-numeric value throws
        // NumberFormatException here; the value is kept as an EModifyPwdType ordinal.
        args.putInt(EArgsKey.KEY_TYPE.getKey(), Integer.valueOf(type));
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.tv_modify_pwd_save)
    public void onViewClicked() {
        // validatePassword only reads the fields, so the two calls give the same result; any error
        // shows a toast and stops the save.
        if (validatePassword() != null) {
            switch (validatePassword()) {
                case EMPTY_1:
                    // In the setup mode the empty-field message asks for a password rather than a
                    // new password.
                    if (type == EModifyPwdType.INITIAL_PWD) {
                        toast("请输入密码");
                        break;
                    }
                    toast("请输入新密码");
                    break;
                case EMPTY_2:
                    toast("请再次输入密码");
                    break;
                case NOT_MATCH:
                    toast("您前后两次输入的密码不同，请重新输入");
                    break;
                case LENGTH_TOO_SHORT_2:
                case LENGTH_TOO_SHORT_1:
                    toast("您输入的密码过短");
                    break;
                case LENGTH_TOO_LONG_1:
                case LENGTH_TOO_LONG_2:
                    toast("您输入的密码过长");
                    break;
                    default:
                        break;
            }
            return;
        }
        switch (type) {
            case INITIAL_PWD:
                showLoading("保存中");
                mPresenter.initPassword(etModifyPwdNewPwd.getText().toString());
                break;
            case MODIFY_PWD:
                // The old password is checked after the new ones, so errors in the new fields are
                // reported first.
                if (!hasOldPassword()) {
                    toast("请输入原密码");
                    return;
                }
                showLoading("保存中");
                mPresenter.changePassword(etModifyPwdOld.getText().toString(),
                        etModifyPwdNewPwd.getText().toString());
                break;
                default:
                    break;
        }
    }

    // 初始化参数和初始化视图
    private void initArguments() {
        if (getArguments() == null) {
            Logger.attention(TAG, "args is null");
            return;
        }
        // A missing key yields -1.
        int type = getArguments().getInt(EArgsKey.KEY_TYPE.getKey(), -1);
        if (type == -1) {
            Logger.attention(TAG, "EModifyPwdType is unexpected.");
            return;
        }
        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
        this.type = EModifyPwdType.values()[type];
        initView();
    }

    /**
     * Returns null when both entries are valid. The checks run in order: empty first field, empty
     * second field, mismatch, then length, so a length error is only reported for two matching
     * entries. Lengths 6 to 20 pass: "abc12" twice gives LENGTH_TOO_SHORT_1, "abc123" twice
     * passes, and 21 characters give LENGTH_TOO_LONG_1.
     */
    private EModifyPwdErr validatePassword() {
        String pwd1 = etModifyPwdNewPwd.getText().toString();
        String pwd2 = etModifyPwdNewPwd2.getText().toString();
        if (NullCheckUtils.isNullOrEmpty(pwd1)) {
            return EModifyPwdErr.EMPTY_1;
        }
        if (NullCheckUtils.isNullOrEmpty(pwd2)) {
            return EModifyPwdErr.EMPTY_2;
        }
        if (!pwd2.equals(pwd1)) {
            return EModifyPwdErr.NOT_MATCH;
        }
        if (pwd1.length() < 6) {
            return EModifyPwdErr.LENGTH_TOO_SHORT_1;
        }
        if (pwd2.length() < 6) {
            return EModifyPwdErr.LENGTH_TOO_SHORT_2;
        }
        if (pwd1.length() > 20) {
            return EModifyPwdErr.LENGTH_TOO_LONG_1;
        }
        if (pwd2.length() > 20) {
            return EModifyPwdErr.LENGTH_TOO_LONG_2;
        }
        return null;
    }

    private boolean hasOldPassword() {
        String password = etModifyPwdOld.getText().toString();
        if (NullCheckUtils.isNullOrEmpty(password)) {
            return false;
        }
        return true;
    }

    private void setSaveEnabled(boolean enabled) {
        // 若enable,设置按钮可点击,背景要为彩色
        tvModifyPwdSave.setClickable(enabled);
        tvModifyPwdSave.setBackground(getDrawable(enabled
                ? R.drawable.bg_common_gradient_btn_normal
                : R.drawable.bg_stroke_color_negative_radius));
        tvModifyPwdSave.setTextColor(getColor(enabled
                ? R.color.colorTextGradientBtnNormal
                : R.color.colorTextGradientBtnDisable));
    }

    private void initView() {
        switch (type) {
            case INITIAL_PWD:
                bcModifyPwd.setTitle("设置密码");
                // The old-password field and its divider are hidden, and the text watcher then
                // ignores the old field because it checks its visibility.
                dividerModifyPwdOld.setVisibility(View.GONE);
                etModifyPwdOld.setVisibility(View.GONE);
                etModifyPwdNewPwd.setHint("请输入密码");
                etModifyPwdNewPwd2.setHint("再次输入密码");
                break;
            case MODIFY_PWD:
                bcModifyPwd.setTitle("修改密码");
                // The right-hand text opens the forgot-password screen.
                bcModifyPwd.showRightText("忘记密码", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Jumper.openForgotPwdActivity(activity);
                    }
                });
                bcModifyPwd.setRightTextStyle(getColor(R.color.colorTextAccent),
                        getDim(R.dimen.sp_13));
                break;
            default:
        }
        // textwatcher
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                boolean enable = true;
                if (NullCheckUtils.isNullOrEmpty(etModifyPwdNewPwd.getText().toString())
                        || NullCheckUtils.isNullOrEmpty(etModifyPwdNewPwd2.getText().toString())) {
                    enable = false;
                }
                if (enable && etModifyPwdOld.getVisibility() == View.VISIBLE) {
                    if (NullCheckUtils.isNullOrEmpty(etModifyPwdOld.getText().toString())) {
                        enable = false;
                    }
                }
                setSaveEnabled(enable);

            }
        };
        etModifyPwdOld.addTextChangedListener(textWatcher);
        etModifyPwdNewPwd.addTextChangedListener(textWatcher);
        etModifyPwdNewPwd2.addTextChangedListener(textWatcher);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modify_pwd, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Views and the presenter are set up before initArguments, which reads the mode and then
        // configures the bound views.
        bindPresenter(new SetPasswordPresenter(this));
        initArguments();
        return view;
    }

    @Override
    public void showPasswordSet() {
        // Both success callbacks close the hosting activity after the toast.
        toast("密码设置成功");
        activity.finish();
    }

    @Override
    public void showPasswordChanged() {
        toast("密码修改成功");
        activity.finish();
    }
}
