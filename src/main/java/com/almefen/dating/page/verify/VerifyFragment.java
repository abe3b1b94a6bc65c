/*
 * Runs the identity check screen: the user types a name and ID number, grants camera permission,
 * the presenter fetches face-check parameters from the server, and the face-verify SDK runs a live
 * face check. The int "param" argument sets the starting state, where -1 shows the input form and
 * loads tips, and any other value loads a stored result. verifyState is read and written by init,
 * updateVerifyViews, showVerifyNotice and onVerifySuccess. Presenter replies come back through the
 * VerifyView methods. The view fields are null until the binding class fills them and again after
 * unbind.
 */
package com.almefen.dating.page.verify;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.verify2.VerifyPresenter;
import com.almefen.dating.verify2.VerifyView;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.config.AppConfig;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.verify.VerifyConfigBean;
import com.almefen.dating.util.helper.PermissionManager;
import com.almefen.dating.util.stats.UploadReporter;
import com.almefen.dating.util.image.Toaster;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;

public class VerifyFragment extends BaseFragment<VerifyPresenter> implements VerifyView {

    @BindView(R.id.et_verify_name)
    EditText etVerifyName;
    @BindView(R.id.et_verify_id_number)
    EditText etVerifyIdNumber;
    @BindView(R.id.group_verify_before)
    Group groupVerifyBefore;
    @BindView(R.id.tv_verify_tips)
    TextView tvVerifyTips;
    @BindView(R.id.tv_verify_success)
    TextView tvVerifySuccess;
    @BindView(R.id.tv_verify_success_name)
    TextView tvVerifySuccessName;
    @BindView(R.id.tv_verify_success_id_card_number)
    TextView tvVerifySuccessIdCardNumber;
    @BindView(R.id.group_verify_after)
    Group groupVerifyAfter;
    /**
     * Serves as the submit button; its click is wired in the binding class, and the text watcher
     * sets its look and clickability.
     */
    @BindView(R.id.tv_verify_next)
    TextView tvVerifyNext;

