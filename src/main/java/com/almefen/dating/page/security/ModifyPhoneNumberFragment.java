/*
 * Drives a two-step phone number change: first the current number, shown read-only, is verified
 * with an SMS captcha, then the user types a new number and verifies it with a second captcha.
 * Button clicks check the input and call the presenter, which answers through the PhoneCaptchaView
 * callbacks; those callbacks advance the step, close the activity or turn buttons back on. A
 * java.util.Timer runs a one-second resend countdown on the fetch-captcha button. newNumberMode
 * decides which captcha type is requested and which submit call is made.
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
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.phone.PhoneCaptchaPresenter;
import com.almefen.dating.phone.PhoneCaptchaView;
import com.almefen.dating.enumeration.common.ECaptchaType;
import com.almefen.dating.enumeration.common.ETime;
import com.almefen.dating.widget.component.view.BreadCrumb;

import java.util.Timer;
import java.util.TimerTask;

public class ModifyPhoneNumberFragment extends BaseFragment<PhoneCaptchaPresenter>
implements PhoneCaptchaView{

    @BindView(R.id.bc_modify_number)
    BreadCrumb bcModifyNumber;
    @BindView(R.id.et_modify_number_number)
    EditText etModifyNumberNumber;
    @BindView(R.id.et_modify_number_captcha)
    EditText etModifyNumberCaptcha;
    @BindView(R.id.tv_modify_number_fetch_captcha)
    TextView tvModifyNumberFetchCaptcha;
    @BindView(R.id.tv_modify_number_confirm)
    TextView tvModifyNumberConfirm;

    // 在该操作过程中的第几个页面
    private boolean newNumberMode = false;
    /**
     * Countdown length, counted in timer ticks of one second each.
     */
    private final int captchaTimeout = ETime.TIME_FETCH_CAPTCHA.getTime();
    /**
     * Ticks since the current countdown began; it is incremented on the timer thread and reset to
     * zero by startCountdown.
     */
    private int elapsedSeconds = 0;
    /**
     * Both are nulled by cancelTimers because a cancelled Timer or TimerTask cannot be scheduled
     * again, so startCountdown then builds fresh ones.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Set by resetCaptchaButton so that a tick already running when the timer is cancelled stops
     * before it touches the button.
     */
    private boolean stopped = false;

    /**
     * Both buttons share this handler, which dispatches on the clicked view's id.
     */
    @OnClick({R.id.tv_modify_number_confirm, R.id.tv_modify_number_fetch_captcha})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_modify_number_fetch_captcha:
                requestCaptcha();
                break;
            case R.id.tv_modify_number_confirm:
                submitNumberChange();
                break;
                default:
                    break;
        }
    }

    /**
     * 进入输入新手机号阶段
     */
    private void showNewNumberStep() {
        // Clearing both fields fires the text watcher, which restyles confirm as disabled until
        // both fields are filled again; confirm is still made clickable below, and
        // submitNumberChange checks the input again.
        newNumberMode = true;
        etModifyNumberNumber.setText("");
        etModifyNumberCaptcha.setText("");
        bcModifyNumber.setTitle("验证新手机号");
        etModifyNumberNumber.setHint("请输入新手机号");

        tvModifyNumberConfirm.setText("确定");
        tvModifyNumberConfirm.setClickable(true);
        etModifyNumberNumber.setEnabled(true);
        etModifyNumberNumber.requestFocus();
        // Stops any countdown left over from the old-number captcha so that a captcha can be
        // requested for the new number at once.
        resetCaptchaButton();
    }

    /**
     * 请求原手机验证码或新手机验证码
     */
    private void requestCaptcha() {
        // Turned off before validation so repeated taps cannot send several requests; each early
        // return turns it back on, and after a request it stays off until showCaptchaSendFailed or
        // the end of the countdown.
        tvModifyNumberFetchCaptcha.setClickable(false);
        String inputPhoneNum = etModifyNumberNumber.getText().toString();
        // An empty field shows the field's own hint as the toast, so the message matches the
        // current step.
        if (NullCheckUtils.isNullOrEmpty(inputPhoneNum)) {
            toast(etModifyNumberNumber.getHint().toString());
            tvModifyNumberFetchCaptcha.setClickable(true);
            return;
        }
        // Only the length is checked: exactly 11 characters pass, so a 10-character entry is
        // rejected while any 11 characters go through.
        if (inputPhoneNum.length() != 11) {
            toast("请输入正确的手机号码");
            tvModifyNumberFetchCaptcha.setClickable(true);
            return;
        }
        showLoading("获取中");
        mPresenter.requestCaptcha(inputPhoneNum, newNumberMode
                ? ECaptchaType.VERIFY_NEW_PHONE_NUMBER
                : ECaptchaType.VERIFY_OLD_PHONE_NUMBER);
    }

    /**
     * 提交手机号修改申请
     */
    private void submitNumberChange() {
        // Each early return turns this back on. After a server call, it is turned back on by
        // showPhoneVerifyFailed or showNewNumberStep.
        tvModifyNumberConfirm.setClickable(false);
        String inputPhoneNum = etModifyNumberNumber.getText().toString();
        String inputCaptcha = etModifyNumberCaptcha.getText().toString();
        if (NullCheckUtils.isNullOrEmpty(inputPhoneNum)) {
            toast(etModifyNumberNumber.getHint().toString());
            tvModifyNumberConfirm.setClickable(true);
            return;
        }
        if (inputPhoneNum.length() != 11) {
            toast("请输入正确的手机号");
            tvModifyNumberConfirm.setClickable(true);
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(inputCaptcha)) {
            toast(etModifyNumberCaptcha.getHint().toString());
            tvModifyNumberConfirm.setClickable(true);
            return;
        }
        showLoading("提交中");
        // In the new-number step the captcha binds the new number; otherwise it verifies the
        // current one, and success arrives in showOldPhoneVerified.
        if (newNumberMode) {
            mPresenter.bindPhoneNumber(inputPhoneNum, inputCaptcha);
            return;
        }
        mPresenter.verifyOldPhone(inputPhoneNum, inputCaptcha);
    }

    @Override
    public void showPhoneNumber(String phoneNum) {
        // Fills the disabled field with the current number asked for in onCreateView; the user
        // cannot edit it during the first step.
        etModifyNumberNumber.setText(phoneNum);
    }

    @Override
    public void showOldPhoneVerified() {
        showNewNumberStep();
    }

    @Override
    public void showPhoneNumberChanged() {
        toast("修改成功");
        // Stops the countdown so the timer thread does not keep ticking after the activity
        // finishes.
        resetCaptchaButton();
        activity.finish();
    }

    @Override
    public void showPhoneVerifyFailed() {
        // Only confirm is turned back on; the entered number and captcha stay in place for another
        // try.
        tvModifyNumberConfirm.setClickable(true);
    }

    @Override
    public void showCaptchaSendFailed() {
        tvModifyNumberFetchCaptcha.setClickable(true);
    }

    @Override
    public void showCaptchaSent() {
        // The captcha was sent: starts the resend countdown and moves focus to the captcha field.
        startCountdown();
        etModifyNumberCaptcha.requestFocus();
    }

    private void startCountdown() {
        // Reuses the timer and task while they exist; after cancelTimers both are null and are
        // rebuilt here.
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread. For example, with a timeout of 60 the
                    // first tick shows 59秒, the 59th shows 1秒 and the 60th resets the button.
                    elapsedSeconds ++;
                    if (stopped) {
                        return;
                    }
                    // Reaching the timeout ends the countdown through resetCaptchaButton, which
                    // cancels this task and restores the button on the UI thread.
                    if (elapsedSeconds == captchaTimeout) {
                        resetCaptchaButton();
                        return;
                    }
                    if (elapsedSeconds < captchaTimeout) {
                        // The field is null once the bindings are cleared, so a tick after the
                        // view is gone returns here.
                        if (tvModifyNumberFetchCaptcha == null) {
                            return;
                        }
                        // The view changes are posted to the view's thread because this code runs
                        // on the timer thread.
                        tvModifyNumberFetchCaptcha.post(() -> {
                            if (tvModifyNumberFetchCaptcha.isClickable()) {
                                tvModifyNumberFetchCaptcha.setClickable(false);
                            }
                            tvModifyNumberFetchCaptcha.setTextColor(getResources()
                                    .getColor(R.color.colorTextDark));
                            tvModifyNumberFetchCaptcha.setText(captchaTimeout - elapsedSeconds
                                    + "秒");
                        });
                    }
                }
            };
        }
        // The first tick comes one second after scheduling, and then one comes every second.
        elapsedSeconds = 0;
        stopped = false;
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * An object that is already null is skipped, so this can be called from both
     * resetCaptchaButton and onDestroyView.
     */
    private void cancelTimers() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    private void setConfirmEnabled(boolean enabled) {
        tvModifyNumberConfirm.setClickable(enabled);
        if (!enabled) {
            tvModifyNumberConfirm.setBackground(getDrawable(R.drawable
                    .bg_stroke_color_negative_radius));
            tvModifyNumberConfirm.setTextColor(getColor(R.color.colorTextGradientBtnDisable));
        } else {
            tvModifyNumberConfirm.setBackground(getDrawable(R.drawable
                    .bg_common_gradient_btn_normal));
            tvModifyNumberConfirm.setTextColor(getColor(R.color.colorTextGradientBtnNormal));
        }
    }

    private void resetCaptchaButton() {
        // Marks the countdown stopped before cancelling so that a tick in progress does nothing
        // more; the text is restored on the UI thread because this method is also called from the
        // timer thread.
        stopped = true;
        cancelTimers();
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvModifyNumberFetchCaptcha.setText(getString(R.string.fetch_captcha));
                tvModifyNumberFetchCaptcha.setTextColor(getColor(R.color.colorMainColor));
                tvModifyNumberFetchCaptcha.setClickable(true);
            }
        });
    }

    private void initView() {
        // Starts in the old-number step: the number field is disabled because it only shows the
        // current number, and confirm starts with the disabled background.
        bcModifyNumber.setTitle("验证原手机号");
        tvModifyNumberConfirm.setText("下一步");
        tvModifyNumberConfirm.setBackground(getDrawable(R.drawable.bg_stroke_color_negative_radius));
        etModifyNumberNumber.setEnabled(false);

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
                // One watcher serves both fields: confirm is enabled only when neither field is
                // empty.
                if (!NullCheckUtils.isNullOrEmpty(etModifyNumberNumber.getText().toString())
                        && !NullCheckUtils.isNullOrEmpty(etModifyNumberCaptcha.getText()
                        .toString())) {
                    setConfirmEnabled(true);
                    return;
                }
                setConfirmEnabled(false);
            }
        };
        etModifyNumberCaptcha.addTextChangedListener(textWatcher);
        etModifyNumberNumber.addTextChangedListener(textWatcher);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modify_phone_number, container, false);
        // Views are bound before the presenter is created and before initView uses them.
        unbinder = ButterKnife.bind(this, view);
        bindPresenter(new ModifyPhoneNumberPresenter(this));
        // The current number comes back through showPhoneNumber.
        mPresenter.requestPhoneNumber();
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so the timer thread does not outlive the view.
        cancelTimers();
    }
}
