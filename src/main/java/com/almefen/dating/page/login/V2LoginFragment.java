/*
 * Runs one screen that serves password login, captcha login, forgot-password and reset-password,
 * picking the mode from a login page type inside a JSON argument. init parses that argument,
 * registers on EventBus and binds the presenter. It then lays out the widgets for the mode, sets
 * up the agreement text and attaches the input watchers, in that order, because the later steps
 * read the visibility that initView sets. Taps on the main button check the input, may ask for the
 * phone-state permission, show a loading indicator and call the presenter. The presenter answers
 * through the LoginView callbacks here, which open the next screen or close this one. EventBus
 * events from the captcha screen and the test-user chooser change pageData-driven flow and the
 * shared agreementChecked flag.
 */
package com.almefen.dating.page.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.MainApplication;
import com.almefen.dating.activity.HomeActivity;
import com.almefen.dating.login2.LoginPresenter;
import com.almefen.dating.login2.LoginView;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.config.AppConfig;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.BaseLogUtils;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.base.util.SpUtil;
import com.almefen.dating.bean.RichTextOptionBean;
import com.almefen.dating.bean.calling.CostQueryBean;
import com.almefen.dating.bean.event.ChooseUserEvent;
import com.almefen.dating.bean.event.VerifyCaptchaEvent;
import com.almefen.dating.bean.login.CaptchaPageDataBean;
import com.almefen.dating.bean.login.LoginPageDataBean;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.enumeration.EFunctionRemind;
import com.almefen.dating.enumeration.ELaunchPage;
import com.almefen.dating.enumeration.EShadowTextViewStyleTemp;
import com.almefen.dating.enumeration.common.EAppUrl;
import com.almefen.dating.enumeration.common.ECaptchaType;
import com.almefen.dating.enumeration.login.ECaptchaPageType;
import com.almefen.dating.enumeration.login.ELoginPageType;
import com.almefen.dating.util.helper.SchemeHandler;
import com.almefen.dating.util.helper.PermissionManager;
import com.almefen.dating.util.gift.AppSpCache;
import com.almefen.dating.util.gift.DeviceInfoManager;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.AppRestartUtils;
import com.almefen.dating.util.RichTextUtils;
import com.almefen.dating.util.RemindDialogUtils;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.ShadowTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements LoginView so that the presenter bound in init can send its results back to this
 * fragment.
 */
public class V2LoginFragment extends BaseFragment<LoginPresenter> implements LoginView {

    @BindView(R.id.iv_login_clear)
    ImageView ivLoginClear;
    @BindView(R.id.tv_login_title)
    TextView tvLoginTitle;
    @BindView(R.id.tv_login_sub_title)
    TextView tvLoginSubTitle;
    @BindView(R.id.tv_login_other_way)
    TextView tvLoginOtherWay;

    /**
     * initView sets whether these inputs are visible, and setupInputWatchers and
     * refreshSubmitButton act only on the visible ones.
     */
    @BindView(R.id.et_login_input_number)
    EditText etLoginInputNumber;
    @BindView(R.id.et_login_input_pwd)
    EditText etLoginInputPwd;
    @BindView(R.id.iv_login_show_pwd)
    ImageView ivLoginShowPwd;
    @BindView(R.id.tv_login_forgot)
    TextView tvLoginForgot;

    @BindView(R.id.tv_login_btn)
    ShadowTextView tvLoginBtn;
    @BindView(R.id.iv_login_agreement_checkbox)
    ImageView ivLoginAgreementCheckbox;
    @BindView(R.id.tv_login_agreement)
    TextView tvLoginAgreement;
    @BindView(R.id.bc_login)
    BreadCrumb bcLogin;

    /**
     * Parsed from the "param" argument in init and read by nearly every handler, so those handlers
     * depend on init having got past its argument check.
     */
    private LoginPageDataBean pageData;

    /**
     * Flipped by togglePasswordVisibility; the first toggle makes it true and switches the field
     * to plain text.
     */
    private boolean passwordVisible = false;
    /**
     * Starts unchecked. Tapping the checkbox or the agreement text flips it, a ChooseUserEvent
     * forces it true, and checkAgreement reads it before login and captcha-login requests.
     */
    private boolean agreementChecked = false;

