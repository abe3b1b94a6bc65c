/*
 * Drives the captcha page. It reads a JSON CaptchaPageDataBean from its arguments, asks
 * VerifyCaptchaPresenter to send a code, and runs a 60-second resend countdown measured in server
 * time. When the user finishes typing the code, the page type decides the next step. For
 * FORGOT_PWD the code is verified, and showCaptchaVerified opens the login page in reset mode. For
 * LOGIN_BY_CAPTCHA the user is logged in, and showLaunchPageCost opens the page the server chose.
 * Each successful send replaces the countdown timer, and the timer stops when the count runs out
 * or the view is destroyed.
 */
package com.almefen.dating.page.login;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.json.Json;
import com.almefen.dating.activity.HomeActivity;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.RichTextOptionBean;
import com.almefen.dating.bean.calling.CostQueryBean;
import com.almefen.dating.bean.event.VerifyCaptchaEvent;
import com.almefen.dating.bean.login.CaptchaPageDataBean;
import com.almefen.dating.bean.login.LoginPageDataBean;
import com.almefen.dating.login2.CaptchaPresenter;
import com.almefen.dating.login2.CaptchaView;
import com.almefen.dating.enumeration.ELaunchPage;
import com.almefen.dating.enumeration.common.ECaptchaType;
import com.almefen.dating.enumeration.login.ELoginPageType;
import com.almefen.dating.util.RichTextUtils;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.widget.component.view.CaptchaInputView;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

public class VerifyCaptchaFragment extends BaseFragment<CaptchaPresenter> implements CaptchaView {

    /**
     * Parsed from the param argument in init; it stays null when that argument is missing or
     * empty.
     */
    private CaptchaPageDataBean captchaPageData;

    @BindView(R.id.tv_verify_captcha_sub_title)
    TextView tvVerifyCaptchaSubTitle;
    @BindView(R.id.tv_verify_captcha_modify)
    TextView tvVerifyCaptchaModify;
    @BindView(R.id.civ_verify_captcha)
    CaptchaInputView civVerifyCaptcha;
    @BindView(R.id.tv_verify_captcha_count_down)
    TextView tvVerifyCaptchaCountDown;

    /**
     * timer and timerTask belong together: startCountDown creates both, and stopCountDown cancels
     * and nulls both.
     */
    private TimerTask timerTask;
    private Timer timer;

    /**
     * This is the server-time millisecond at which the 60-second resend window starts. It is set
     * from the value the presenter passes to showCaptchaSent.
     */
    private long countDownStartTime;

    /**
     * The Timer thread cannot touch views, so each tick posts its work to the countdown label,
     * which runs it on the UI thread. The first tick fires at once and later ticks follow every
     * 1000 ms.
     */
    private void startCountDown() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (tvVerifyCaptchaCountDown == null) {
                    return;
                }
                tvVerifyCaptchaCountDown.post(new Runnable() {
                    @Override
                    public void run() {
                        // Rechecked on the UI thread because the fragment may have been detached
                        // or hidden between the post and its run.
                        if (tvVerifyCaptchaCountDown == null || !isAdded() || !isVisible()) {
                            return;
                        }
                        // Remaining milliseconds: with a start of 100000 and a server time of
                        // 130500, l = 100000 + 60000 - 130500 = 29500.
                        long l = countDownStartTime + 60 * 1000 - ServerTimeSync.getServerTime();
                        // At zero or below, the label becomes a clickable resend action in the
                        // main color and the timer is stopped, so the ticks end.
                        if (l <= 0) {
                            tvVerifyCaptchaCountDown.setText("重新获取");
                            tvVerifyCaptchaCountDown.setClickable(true);
                            tvVerifyCaptchaCountDown.setTextColor(getColor(R.color.colorMainColor));
                            stopCountDown();
                        } else {
                            // Integer division rounds down, so 29500 ms shows 29 seconds and the
                            // last 999 ms show 0.
                            int seconds = (int) (l / 1000);
                            tvVerifyCaptchaCountDown.setText(seconds + "秒后可重新获取验证码");
                            tvVerifyCaptchaCountDown.setClickable(false);
                            tvVerifyCaptchaCountDown.setTextColor(getColor(R.color.colorTextTrivial));
                        }
                    }
                });
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Maps the page type to the captcha purpose sent with each request: LOGIN_BY_CAPTCHA to
     * REGISTER_AND_LOGIN and FORGOT_PWD to RESET_PASSWORD. Any other type logs, shows a toast and
     * yields null, as does missing page data.
     */
    private ECaptchaType getCaptchaType() {
        if (captchaPageData == null) {
            return null;
        }
        ECaptchaType eCaptchaType = null;
        switch (captchaPageData.getCaptchaPageType()) {
            case LOGIN_BY_CAPTCHA:
                eCaptchaType = ECaptchaType.REGISTER_AND_LOGIN;
                break;
            case FORGOT_PWD:
                eCaptchaType = ECaptchaType.RESET_PASSWORD;
                break;
            default:
                Logger.wtf("VerifyCaptchaFragment->init", "captchaPageType is unexpected");
                toast("参数错误");
                break;
        }
        return eCaptchaType;
    }