    /**
     * 认证参数
     */
    private int verifyState;
    /**
     * 请求认证的订单号
     */
    private String orderNo;

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_verify;
    }

    @Override
    protected void init(View view) {
        // With no arguments the method returns before the presenter is bound, so no request is
        // started and the layout is left as inflated.
        if (getArguments() == null) {
            Logger.wtf("VerifyFragment->init", "getArguments is null");
            return;
        }
        // A missing "param" key reads as 0. That takes the loadVerifyResult branch below but
        // matches neither layout case in updateVerifyViews.
        verifyState = getArguments().getInt("param");
        // This has to come before either request, because both requests go through mPresenter.
        bindPresenter(new VerifyPresenterImpl(this));
        if(verifyState  == -1){
            mPresenter.requestVerifyTips();
        } else {
            mPresenter.loadVerifyResult();
        }
        // The layout is set as soon as the request is started, and the reply later fills the text
        // views through showVerifyNotice or showVerifyMessage.
        updateVerifyViews();
    }

    /**
     * Called only from the camera-permission callback; blank fields stop the submit with a toast,
     * otherwise a loading dialog is shown and the config request's reply arrives in
     * showVerifyConfig.
     */
    private void submitVerify() {
        final String name = etVerifyName.getText().toString();
        if (NullCheckUtils.isNullOrEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        final String id = etVerifyIdNumber.getText().toString();
        if (NullCheckUtils.isNullOrEmpty(id)) {
            toast("请输入身份证号码");
            return;
        }
        // The presenter dismisses this loading dialog after it has passed the config to
        // showVerifyConfig.
        showLoading("请稍等");
        mPresenter.requestVerifyConfig(name, id);
    }

    @OnClick({R.id.tv_verify_next})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_verify_next) {
            // Camera permission is requested first because the face check uses the camera; denial
            // and cancel show the same toast, onAlert does nothing, and error text is shown as
            // given.
            PermissionManager.getInstance().requestCameraPermission(getActivity(), new PermissionManager.PermissionCallback() {
                @Override
                public void onPermit() {
                    submitVerify();
                }

                @Override
                public void onDenied() {
                    Toaster.showShortToast("摄像头权限未开启，无法进行实名认证");
                }

                @Override
                public void onCanceled() {
                    Toaster.showShortToast("摄像头权限未开启，无法进行实名认证");
                }

                @Override
                public void onAlert() {
                }

                @Override
                public void onError(String error) {
                    Toaster.showShortToast(error);
                }
            });

        }
    }

    /**
     * 更新认证布局结构
     */
    private void updateVerifyViews() {
        // Returns early when the views are not bound, since tvVerifySuccess is null before binding
        // and after unbind.
        if(tvVerifySuccess==null){
            return;
        }
        // Only 1 and -1 change the layout, and any other state leaves both groups as the layout
        // file defines them.
        switch (verifyState) {
            case 1:
                //已认证
                groupVerifyAfter.setVisibility(View.VISIBLE);
                groupVerifyBefore.setVisibility(View.GONE);
                break;
            case -1:
                //未认证
                groupVerifyBefore.setVisibility(View.VISIBLE);
                groupVerifyAfter.setVisibility(View.GONE);
                // Lets long tip text scroll inside its fixed-size view.
                tvVerifyTips.setMovementMethod(ScrollingMovementMethod.getInstance());
                final TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Either field empty disables the button, and an ID longer than 14
                        // characters with a name enables it; for example, a 15-character ID
                        // enables it, while a 10-character ID matches neither branch and the
                        // button keeps its previous state.
                        if (NullCheckUtils.isNullOrEmpty(etVerifyIdNumber.getText().toString())
                                || NullCheckUtils.isNullOrEmpty(etVerifyName.getText().toString())) {
                            tvVerifyNext.setTextColor(getColor(R.color.colorNegative));
                            tvVerifyNext.setBackground(getDrawable(R.drawable.bg_stroke_color_negative_radius));
                            tvVerifyNext.setClickable(false);
                        } else if (etVerifyIdNumber.getText().toString().length() > 14) {
                            tvVerifyNext.setTextColor(getColor(R.color.colorTextGradientBtnNormal));
                            tvVerifyNext.setBackground(getDrawable(R.drawable.bg_common_gradient_secondary_btn_normal));
                            tvVerifyNext.setClickable(true);
                        }
                    }
                };
                // Both fields share one watcher, so editing either field rechecks both.
                etVerifyName.addTextChangedListener(textWatcher);
                etVerifyIdNumber.addTextChangedListener(textWatcher);

                break;
        }
    }

    /**
     * Builds the SDK input from the server config plus the typed name and ID, then logs in to the
     * SDK and starts the face check only inside onLoginSuccess. A login failure, a null result and
     * a failed result each end in onVerifyFailed.
     */
    private void startFaceVerify(final VerifyConfigBean verifyConfigBean) {
        final Bundle faceVerifyArgBundle = new Bundle();
        //设置刷脸必要参数
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                verifyConfigBean.getFaceId(),
                verifyConfigBean.getOrderNo(),
                AppConfig.getInstance().getWbAppId(),
                "1.0.0",
                verifyConfigBean.getNonceStr(),
                verifyConfigBean.getUserId(),
                verifyConfigBean.getSign(),
                FaceVerifyStatus.Mode.ACT,
                AppConfig.getInstance().getWbAppIdLicense());
        // Name and ID are read from the fields again at this point, so the SDK receives whatever
        // the fields hold when the config arrives.
        inputData.userName = etVerifyName.getText().toString();
        inputData.idNo = etVerifyIdNumber.getText().toString();
        inputData.idType = "01";

        Logger.logMsg("VerifyFragment", "封装的inputData = " + inputData.toString());

        faceVerifyArgBundle.putSerializable("inputData", inputData);
        //可选页面设置 - 是否显示结果页面
        faceVerifyArgBundle.putBoolean("showSuccessPage", false);
        faceVerifyArgBundle.putBoolean("showFailPage", false);
        //可选页面设置 - 设置提示动画背景颜色
        faceVerifyArgBundle.putString("colorMode", "black");
        //可选页面设置 - 是否开启录制
        faceVerifyArgBundle.putBoolean("videoUpload", true);
        //可选页面设置 - 是否开启眨眼
        faceVerifyArgBundle.putBoolean("enableCloseEyes", false);
        //----设置运行语音
        faceVerifyArgBundle.putBoolean("playVoice", true);

        //初始化SDK
        WbCloudFaceVerifySdk.getInstance().init(activity, faceVerifyArgBundle, new WbCloudFaceVeirfyLoginListner() {
            @Override
            public void onLoginFailed(WbFaceError wbFaceError) {
                // The SDK error's code, desc, domain and reason are joined into one report so that
                // login failures can be traced.
                UploadReporter.reportIllegalDataPair("VerifyFragment", "人脸核身SDK登录失败 \n"
                        + "code = " + wbFaceError.getCode() + "\n"
                        + "desc = " + wbFaceError.getDesc() + "\n"
                        + "domain = " + wbFaceError.getDomain() + "\n"
                        + "reason = " + wbFaceError.getReason());
                onVerifyFailed();
            }

            @Override
            public void onLoginSuccess() {
                Logger.logMsg("VerifyFragment", "人脸核身SDK登录成功");
                // Launch the sdk.
                WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(activity, new WbCloudFaceVeirfyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        // A null result is handled as a failure and reported, rather than being
                        // read.
                        if (result == null) {
                            UploadReporter.reportIllegalDataPair("VerifyFragment", "SDK刷脸结果返回为空");
                            onVerifyFailed();
                        } else {
                            if (result.isSuccess()) {
                                onVerifySuccess();
                            } else {
                                final WbFaceError wbFaceError = result.getError();
                                Logger.attention("VerifyFragment", "人脸核身认证结果为失败 \n"
                                        + "code = " + wbFaceError.getCode() + "\n"
                                        + "desc = " + wbFaceError.getDesc() + "\n"
                                        + "domain = " + wbFaceError.getDomain() + "\n"
                                        + "reason = " + wbFaceError.getReason());
                                onVerifyFailed();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * The args bundle should carry the int "param" that init reads; without it init reads 0.
     */
    public static VerifyFragment newInstance(Bundle args) {
        final VerifyFragment verifyFragment = new VerifyFragment();
        verifyFragment.setArguments(args);
        return verifyFragment;
    }

    /**
     * Switches to the verified layout and asks the server for the result of the order saved by
     * showVerifyConfig; the reply fills the name and ID texts through showVerifyMessage.
     */
    public void onVerifySuccess() {
        Logger.logMsg("VerifyFragment", "SDK返回认证成功");
        toast("认证成功");
        verifyState = 1;
        mPresenter.requestVerifyStatus(orderNo);
        updateVerifyViews();
    }

    /**
     * Only shows a toast, leaving the form and verifyState unchanged so the user can submit again.
     */
    public void onVerifyFailed() {
        toast("认证失败");
    }

    @Override
    public void showVerifyNotice(String notice) {
        // Tips belong to the unverified form, so they are ignored in any other state.
        if (verifyState == -1) {
            tvVerifyTips.setText(notice);
        }
    }

    @Override
    public void showVerifyConfig(VerifyConfigBean data) {
        // orderNo has to be saved before the face check starts, because onVerifySuccess reads it
        // when the SDK reports success.
        orderNo = data.getOrderNo();
        startFaceVerify(data);
    }

    @Override
    public void showVerifyMessage(String name, String idCardNumber) {
        tvVerifySuccessName.setText(name);
        tvVerifySuccessIdCardNumber.setText(idCardNumber);
    }
}
