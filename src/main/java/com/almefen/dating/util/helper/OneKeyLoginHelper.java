/*
 * Runs a phone-number one-tap login through the number-auth SDK and reports each outcome to a host
 * OneKeyLoginListener. startLogin builds the token listener, gets the SDK instance, sets the key,
 * checks the environment, configures the auth page and then requests the token. configureAuthUi
 * registers a custom layout, whose views bindViews binds once the SDK inflates it, plus a click
 * listener that shows or hides a tip bubble according to the agreement checkbox. The token
 * callbacks set the carrier label, hand the token to loginByToken, and report failure or cancel.
 * The bound views and carrierName are shared between the SDK callbacks and bindViews, and either
 * may be ready first.
 */
package com.almefen.dating.util.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.ralnonor.shiguang.R;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.quararen.json.Json;
import com.quararen.ut.DensityUtils;
import com.quararen.ut.ScreenUtils2;
import com.almefen.dating.MainApplication;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.config.AppConfig;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.BaseLogUtils;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.base.util.SpUtil;
import com.almefen.dating.bean.login.IsCheckedData;
import com.almefen.dating.bean.login.LoginPageDataBean;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.enumeration.ENumberAuthCode;
import com.almefen.dating.enumeration.common.EAppUrl;
import com.almefen.dating.enumeration.login.ELoginPageType;
import com.almefen.dating.util.AppRestartUtils;
import com.almefen.dating.util.image.Toaster;
import com.xujiaji.happybubble.BubbleLayout;

/**
 * 关于一键登录处理的工具类
 */
public class OneKeyLoginHelper {

    /**
     * Used to get the SDK instance, resolve colors and dimensions, request the token and open the
     * other login pages.
     */
    private final Activity activity;

    /**
     * Host callback target; the token callbacks check it for null before most calls.
     */
    private final OneKeyLoginListener listener;


    /**
     * These views come from the custom auth layout and stay null until bindViews runs from the
     * SDK's onViewCreated, so the bubble methods must check tipLayout before using it.
     */
    private ConstraintLayout rootLayout;
    private View divider;
    private TextView carrierView;
    private TextView phoneCaptchaView;
    private TextView accountPwdView;
    private BubbleLayout tipLayout;

    /**
     * Set only when the page-shown result arrives with a recognised carrier name; otherwise it
     * keeps its earlier value, which may be null.
     */
    private String carrierName;

    /**
     * Replaced on every startLogin call and passed to the SDK instance.
     */
    private TokenResultListener tokenListener;

    /**
     * Null until startLogin runs, and some callbacks use it without a null check.
     */
    private PhoneNumberAuthHelper authHelper;


    public OneKeyLoginHelper(Activity activity, OneKeyLoginListener onOneKeyLoginEventListener) {
        this.activity = activity;
        this.listener = onOneKeyLoginEventListener;
    }



    /**
     * getDimension returns pixels scaled for the screen density, and px2dp turns them back into
     * dp, because the SDK's size setters take dp values.
     */
    private int dimenToDp(int id) {
        return DensityUtils.px2dp(activity.getResources().getDimension(id));
    }