    /**
     * Returns the flag unchanged. When it is false, this first hides the keyboard and then shows a
     * reminder anchored to the agreement text and checkbox, and the callers abort the request.
     */
    private boolean checkAgreement() {
        if (!agreementChecked) {
            hideKeyboard();
            RemindDialogUtils.showRemindDialogWithAnchor(EFunctionRemind.LOGIN, activity, null, tvLoginAgreement, ivLoginAgreementCheckbox);
        }
        return agreementChecked;
    }

    /**
     * The callback gets true only after the permission is granted and the IMEI is read. It gets
     * false on denial, cancel or error, and straight away when the cache says no reminder is due.
     * The click handlers that call this ignore the boolean and carry on either way.
     */
    private void requestPermission(Callback<Boolean> callback) {
        if (AppSpCache.getInstance().shouldRemindReadPhone()) {
            PermissionManager.getInstance().requestReadPhoneStatePermission(activity, new PermissionManager.PermissionCallback() {
                @Override
                public void onPermit() {
                    DeviceInfoManager.getInstance().readImei(activity);
                    callback.onSuccess(true);
                }

                @Override
                public void onDenied() {
                    callback.onSuccess(false);
                }

                @Override
                public void onAlert() {

                }

                @Override
                public void onCanceled() {
                    callback.onSuccess(false);
                }

                @Override
                public void onError(String msg) {
                    callback.onSuccess(false);
                }
            });
            // Recorded right after the request is issued rather than inside a callback, so the
            // mark is stored whatever the user answers.
            AppSpCache.getInstance().markReadPhoneRemind();
        } else {
            callback.onSuccess(false);
        }
    }

