/*
 * Password-reset screen: the user enters a mobile number, requests an SMS captcha, then submits
 * the captcha with a new password. Clicks go through onViewClicked to requestCaptcha or
 * submitResetPassword, which validate input and call the presenter, and the presenter answers
 * through the AccountView callbacks. showCaptchaSent starts a one-second Timer whose task bumps
 * countdownSeconds off the UI thread and posts the label update back to it, and onDestroyView
 * cancels that timer. A shared TextWatcher keeps the confirm button enabled only while all three
 * fields hold text.
 */
package com.almefen.dating.page.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.login2.AccountPresenter;
import com.almefen.dating.login2.AccountView;
import com.almefen.dating.enumeration.common.ECaptchaType;
import com.almefen.dating.widget.component.view.BreadCrumb;

import java.util.Timer;
import java.util.TimerTask;

public class FindPwdFragment extends BaseFragment<AccountPresenter>  implements AccountView{

    @BindView(R.id.cl_find_pwd_root)
    ConstraintLayout clFindPwdRoot;
    @BindView(R.id.bc_find_pwd)
    BreadCrumb bcFindPwd;
    @BindView(R.id.et_find_pwd_mobile)
    EditText etFindPwdMobile;
    @BindView(R.id.et_find_pwd_captcha)
    EditText etFindPwdCaptcha;
    @BindView(R.id.tv_find_pwd_fetch_captcha)
    TextView tvFindPwdFetchCaptcha;
    @BindView(R.id.et_find_pwd_new_pwd)
    EditText etFindPwdNewPwd;
    @BindView(R.id.tv_find_pwd_confirm)
    TextView tvFindPwdConfirm;

    /**
     * Timer and task are shared between startCountdown, stopCountdown and onDestroyView; the task
     * is nulled whenever it is cancelled so the next countdown builds a fresh one.
     */
    private Timer countdownTimer;
    private TimerTask countdownTask;
    /**
     * Count of elapsed ticks; -1 means before the first tick, so the immediate first run yields 0.
     */
    private int countdownSeconds = -1;

