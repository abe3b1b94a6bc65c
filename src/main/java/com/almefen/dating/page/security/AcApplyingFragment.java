/*
 * Lets the user apply to cancel their account by showing the bound phone number, requesting a
 * captcha, choosing a cancellation reason and submitting these through AccountCancellationManager.
 * init loads the phone number into mobile and builds the reason picker. onClick checks mobile, the
 * typed captcha and the chosen reason before it submits, and it starts a 60-second resend
 * countdown once a captcha request succeeds. The countdown ticks on a java.util.Timer thread and
 * hands each tick to the UI thread, where updateCountdownText and resetCaptchaButton do nothing
 * after unbinding or submission; onDestroy stops the timer.
 */
package com.almefen.dating.page.security;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralnonor.shiguang.R;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.api.AccountApi;
import com.almefen.dating.base.BaseActivity;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.PhoneNumberBean;
import com.almefen.dating.enumeration.EFragmentCode;
import com.almefen.dating.util.gift.AccountCancellationManager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class AcApplyingFragment extends BaseFragment {

    @BindView(R.id.tv_ac_account_number)
    TextView tvAcAccountNumber;
    @BindView(R.id.et_ac_captcha)
    EditText etAcCaptcha;
    @BindView(R.id.tv_ac_captcha)
    TextView tvAcCaptcha;
    @BindView(R.id.tv_ac_reason)
    TextView tvAcReason;

    /**
     * Set only when the bound-phone lookup in init succeeds, so it stays null until then, and the
     * apply branch refuses to submit while it is null or empty.
     */
    private String mobile;
    private Timer countdownTimer;
    private TimerTask countdownTask;
    /**
     * Starts at -1 so the first tick, which fires at once, raises it to 0 and the button shows the
     * full 60 seconds.
     */
    private int countdownSeconds = -1;   // 倒计时秒数
    private final ArrayList<String> cancelReasons = new ArrayList<>();
    private OptionsPickerView reasonPicker;
    /**
     * Set when submission succeeds, so ticks still queued after that leave the captcha button
     * alone while the page switches.
     */
    private boolean submitted = false;

    @Override
    protected boolean isInitSoftKeyBoard() {
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_ac_applying;
    }

    /**
     * Called on the Timer thread and posts its work to the UI thread; seconds counts elapsed
     * ticks. Tick 0 shows 60 - 0 = 60 seconds left, tick 59 shows 1, and tick 60 restores the
     * button instead of showing 0; values above 60 match neither branch and change nothing.
     */
    private void updateCountdownText(int seconds) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (submitted) return;
                if (seconds == 60) {
                    resetCaptchaButton();
                } else if (seconds <= 60) {
                    if (tvAcCaptcha == null) return;
                    if (tvAcCaptcha.isClickable()) {
                        tvAcCaptcha.setClickable(false);
                    }
                    tvAcCaptcha.setTextColor(getColor(R.color.colorTextDark));
                    tvAcCaptcha.setText(60 - seconds + "秒后重新获取");
                }
            }
        });

    }

    /**
     * Cancels any earlier timer first, so repeated captcha requests never leave two timers driving
     * the same counter, then restarts the count and ticks every 1000 ms with no initial delay.
     */
    private void startCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownSeconds = -1;
        countdownTimer = new Timer();
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                countdownSeconds++;
                updateCountdownText(countdownSeconds);
            }
        };

        countdownTimer.schedule(countdownTask, 0, 1000);
    }

    private void resetCaptchaButton() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // countdownTask is null before the first countdown and after onDestroy, and the
                // view is null once bindings are cleared, so a late tick returns here.
                if (countdownTask == null || tvAcCaptcha == null) {
                    return;
                }
                countdownTask.cancel();
                tvAcCaptcha.setText(getResources().getString(R.string.fetch_captcha));
                tvAcCaptcha.setTextColor(getResources().getColor(R.color.colorMainColor));
                tvAcCaptcha.setClickable(true);
            }
        });

    }

    @Override
    protected void init(View contentView) {
        super.init(contentView);
        // The reply may arrive after the fragment is detached or unbound, so the number is stored
        // and shown only while the fragment is added and the view exists; on failure mobile stays
        // null and a toast appears.
        AccountApi.getBoundPhone(new DataResultCallback<PhoneNumberBean>() {
            @Override
            public void onSuccess(PhoneNumberBean data) {
                super.onSuccess(data);
                if (isAdded() && tvAcAccountNumber != null) {
                    mobile = data.getMobile();
                    tvAcAccountNumber.setText(mobile);
                }
            }

            @Override
            public void onError(int errorCode, Throwable error) {
                super.onError(errorCode, error);
                toast("手机号获取失败");
            }
        });

        // 取消原因picker
        cancelReasons.add("重新注册账号");
        cancelReasons.add("这是多余账号");
        cancelReasons.add("不想再玩了");
        cancelReasons.add("不好玩不玩了");
        cancelReasons.add("感情问题");
        cancelReasons.add("其他原因");
        OptionsPickerBuilder reasonPickerBuilder = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes cancelReasons directly because setPicker below gives the picker
                // that same list.
                String reason = cancelReasons.get(options1);
                tvAcReason.setText(reason);
                tvAcReason.setTextColor(getColor(R.color.white));
            }
        });
        reasonPickerBuilder.h(20);
        reasonPickerBuilder.i(getColor(R.color.colorPickerDivider));
        reasonPickerBuilder.e(getColor(R.color.colorPickerBackground));
        reasonPickerBuilder.r(getColor(R.color.colorPickerBackground));
        reasonPickerBuilder.f(getColor(R.color.colorPickerNegative));
        reasonPickerBuilder.n(getColor(R.color.colorPickerPositive));
        reasonPickerBuilder.p(getColor(R.color.colorPickerSelected));
        reasonPickerBuilder.q(getColor(R.color.colorPickerUnSelect));
        reasonPickerBuilder.k(0, 1);
        reasonPickerBuilder.c(false);
        reasonPickerBuilder.b(false);
        reasonPickerBuilder.j(null, null, null);
        reasonPickerBuilder.d(0x66000000);
        reasonPicker = reasonPickerBuilder.build();
        reasonPicker.setPicker(cancelReasons);
    }

    @OnClick({R.id.tv_ac_applying_apply, R.id.tv_ac_captcha, R.id.tv_ac_reason})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ac_applying_apply:
                // The checks run in the order phone, captcha, reason; the first one that fails
                // shows its toast and returns before any request is sent.
                if (NullCheckUtils.isNullOrEmpty(mobile)) {
                    Logger.wtf("mobile is invalid.");
                    toast("手机号获取异常");
                    return;
                }
                String captcha = etAcCaptcha.getText().toString();
                if (NullCheckUtils.isNullOrEmpty(captcha)) {
                    toast("请填写验证码");
                    return;
                }
                String reason = tvAcReason.getText().toString();
                if (NullCheckUtils.isNullOrEmpty(reason)) {
                    toast("请选择注销原因");
                    return;
                }
                showLoading("提交中");
                // Only reason and captcha are sent. Failure just hides the loading dialog, while
                // success sets submitted before switching screens, and it switches only when the
                // host is a BaseActivity.
                AccountCancellationManager.getInstance().submitApplication(reason, captcha, new DataCallback() {
                    @Override
                    public void onFailed(String errorMsg) {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        submitted = true;
                        dismissLoading();
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).switchFragment(EFragmentCode.ACCOUNT_CANCELLATION_UNDER_REVIEW.ordinal(), false);
                        }
                    }
                });
                break;
            case R.id.tv_ac_captcha:
                // The countdown starts only after the request succeeds, so a failed request leaves
                // the button clickable and shows the error text if there is any.
                AccountCancellationManager.getInstance().requestCaptcha(mobile, new DataCallback() {
                    @Override
                    public void onFailed(String errorMsg) {
                        if (!NullCheckUtils.isNullOrEmpty(errorMsg)) {
                            toast(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        startCountdown();
                    }
                });
                break;
            case R.id.tv_ac_reason:
                softKeyBoardManager.hideKeyboard();
                reasonPicker.w();
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timer and task are cancelled and cleared, so no tick runs after the fragment is
        // gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }
}