    /**
     * Does anything only while the checkbox is visible, which initView turns off for FORGOT_PWD
     * and RESET_PWD, so initView has to run first. It sets the checkbox icon from the flag and
     * attaches two styled, clickable spans to the fixed sentence. The first span opens the user
     * contract URL and the second opens the privacy policy URL.
     */
    private void setupAgreementText() {
        if (ivLoginAgreementCheckbox.getVisibility() == View.VISIBLE) {
            ivLoginAgreementCheckbox.setImageResource(agreementChecked ? R.mipmap.ic_common_checked : R.mipmap.ic_common_uncheck);
            List<RichTextOptionBean> list = new ArrayList<>();
            list.add(new RichTextOptionBean(5, 11, getColor(R.color.colorMainColor), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SchemeHandler.INSTANCE.handleUrl(activity, EAppUrl.URL_USER_CONTRACT.getUrl());
                }
            }));
            list.add(new RichTextOptionBean(12, 16, getColor(R.color.colorMainColor), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SchemeHandler.INSTANCE.handleUrl(activity, EAppUrl.URL_PRIVACY_POLICY.getUrl());
                }
            }));
            RichTextUtils.setRichTextList(tvLoginAgreement, "阅读并同意拾光用户协议、隐私政策", list);
        }
    }

    /**
     * One watcher is shared by both inputs and is attached only to the visible ones. Attaching it
     * before the prefill below means that setText already triggers refreshSubmitButton.
     */
    private void setupInputWatchers() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitButton();
            }
        };
        if (etLoginInputNumber.getVisibility() == View.VISIBLE) {
            etLoginInputNumber.addTextChangedListener(textWatcher);
        }
        if (etLoginInputPwd.getVisibility() == View.VISIBLE) {
            etLoginInputPwd.addTextChangedListener(textWatcher);
        }
        // A number passed in by the previous screen is prefilled. After 200 ms the button is
        // forced to the gold template and normal text color, overriding whatever the watcher set.
        // The runnable skips this if the button field is null by then.
        if (!NullCheckUtils.isNullOrEmpty(pageData.getNumber())) {
            etLoginInputNumber.setText(pageData.getNumber());
            tvLoginBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tvLoginBtn != null) {
                        tvLoginBtn.applyTemplate(EShadowTextViewStyleTemp.GOLD, true);
                        tvLoginBtn.setTextColor(getColor(R.color.colorTextGradientBtnNormal));
                    }
                }
            }, 200);
        }
    }

    /**
     * b1 is true when the number input is visible and empty, and b2 is the same test for the
     * password input. The button is clickable and gold only when both are false. For example, in
     * RESET_PWD the number input is GONE, so a password of "abc" gives false and false, which
     * enables the button. Only the watcher calls this, so before the first edit the button keeps
     * its layout state.
     */
    private void refreshSubmitButton() {
        boolean b1 = false, b2 = false;
        if (etLoginInputNumber.getVisibility() == View.VISIBLE &&
                etLoginInputNumber.getText().toString().length() == 0) {
            b1 = true;
        }
        if (etLoginInputPwd.getVisibility() == View.VISIBLE &&
                etLoginInputPwd.getText().toString().length() == 0) {
            b2 = true;
        }
        tvLoginBtn.setClickable(!(b1 || b2));
        tvLoginBtn.setTextColor(getColor(b1 || b2 ? R.color.colorTextTrivial : R.color.colorMainColor));
        tvLoginBtn.setTemplate(b1 || b2 ? EShadowTextViewStyleTemp.DISABLE : EShadowTextViewStyleTemp.GOLD);
    }

    /**
     * Saves the selection end before swapping the transformation method and sets it back
     * afterwards, so the cursor stays where the user left it.
     */
    private void togglePasswordVisibility() {
        passwordVisible = !passwordVisible;
        int pos = etLoginInputPwd.getSelectionEnd();
        if (passwordVisible) {
            ivLoginShowPwd.setImageResource(R.mipmap.ic_show_password);//设置小眼睛打开状态
            etLoginInputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
        } else {
            ivLoginShowPwd.setImageResource(R.mipmap.ic_hide_password);//设置小眼睛关闭状态
            etLoginInputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
        }
        etLoginInputPwd.setSelection(pos);
    }

    /**
     * Each case sets the titles, labels and visibility for one mode, and unknown types keep the
     * layout defaults. LOGIN_BY_CAPTCHA_CAN_NOT_BACK differs from LOGIN_BY_CAPTCHA only in hiding
     * the breadcrumb. RESET_PWD hides the number input because the number then comes from
     * pageData.
     */
    private void initView() {
        switch (pageData.getLoginPageType()) {
            case LOGIN_BY_PWD:
                tvLoginTitle.setText("账号密码登录");
                tvLoginOtherWay.setText("手机验证码登录");
                etLoginInputPwd.setVisibility(View.VISIBLE);
                etLoginInputPwd.setHint("请输入密码");
                ivLoginShowPwd.setVisibility(View.VISIBLE);
                tvLoginForgot.setVisibility(View.VISIBLE);
                tvLoginBtn.setText("登 录");
                break;
            case LOGIN_BY_CAPTCHA:
                tvLoginTitle.setText("手机验证码登录");
                tvLoginSubTitle.setText("未注册的手机号验证后自动创建账号");
                tvLoginOtherWay.setText("账号密码登录");
                tvLoginBtn.setText("获取验证码");
                break;
            case LOGIN_BY_CAPTCHA_CAN_NOT_BACK:
                bcLogin.setVisibility(View.GONE);
                tvLoginTitle.setText("手机验证码登录");
                tvLoginSubTitle.setText("未注册的手机号验证后自动创建账号");
                tvLoginOtherWay.setText("账号密码登录");
                tvLoginBtn.setText("获取验证码");
                break;
            case FORGOT_PWD:
                tvLoginTitle.setText("忘记密码");
                tvLoginOtherWay.setVisibility(View.GONE);
                ivLoginAgreementCheckbox.setVisibility(View.GONE);
                tvLoginAgreement.setVisibility(View.GONE);
                tvLoginBtn.setText("获取验证码");
                break;
            case RESET_PWD:
                tvLoginTitle.setText("重置密码");
                etLoginInputNumber.setVisibility(View.GONE);
                ivLoginClear.setVisibility(View.GONE);
                etLoginInputPwd.setVisibility(View.VISIBLE);
                etLoginInputPwd.setHint("请输入新密码");
                ivLoginShowPwd.setVisibility(View.VISIBLE);
                tvLoginOtherWay.setVisibility(View.GONE);
                ivLoginAgreementCheckbox.setVisibility(View.GONE);
                tvLoginAgreement.setVisibility(View.GONE);
                tvLoginBtn.setText("确定");
                break;
            default:
                break;
        }

        // Long-press shortcuts exist only when BaseLogUtils reports logging on. Long-pressing the
        // title offers a switch to the opposite environment. Long-pressing the button opens the
        // user chooser, whose ChooseUserEvent is handled at the end of this class.
        if (BaseLogUtils.getIsLoggable()) {
            tvLoginTitle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    BaseMessageDialog baseMessageDialog = new BaseMessageDialog(MainApplication.getAppContext(), "注意", "确认切换为" +
                            ((AppConfig.getInstance().isTestEnv()) ? "正式" : "测试") + "环境吗？\n",
                            "确认并重启", "罢了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppConfig.getInstance().switchEnvironment();
                            // isTestEnv is read after switchEnvironment, so SpUtil stores the new
                            // environment. The restart is then delayed by 500 ms.
                            SpUtil.switchEnvironment(MainApplication.getAppContext(), AppConfig.getInstance().isTestEnv());
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AppRestartUtils.restartApp(MainApplication.getInstance());
                                }
                            }, 500);
                        }
                    }, null);
                    baseMessageDialog.showPopupWindow();
                    return true;
                }
            });

            tvLoginBtn.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Jumper.chooseUser4Login(activity);
                    return true;
                }
            });
        }
    }

    /**
     * param must be the JSON form of a LoginPageDataBean; init rejects a missing or empty value
     * with a toast and does no further setup.
     */
    public static V2LoginFragment newInstance(String param) {
        Bundle args = new Bundle();
        args.putString("param", param);
        V2LoginFragment fragment = new V2LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_login_by_pwd;
    }

    @Override
    protected boolean isInitSoftKeyBoard() {
        return true;
    }

    @Override
    protected void init(View v) {
        super.init(v);
        Bundle arguments = getArguments();
        if (arguments == null || NullCheckUtils.isNullOrEmpty(arguments.getString("param"))) {
            Logger.wtf("V2LoginFragment->init", "登录页未传入预期参数");
            toast("参数错误");
            return;
        }
        // EventBus throws when an already registered subscriber registers again, so unregistering
        // first lets init run again on the same instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);

        bindPresenter(new V2LoginPresenter(this));

        // Parsing happens before initView, setupAgreementText and setupInputWatchers because all
        // three read pageData.
        pageData = com.quararen.json.JsonUtil.fromJson(arguments.getString("param"), LoginPageDataBean.class);
        initView();
        setupAgreementText();
        setupInputWatchers();
    }

    /**
     * Closes the host activity and does nothing else.
     */
    @Override
    public void showPasswordReset() {
        activity.finish();
    }

    /**
     * Routes on pair.first, and pair.second is read only for CALLING. The other party is whichever
     * id is not the current user's. For example, with caller "A", callee "B" and current user "A",
     * otherId is "B"; if the current user is "B", it is "A".
     */
    @Override
    public void showLaunchPage(Pair<ELaunchPage, CostQueryBean> pair) {
        switch (pair.first) {
            case HOME:
                HomeActivity.startWithIndex(activity, -1);
                break;
            case SELECT_GENDER:
                Jumper.openGenderSelectActivity(activity);
                break;
            case CALLING:
                CostQueryBean queryBean = pair.second;
                String otherId = queryBean.getCallerId().equals(UserInfoManager.getInstance().getUserId()) ? queryBean.getCalleeId() : queryBean.getCallerId();
                Jumper.callingRecovery(activity, otherId);
                break;
            default:
                Logger.wtf("V2LoginFragment->loginSuccess", "launchPage is unexpected");
                break;
        }
    }

    /**
     * Returns without dismissing the loading indicator when the fragment is detached or its
     * activity is finishing. The number is read from the input at callback time, not the value
     * that was sent.
     */
    @Override
    public void fetchCaptchaSuccess() {
        if (!isAdded()) {
            return;
        }
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }else {
            dismissLoading();
        }

        String number = etLoginInputNumber.getText().toString();
        CaptchaPageDataBean captchaPageDataBean = new CaptchaPageDataBean();
        // Both captcha-login modes open the captcha screen as ECaptchaPageType.LOGIN_BY_CAPTCHA,
        // FORGOT_PWD opens it as FORGOT_PWD, and any other mode only logs.
        switch (pageData.getLoginPageType()) {
            case LOGIN_BY_CAPTCHA:
            case LOGIN_BY_CAPTCHA_CAN_NOT_BACK:
                if (NullCheckUtils.isNullOrEmpty(number)) {
                    toast("请输入手机号码");
                    return;
                }
                captchaPageDataBean.setNumber(number);
                captchaPageDataBean.setCaptchaPageType(ECaptchaPageType.LOGIN_BY_CAPTCHA);
                Jumper.openVerifyCaptchaActivity(activity, captchaPageDataBean);
                break;
            case FORGOT_PWD:
                if (NullCheckUtils.isNullOrEmpty(number)) {
                    toast("请输入手机号码");
                    return;
                }
                captchaPageDataBean.setNumber(number);
                captchaPageDataBean.setCaptchaPageType(ECaptchaPageType.FORGOT_PWD);
                Jumper.openVerifyCaptchaActivity(activity, captchaPageDataBean);
                break;
            default:
                Logger.wtf("V2LoginFragment->fetchCaptchaSuccess", "不合法情况");
                break;
        }
    }

    /**
     * Balances the registration made in init.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only a FORGOT_PWD page reacts to a correct captcha, by finishing; every other mode ignores
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VerifyCaptchaEvent event) {
        if (event.isCaptchaCorrect()) {
            switch (pageData.getLoginPageType()) {
                case FORGOT_PWD:
                    activity.finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The number is read once before the switch, and the permission callbacks below capture that
     * same value.
     */
    @OnClick({R.id.iv_login_clear, R.id.iv_login_show_pwd, R.id.tv_login_forgot, R.id.tv_login_btn,
            R.id.tv_login_other_way, R.id.tv_login_agreement, R.id.iv_login_agreement_checkbox})
    public void onViewClicked(View view) {
        String number = etLoginInputNumber.getText().toString();
        switch (view.getId()) {
            case R.id.iv_login_agreement_checkbox:
            case R.id.tv_login_agreement:
                agreementChecked = !agreementChecked;
                ivLoginAgreementCheckbox.setImageResource(agreementChecked ? R.mipmap.ic_common_checked : R.mipmap.ic_common_uncheck);
                break;
            case R.id.iv_login_clear:
                etLoginInputNumber.setText("");
                break;
            case R.id.iv_login_show_pwd:
                togglePasswordVisibility();
                break;
            // Opens a new FORGOT_PWD page that carries over the number typed so far.
            case R.id.tv_login_forgot:
                LoginPageDataBean loginPageDataBean = new LoginPageDataBean();
                loginPageDataBean.setLoginPageTypeCode(ELoginPageType.FORGOT_PWD);
                loginPageDataBean.setNumber(number);
                Jumper.openV2Login(activity, loginPageDataBean);
                break;
            case R.id.tv_login_btn:
                // Only the two login modes check the agreement and ask for the permission, since
                // FORGOT_PWD and RESET_PWD hide the agreement. In each branch, the loading
                // indicator is shown just before the presenter call that leads back to a LoginView
                // callback.
                switch (pageData.getLoginPageType()) {
                    case LOGIN_BY_PWD:
                        if (!checkAgreement()) return;
                        if (NullCheckUtils.isNullOrEmpty(number)) {
                            toast("请输入手机号码");
                            return;
                        }
                        String pwd = etLoginInputPwd.getText().toString();
                        if (NullCheckUtils.isNullOrEmpty(pwd)) {
                            toast("请输入密码");
                            return;
                        }
                        // The granted state is ignored, so password login goes ahead whether or
                        // not the permission was granted.
                        requestPermission(new Callback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean state) {
                                showLoading("登录中...");
                                mPresenter.loginWithPassword(number, pwd);
                            }
                        });
                        break;
                    case LOGIN_BY_CAPTCHA:
                    case LOGIN_BY_CAPTCHA_CAN_NOT_BACK:
                        if (!checkAgreement()) return;
                        if (NullCheckUtils.isNullOrEmpty(number)) {
                            toast("请输入手机号码");
                            return;
                        }
                        // 发送验证码（注册并登录）
                        requestPermission(new Callback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean state) {
                                showLoading("获取中...");
                                mPresenter.sendCaptcha(number, ECaptchaType.REGISTER_AND_LOGIN);
                            }
                        });
                        break;
                    case FORGOT_PWD:
                        // 发送验证码（忘记密码）
                        if (NullCheckUtils.isNullOrEmpty(number)) {
                            toast("请输入手机号码");
                            return;
                        }
                        showLoading("获取中...");
                        mPresenter.sendCaptcha(number, ECaptchaType.RESET_PASSWORD);
                        break;
                    case RESET_PWD:
                        String newPwd = etLoginInputPwd.getText().toString();
                        if (NullCheckUtils.isNullOrEmpty(newPwd)) {
                            toast("请输入新密码");
                            return;
                        }
                        showLoading("提交中...");
                        // Uses the number and captcha stored in pageData by the earlier steps,
                        // because this page has no number input.
                        mPresenter.resetPassword(pageData.getNumber(), pageData.getCaptcha(), newPwd);
                        break;
                    default:
                        break;
                }
                break;
            // When this page was opened from another login mode, finishing returns to it instead
            // of stacking a new page. Otherwise a page of the opposite mode opens with the typed
            // number and this mode as its last mode. Example: a password page opens a captcha page
            // with last set to LOGIN_BY_PWD, and tapping this link there simply finishes, going
            // back to the password page.
            case R.id.tv_login_other_way:
                if (pageData.getLastLoginPageType() != null) {
                    switch (pageData.getLastLoginPageType()) {
                        case LOGIN_BY_PWD:
                        case LOGIN_BY_CAPTCHA:
                        case LOGIN_BY_CAPTCHA_CAN_NOT_BACK:
                            activity.finish();
                            return;
                        default:
                            break;
                    }
                }
                LoginPageDataBean loginPageDataBean1 = new LoginPageDataBean();
                loginPageDataBean1.setNumber(etLoginInputNumber.getText().toString());
                loginPageDataBean1.setLastLoginPageTypeCode(pageData.getLoginPageType());
                switch (pageData.getLoginPageType()) {
                    case LOGIN_BY_PWD:
                        loginPageDataBean1.setLoginPageTypeCode(ELoginPageType.LOGIN_BY_CAPTCHA);
                        Jumper.openV2Login(activity, loginPageDataBean1);
                        break;
                    case LOGIN_BY_CAPTCHA:
                    case LOGIN_BY_CAPTCHA_CAN_NOT_BACK:
                        loginPageDataBean1.setLoginPageTypeCode(ELoginPageType.LOGIN_BY_PWD);
                        Jumper.openV2Login(activity, loginPageDataBean1);
                        break;
                    default:
                        Logger.wtf("V2LoginFragment->onViewClicked", "登录页面类型不合法 loginPageDataBean = " + loginPageDataBean1.toString());
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the chosen user's mobile and the configured test password, which fires the watchers,
     * then ticks the agreement so checkAgreement passes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChooseUserEvent event) {
        etLoginInputNumber.setText(event.getUser().getMobile());
        String testPwd = AppConfig.getInstance().getTestPwd();
        etLoginInputPwd.setText(testPwd);
        agreementChecked = true;
        ivLoginAgreementCheckbox.setImageResource(R.mipmap.ic_common_checked);
    }
}