    @OnClick({R.id.tv_find_pwd_confirm, R.id.tv_find_pwd_fetch_captcha})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_find_pwd_confirm:
               submitResetPassword();
                break;
            case R.id.tv_find_pwd_fetch_captcha:
               requestCaptcha();
                break;
        }
    }

    private void requestCaptcha(){
        // The button is disabled up front so repeated taps cannot send several requests; it is
        // re-enabled on a validation failure here or by showCaptchaSendFailed.
        tvFindPwdFetchCaptcha.setClickable(false);
        String mobile = etFindPwdMobile.getText().toString();
        if(NullCheckUtils.isNullOrEmpty(mobile)){
            toast("请输入正确的手机号");
            tvFindPwdFetchCaptcha.setClickable(true);
            return;
        }

        // Only the length is checked: any 11-character string passes, digits or not.
        if(mobile.length() != 11){
            toast("请输入正确的手机号");
            tvFindPwdFetchCaptcha.setClickable(true);
            return;
        }
        mPresenter.requestSmsCode(mobile, ECaptchaType.RESET_PASSWORD.getCode());
        etFindPwdCaptcha.requestFocus();
    }

    private void updateCountdown(final int seconds){
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView captchaView = tvFindPwdFetchCaptcha;
                // The view is null once the bindings are cleared, and a tick may still be queued
                // on the UI thread then.
                if(captchaView == null){
                    return;
                }

                // Ticks 0 to 59 show 60 - seconds, so the label runs from 60秒 down to 1秒; tick 60
                // ends the countdown and restores the fetch label.
                if(seconds == 60){
                    stopCountdown();
                }else if(seconds <= 60){
                    if(captchaView.isClickable()){
                        tvFindPwdFetchCaptcha.setClickable(false);
                    }
                    tvFindPwdFetchCaptcha.setTextColor(getResources().getColor(R.color.colorTextDark));
                    int remainSecond = 60 - seconds;
                    tvFindPwdFetchCaptcha.setText(remainSecond + "秒");
                }
            }
        });
    }

    /**
     * Checks run in screen order and stop at the first failure; the new password has no length
     * rule here.
     */
    private void submitResetPassword(){
        String mobile = etFindPwdMobile.getText().toString();
        if(NullCheckUtils.isNullOrEmpty(mobile)){
            toast("请输入正确的手机号");
            return;
        }

        if(mobile.length() != 11){
            toast("请输入正确的手机号");
            return;
        }

        String captcha = etFindPwdCaptcha.getText().toString();
        if(NullCheckUtils.isNullOrEmpty(captcha)){
            toast("请输入验证码");
            return;
        }

        String newPwd = etFindPwdNewPwd.getText().toString();
        if(NullCheckUtils.isNullOrEmpty(newPwd)){
            toast("请输入新密码");
            return;
        }

        mPresenter.resetPassword(mobile, captcha, newPwd);
    }

    @Override
    public void showCaptchaSent() {
        startCountdown();

    }

    private void startCountdown(){
        // Resetting to -1 restarts the count at 0 even if a previous countdown left it elsewhere.
        countdownSeconds = -1;
        if(countdownTimer == null){
            countdownTimer = new Timer();
        }

        // A task is built only when none exists; stopCountdown and onDestroyView null it after
        // cancelling.
        if(countdownTask == null){
            countdownTask = new TimerTask() {
                @Override
                public void run() {
                    countdownSeconds ++;
                    updateCountdown(countdownSeconds);
                }
            };
        }

        // Delay 0 and period 1000 ms: the first tick runs immediately, then once per second on the
        // Timer's own thread.
        countdownTimer.schedule(countdownTask, 0, 1000);
    }

    private void setConfirmEnabled(boolean enabled){
        tvFindPwdConfirm.setClickable(enabled);
        // Background and text color follow the enabled flag so the button looks disabled whenever
        // clicks are ignored.
        tvFindPwdConfirm.setBackground(getDrawable(enabled ? R.drawable.bg_common_gradient_btn_normal : R.drawable.bg_stroke_color_negative_radius));
        tvFindPwdConfirm.setTextColor(getColor(enabled ? R.color.colorTextGradientBtnNormal : R.color.colorTextGradientBtnDisable));
    }

    private void stopCountdown(){
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                countdownTask.cancel();
                // 已取消的任务不能再次调度，下次倒计时需重新创建
                countdownTask = null;
                tvFindPwdFetchCaptcha.setText(getResources().getString(R.string.fetch_captcha));
                tvFindPwdFetchCaptcha.setTextColor(getResources().getColor(R.color.colorMainColor));
                tvFindPwdFetchCaptcha.setClickable(true);
            }
        });

    }

    @Override
    public void showCaptchaSendFailed() {
        tvFindPwdFetchCaptcha.setClickable(true);
    }

    @Override
    public void showPasswordReset() {
        toast("密码修改成功");
        // On success the screen pops itself by simulating a back press on the host activity.
        activity.onBackPressed();

    }

    private void initView() {
        bcFindPwd.setLeftImageButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String mobile = etFindPwdMobile.getText().toString();
                String captcha = etFindPwdCaptcha.getText().toString();
                String newPwd = etFindPwdNewPwd.getText().toString();
                // Any change to any field re-evaluates all three, so clearing one field disables
                // the button again; until the first edit the button keeps its layout state.
                if(NullCheckUtils.isNullOrEmpty(mobile) ||
                        NullCheckUtils.isNullOrEmpty(captcha) ||
                        NullCheckUtils.isNullOrEmpty(newPwd)){
                    setConfirmEnabled(false);
                }else{
                    setConfirmEnabled(true);
                }
            }
        };
        etFindPwdMobile.addTextChangedListener(watcher);
        etFindPwdCaptcha.addTextChangedListener(watcher);
        etFindPwdNewPwd.addTextChangedListener(watcher);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_find_pwd, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        bindPresenter(new FindPwdPresenter(this));
        // Runs after ButterKnife.bind because it uses the bound views.
        initView();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops ticks from reaching views after the view is gone; the task goes
        // first, then the timer and its thread.
        if(countdownTask != null){
            countdownTask.cancel();
            countdownTask = null;
        }
        if(countdownTimer != null){
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

}