    /**
     * Works when nothing is running: each part is cancelled only if it is set and then nulled, so
     * the next startCountDown begins fresh.
     */
    private void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * param is expected to be the JSON of a CaptchaPageDataBean, which init parses with
     * Json.fromJson.
     */
    public static VerifyCaptchaFragment newInstance(String param) {
        Bundle args = new Bundle();
        args.putString("param", param);
        VerifyCaptchaFragment fragment = new VerifyCaptchaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The presenter calls this after the captcha request succeeds. sentTime becomes the countdown
     * start, and a new timer is started.
     */
    @Override
    public void showCaptchaSent(long sentTime) {
        countDownStartTime = sentTime;
        // Any earlier timer is cancelled first so that two timers never tick the same label.
        stopCountDown();
        startCountDown();
    }

    @Override
    protected void init(View view) {
        super.init(view);
        Bundle args = getArguments();
        // The page data must be present and must carry both a page type and a number. Otherwise
        // init logs, toasts and returns before the presenter is bound.
        if (args != null && !NullCheckUtils.isNullOrEmpty(args.getString("param"))) {
            captchaPageData = Json.fromJson(args.getString("param"), CaptchaPageDataBean.class);
            if (captchaPageData.getCaptchaPageType() == null || NullCheckUtils.isNullOrEmpty(captchaPageData.getNumber())) {
                Logger.wtf("VerifyCaptchaFragment->init", "传入参数不合法 data = " + captchaPageData.toString());
                toast("参数错误");
                return;
            }
        } else {
            Logger.wtf("VerifyCaptchaFragment->init", "传入参数异常");
            toast("参数错误");
            return;
        }
        bindPresenter(new VerifyCaptchaPresenter(this));
        // Computed once and captured by the input listener, so verify calls use the same captcha
        // type as the first send.
        final ECaptchaType captchaType = getCaptchaType();
        mPresenter.sendCaptchaCode(captchaPageData.getNumber(), captchaType);
        civVerifyCaptcha.setOnInputFinishListener(new CaptchaInputView.OnInputFinishListener() {
            @Override
            public void onFirstInputFocused(EditText firstInput) {
                showKeyboard(firstInput);
            }

            @Override
            public void onInputFinished(String input) {
                if (captchaPageData == null) {
                    return;
                }
                // Follows the same split as getCaptchaType: a reset page verifies the code with
                // the captured type, a login page logs in with the number and code, and any other
                // type does nothing.
                switch (captchaPageData.getCaptchaPageType()) {
                    case FORGOT_PWD:
                        showLoading("校验中...");
                        mPresenter.verifyCaptcha(captchaPageData.getNumber(), input, captchaType);
                        break;
                    case LOGIN_BY_CAPTCHA:
                        showLoading("登录中...");
                        mPresenter.loginWithCaptcha(captchaPageData.getNumber(), input);
                        break;
                    default:
                        break;
                }
            }
        });
        civVerifyCaptcha.focusFirstInput();
        // The highlight covers the number inside the subtitle. The prefix text is 7 characters
        // long, so for an 11-digit number the span runs from 7 to 18.
        RichTextOptionBean optionBean = new RichTextOptionBean(
                7,
                7 + captchaPageData.getNumber().length(),
                getColor(R.color.colorTextAccent)
        );
        RichTextUtils.setRichTextList(tvVerifyCaptchaSubTitle, "验证码已发送至" + captchaPageData.getNumber(), Collections.singletonList(optionBean));
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_verify_captcha;
    }

    @Override
    protected boolean isInitSoftKeyBoard() {
        return true;
    }

    @Override
    public void showLaunchPageCost(Pair<ELaunchPage, CostQueryBean> result) {
        hideKeyboard();
        switch (result.first) {
            case HOME:
                HomeActivity.startWithIndex(this.activity, -1);
                break;
            case SELECT_GENDER:
                Jumper.openGenderSelectActivity(this.activity);
                break;
            case CALLING:
                // For CALLING the target is whoever is not the current user: if the caller id
                // matches the user id the callee is the target, otherwise the caller is.
                boolean isCaller = result.second.getCallerId().equals(UserInfoManager.getInstance().getUserId());
                String targetUserId = isCaller ? result.second.getCalleeId() : result.second.getCallerId();
                Jumper.callingRecovery(this.activity, targetUserId);
                break;
            default:
                Logger.wtf("V2LoginFragment->loginSuccess", "launchPage is unexpected");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the timer here ends ticks that would otherwise keep posting to a view that is
        // gone.
        stopCountDown();
    }

    @OnClick({R.id.tv_verify_captcha_modify, R.id.tv_verify_captcha_count_down})
    public void onViewClicked(View view) {
        // The modify link closes the hosting activity. The countdown label, which startCountDown
        // makes clickable only once the wait is over, sends a new code with the current page type.
        switch (view.getId()) {
            case R.id.tv_verify_captcha_modify:
                this.activity.finish();
                break;
            case R.id.tv_verify_captcha_count_down:
                mPresenter.sendCaptchaCode(captchaPageData.getNumber(), getCaptchaType());
                break;
            default:
                break;
        }
    }

    @Override
    public void showCaptchaVerified() {
        hideKeyboard();
        // The number and the code just entered go to the login page opened next, together with the
        // RESET_PWD page type. The event is posted before this activity finishes.
        LoginPageDataBean loginPageDataBean = new LoginPageDataBean();
        loginPageDataBean.setLoginPageTypeCode(ELoginPageType.RESET_PWD);// for reset password
        loginPageDataBean.setNumber(captchaPageData.getNumber());
        loginPageDataBean.setCaptcha(civVerifyCaptcha.getInputContent());
        Jumper.openV2Login(this.activity, loginPageDataBean);
        EventBus.getDefault().post(new VerifyCaptchaEvent(true));
        this.activity.finish();
    }
}