    /**
     * Runs only while the bubble is visible. It slides the bubble up by half its own height and
     * fades it out over 300 ms, with fillAfter keeping the final faded frame.
     */
    private void hideTipBubble() {
        if (tipLayout != null && tipLayout.getVisibility() == View.VISIBLE) {
            AnimationSet animationSet = new AnimationSet(true);
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.5f);
            animationSet.addAnimation(translateAnimation);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setDuration(300);
            animationSet.setFillAfter(true);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Visibility is changed only when the animation ends, because hiding the view
                    // first would keep the animation from drawing. INVISIBLE keeps its layout
                    // space, and the visibility check above then stops a second hide.
                    tipLayout.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            tipLayout.startAnimation(animationSet);
        }
    }

    /**
     * Removes any earlier XML and view configs first, so that repeated startLogin calls do not
     * stack several custom layouts on the page.
     */
    private void configureAuthUi() {
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        authHelper.addAuthRegisterXmlConfig(
                new AuthRegisterXmlConfig.Builder().setLayout(R.layout.layout_one_click_login, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // Called each time the SDK inflates the custom layout, so the view fields
                        // are refreshed to the newest page.
                        bindViews(view);
                    }
                }).build());

        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String s, Context context, String s1) {
                // s is the SDK's control code, and s1 is a JSON payload that carries the checkbox
                // state as isChecked.
                Logger.logMsg("OneKeyLoginHelper->onClick", "s = " + s + " s1 = " + s1);
                if (s.equals("700002")) { //一键登录按钮的点击事件，通过s1中的isChecked字段来判断协议框的选中状态
                    IsCheckedData isCheckedData = Json.fromJson(s1, IsCheckedData.class);
                    boolean isChecked = isCheckedData.isChecked();
                    // With the box unchecked, the tap only shows the bubble; a checked tap gets no
                    // handling here and the token flow carries on.
                    if(!isChecked){
                        showTipBubble();
                    }
                } else if (s.equals("700003")) { //协议栏点击事件
                    IsCheckedData isCheckedData = Json.fromJson(s1, IsCheckedData.class);
                    boolean isChecked = isCheckedData.isChecked();
                    // Checking the box hides the bubble, but unchecking it does not show it again;
                    // the next login tap does that.
                    if(isChecked){
                        hideTipBubble();
                    }
                }
            }
        });

        // Offsets are fractions of the screen height in pixels, converted to dp. For example, with
        // a 2000 px screen the number field sits 0.41 × 2000 = 820 px above the bottom and the
        // login button 0.29 × 2000 = 580 px, each passed through px2dp.
        float screenHeight = ScreenUtils2.getScreenHeight();

        // Fixed sizes such as the number size 24, button 285 × 44 and checkbox 22 × 22 are in dp.
        // Nav, logo, slogan and switch-account are hidden, so the custom layout supplies the rest
        // of the page.
        AuthUIConfig mAuthUIConfig = new AuthUIConfig.Builder()
                .setNumFieldOffsetY_B(DensityUtils.px2dp( screenHeight *0.41f))
                .setNumberSizeDp(24)
                .setNumberColor(ContextCompat.getColor(activity, R.color.colorTextAccent))
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(ContextCompat.getColor(activity, R.color.colorTextGradientBtnNormal))
                .setLogBtnBackgroundPath("bg_common_gradient_btn_normal")
                .setLogBtnHeight(44)
                .setLogBtnWidth(285)
                .setLogBtnOffsetY_B(DensityUtils.px2dp(0.29f * screenHeight))
                .setCheckboxHidden(false)
                .setCheckBoxHeight(22)
                .setCheckBoxWidth(22)
                .setCheckedImgPath("p_one_key_login_checked")
                .setUncheckedImgPath("p_one_key_login_uncheck")
                .setAppPrivacyOne("拾光用户协议", EAppUrl.URL_USER_CONTRACT.getUrl())
                .setAppPrivacyTwo("隐私政策", EAppUrl.URL_PRIVACY_POLICY.getUrl())
                .setAppPrivacyColor(
                        ContextCompat.getColor(activity, R.color.colorTextTrivial),
                        ContextCompat.getColor(activity, R.color.colorMainColor)
                )
                .setPrivacyTextSizeDp(dimenToDp(R.dimen.sp_12))
                .setPrivacyBefore("阅读并同意")
                .setPrivacyEnd("并使用本机号码登录")
                .setPrivacyOffsetY_B(20)
                .setProtocolGravity(Gravity.CENTER)
                .setPrivacyState(false) //设置隐私条款默认选中状态
                .setLogBtnToastHidden(false)
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setSwitchAccHidden(true)
                .setLightColor(false)
                .setWebViewStatusBarColor(Color.TRANSPARENT)
                .setWebNavColor(Color.parseColor("#181626"))
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setStatusBarHidden(false)
                .setLogBtnToastHidden(true)
                .create();

        // Must be applied before getLoginToken opens the page, which is why startLogin calls this
        // method first.
        authHelper.setAuthUIConfig(mAuthUIConfig);
    }

    /**
     * Binds the custom page's views, wires their clicks, fills the carrier label and positions two
     * views by screen height.
     */
    private void bindViews(View view) {
        rootLayout = view.findViewById(R.id.cl_one_key_login_root);
        divider = view.findViewById(R.id.divider_one_key_login);
        carrierView = view.findViewById(R.id.tv_one_key_login_carrier);
        phoneCaptchaView = view.findViewById(R.id.tv_one_key_login_phone_and_captcha);
        accountPwdView = view.findViewById(R.id.tv_one_key_login_account_and_pwd);
        tipLayout = view.findViewById(R.id.bl_one_key_login_tip);

        // Only while logging is enabled: a long press on the header offers a switch between test
        // and production environments.
        if(BaseLogUtils.getIsLoggable()){
            View ivHeader = view.findViewById(R.id.iv_one_key_login_header);
            ivHeader.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The prompt names the target environment, which is always the opposite of the
                    // current one.
                    final BaseMessageDialog baseMessageDialog = new BaseMessageDialog(
                            MainApplication.getAppContext(), "注意",
                            "确认切换为" + (AppConfig.getInstance().isTestEnv() ? "正式" : "测试") + "环境吗？\n",
                            "确认并重启",  "罢了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The in-memory config flips first, so the isTestEnv value read on the
                            // next line is already the new one that gets persisted.
                            AppConfig.getInstance().switchEnvironment();
                            SpUtil.switchEnvironment(MainApplication.getAppContext(), AppConfig.getInstance().isTestEnv());
                            // Waits 500 ms before restarting the app. The Handler binds to the
                            // looper of the clicking thread.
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
        }

        // Both links open the separate login page with a different page type, captcha here and
        // password below, and leave the auth page in place.
        phoneCaptchaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginPageDataBean loginPageDataBean = new LoginPageDataBean();
                loginPageDataBean.setLoginPageTypeCode(ELoginPageType.LOGIN_BY_CAPTCHA);
                Jumper.openV2Login(activity, loginPageDataBean);
            }
        });

        accountPwdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginPageDataBean loginPageDataBean = new LoginPageDataBean();
                loginPageDataBean.setLoginPageTypeCode(ELoginPageType.LOGIN_BY_PWD);
                Jumper.openV2Login(activity, loginPageDataBean);
            }
        });

        // Tapping the bubble dismisses it just as checking the box does.
        tipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipBubble();
            }
        });

        // Copies carrierName only if the layout left the label empty and a name is known, which
        // covers a page-shown result that arrived before the views existed.
        if(NullCheckUtils.isNullOrEmpty(carrierView.getText().toString())){
            if(!NullCheckUtils.isNullOrEmpty(carrierName)){
                carrierView.setText(carrierName);
            }
        }

        // ConstraintSet margins are in pixels, so no dp conversion is applied here, unlike the SDK
        // offsets.
        int screenHeight = ScreenUtils2.getScreenHeight();

        ConstraintSet constraintSet = new ConstraintSet();

        // Cloning keeps every existing constraint, so only the two bottom connections below
        // change.
        constraintSet.clone(rootLayout);

        // For a 2000 px screen, the divider's bottom margin is (int)(0.226 × 2000) = 452 px and
        // the carrier label's is (int)(0.3746 × 2000) = 749 px.
        constraintSet.connect(divider.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID ,ConstraintSet.BOTTOM, (int) (0.226 * screenHeight));

        constraintSet.connect(carrierView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID ,ConstraintSet.BOTTOM, (int) (0.3746 * screenHeight));

        // Nothing moves until the modified set is applied back to the same layout.
        constraintSet.applyTo(rootLayout);
    }


    /**
     * Without bound views, a toast stands in for the bubble. It does not check whether the bubble
     * is already showing, so repeated taps replay the slide-in.
     */
    private void showTipBubble(){
        if(tipLayout == null){
            Toaster.showShortToast("请先阅读并同意相关条款");
        }else {
            AnimationSet animationSet = new AnimationSet(true);
            // The mirror of hideTipBubble: the bubble starts half its height above its place and
            // fully transparent, then slides down while fading in over 300 ms.
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
            animationSet.addAnimation(translateAnimation);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setDuration(300);
            animationSet.setFillAfter(true);
            tipLayout.startAnimation(animationSet);
            // Marked visible right away so that hideTipBubble's visibility check passes for the
            // next hide.
            tipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 启动一键登录
     * @param secretSdk SDK密钥
     */
    public void startLogin(String secretSdk) {
        // All SDK results for this login attempt arrive through this listener.
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenFailed(String s) {
                Logger.wtf("OneKeyLoginHelper->onTokenFailed", "获取token失败 ret = " + s);
                if(authHelper != null){
                    // Stops the spinner on the auth page so the user is not left waiting after a
                    // failure.
                    authHelper.hideLoginLoading();
                }

                if(listener == null){
                    Logger.wtf("OneKeyLoginHelper->onTokenFailed", "onOneKeyLoginEventListener is null");
                    // Returning here also skips the listener detach at the end of this method.
                    return;
                }

                try {
                    boolean isSuccess = true;
                    // If parsing gives null, nothing reaches the listener; any exception is
                    // printed and the detach below still runs.
                    TokenRet ret = TokenRet.fromJson(s);
                    if (ret != null){
                        //isSuccess仅在用户取消时保持为true
                        if (ret.getCode().equals(ENumberAuthCode.CALL_AUTH_PAGE_FAILED.getCode())  ||//唤起授权页失败
                                ret.getCode().equals(ENumberAuthCode.FETCH_OPERATOR_CONFIG_FAILED.getCode()) ||
                                ret.getCode().equals(ENumberAuthCode.CLIENT_IS_NOT_SAFE.getCode()) ||
                                ret.getCode().equals(ENumberAuthCode.CANT_JUDGE_OPERATOR.getCode()) ||//无法识别运营商
                                ret.getCode().equals(ENumberAuthCode.UNKNOWN_ERROR.getCode()) || //未知错误
                                ret.getCode().equals(ENumberAuthCode.FETCH_TOKEN_FAILED.getCode()) || //获取登录Token失败
                                ret.getCode().equals(ENumberAuthCode.DISABLE_OPERATOR_IS_UPGRADING.getCode()) ||//运营商维护升级
                                ret.getCode().equals(ENumberAuthCode.DISABLE_OPERATOR_IS_UPGRADING_AND_MAX_CALLS.getCode()) ||
                                ret.getCode().equals(ENumberAuthCode.WRONG_ABOUT_APP_ID_OR_APP_KEY.getCode())){ //appid和APP密钥对应不上
                            Logger.attention("OneKeyLoginHelper->onTokenFailed", "当前环网络境不支持一键登录，请使用其他登录方式");
                            isSuccess = false;
                        }else if(ret.getCode().equals(ENumberAuthCode.CANT_FIND_SIM_CARD.getCode())){//未检测到SIM卡
                            Logger.wtf("OneKeyLoginHelper->onTokenFailed", "未检测到SIM卡，请使用其他登录方式");
                            isSuccess = false;
                        }else if(ret.getCode().equals(ENumberAuthCode.CELLULAR_NETWORK_IS_CLOSE.getCode())){//未开启移动数据网络
                            Logger.wtf("OneKeyLoginHelper->onTokenFailed", "未开启移动数据网络，请开启后重试");
                            isSuccess = false;
                        }else if(ret.getCode().equals(ENumberAuthCode.API_TIME_OUT.getCode())){//超时
                            Logger.wtf("OneKeyLoginHelper->onTokenFailed", "超时，请重试或切换其他登录方式");
                            isSuccess = false;
                        }else if(ret.getCode().equals(ENumberAuthCode.OPERATOR_IS_CHANGE_WHEN_ONE_CLICK_LOGIN.getCode())){//一键登录时运营商发生变更
                            Logger.wtf("OneKeyLoginHelper->onTokenFailed", "运营商发生变更，请重试");
                            isSuccess = false;
                        }else if(ret.getCode().equals("700000")){ //用户取消一键登录
                            Logger.attention("OneKeyLoginHelper->onTokenFailed", "用户取消使用一键登录");
                            // Cancel closes the page and reports onCancel only, never
                            // onLoginResult.
                            authHelper.quitLoginPage();
                            listener.onCancel();
                        }else {
                            Logger.wtf("OneKeyLoginHelper->onTokenFailed", "未知错误 ret = " + s);
                            isSuccess = false;
                        }
                        // Every branch except cancel sets the flag to false, so each failure is
                        // reported exactly once as onLoginResult(false).
                        if (!isSuccess) {
                            listener.onLoginResult(isSuccess);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Clears the SDK's auth listener after every failure that got past the
                // null-listener check.
                authHelper.setAuthListener(null);
            }

            @Override
            public void onTokenSuccess(String s) {
                Logger.logMsg("OneKeyLoginHelper->onTokenSuccess", "token result received");
                try {
                    TokenRet ret = TokenRet.fromJson(s);
                    // Handles code 600001 (page shown). The carrier name is matched in lower or
                    // upper case against three codes; any other name leaves carrierName as it was.
                    if ("600001".equals(ret.getCode())) {
                        Logger.logMsg("OneKeyLoginHelper->onTokenSuccess", "唤起授权页成功 ret = " + s);
                        String opToken = authHelper.getCurrentCarrierName();
                        switch (opToken) {
                            case "cmcc":
                            case "CMCC":
                                carrierName = "中国移动提供认证服务";
                                break;
                            case "cucc":
                            case "CUCC":
                                carrierName = "中国联通提供认证服务";
                                break;
                            case "ctcc":
                            case "CTCC":
                                carrierName = "中国电信提供认证服务";
                                break;
                        }
                        // If the layout is not bound yet, bindViews later copies carrierName into
                        // the label.
                        if (carrierView != null) {
                            carrierView.setText(carrierName);
                        }
                        if (listener != null) {
                            // Here true means the auth page is up, not that the user has logged
                            // in.
                            listener.onLoginResult(true);
                        }
                    }
                    // A separate check, not an else-if; the two codes differ, so at most one
                    // branch runs per result.
                    if ("600000".equals(ret.getCode())) {
                        Logger.logMsg("OneKeyLoginHelper->onTokenSuccess", "获取一键登录token成功 code = " + ret.getCode());
                        if(listener != null){
                            // Shows the host's loading state before handing the token on.
                            // loginByToken must finish by calling onFail or onSuccess on the given
                            // Callback.
                            listener.showLoading("登录中...");
                            listener.loginByToken(ret.getToken(), new Callback() {
                                @Override
                                public void onFail(int code, Throwable throwable) {
                                    super.onFail(code, throwable);
                                    // On failure both spinners stop but the auth page stays open,
                                    // so the user can tap login again.
                                    listener.dismissLoading();
                                    if(authHelper != null){
                                        authHelper.hideLoginLoading();
                                    }
                                }

                                @Override
                                public void onSuccess(Object data) {
                                    // 一键登录结束
                                    authHelper.quitLoginPage();
                                    // The page is closed and the SDK listener detached only after
                                    // the app-side token login succeeds.
                                    authHelper.setAuthListener(null);
                                }
                            });
                        }

                        // Detaches the SDK listener at once only when listener is null. After a
                        // handoff it is detached once the token login succeeds.
                        if (listener == null) {
                            authHelper.setAuthListener(null);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };

        // 获取SDK单例对象
        authHelper = PhoneNumberAuthHelper.getInstance(activity, tokenListener);

        // 开启SDK日志
        authHelper.getReporter().setLoggerEnable(true);

        // The key must be set before the environment check and the token request that follow.
        authHelper.setAuthSDKInfo(secretSdk);

        // 检查当前的网络环境
        authHelper.checkEnvAvailable(2);

        // Applies the layout and UI config before the page is opened by getLoginToken.
        configureAuthUi();

        // Opens the auth page with an 8000 ms timeout. The page-shown code, the token code and
        // failures all come back through tokenListener.
        authHelper.getLoginToken(activity, 8000);

    }

    /**
     * Host side of the flow. onLoginResult gets true when the page is shown and false on any
     * failure, onCancel covers a user cancel, and showLoading and dismissLoading wrap the token
     * login done by loginByToken.
     */
    public interface OneKeyLoginListener{
        void loginByToken(String token, Callback callback);
        void onLoginResult(boolean isSuccess);
        void onCancel();
        void showLoading(String hint);
        void dismissLoading();
    }
}
