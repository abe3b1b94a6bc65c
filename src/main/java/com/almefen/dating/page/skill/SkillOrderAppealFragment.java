/*
 * Collects a reason and evidence media for an order appeal or refund request and submits them once
 * the evidence upload has finished. init parses the JSON argument into an order id and appeal
 * type, then initView embeds an evidence upload fragment whose upload status drives submit. While
 * the upload is still running, submit registers a listener whose onUploading callback starts a
 * 30-second timer. That timer's task re-checks the status on the main thread and then gives up,
 * submits, or offers a retry. submitAppeal hands the data to the presenter, and the result arrives
 * through showReportFailed or showReportSubmitted, both of which dismiss the loading shown by
 * submit.
 */
package com.almefen.dating.page.skill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.json.Json;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.interfaces.OnMediaUploadListener;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.medium.SkillOrderAppealDataBean;
import com.almefen.dating.contract.skill.SkillStatusPresenter;
import com.almefen.dating.contract.skill.SkillStatusView;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.enumeration.skill.ESkillOrderAppealType;
import com.almefen.dating.page.preview.EvidenceUploadPreviewFragment;
import com.almefen.dating.widget.component.view.BreadCrumb;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 提交订单追诉的上传材料页面
 */
public class SkillOrderAppealFragment extends BaseFragment<SkillStatusPresenter> implements SkillStatusView {

    @BindView(R.id.bc_order_appeal)
    BreadCrumb bcOrderAppeal;
    @BindView(R.id.et_order_appeal_reason)
    EditText etOrderAppealReason;
    @BindView(R.id.ll_order_appeal_evidence)
    LinearLayout llOrderAppealEvidence;

    /**
     * Chosen by ordinal from the parsed bean; that same ordinal is sent back unchanged as the
     * report type.
     */
    private ESkillOrderAppealType type;
    /**
     * Created in initView, so it stays null if init returned early; onActivityResult checks for
     * that.
     */
    private EvidenceUploadPreviewFragment evidenceFragment;
    /**
     * Holds at most one pending timeout, because startUploadTimer cancels the previous Timer
     * before it creates a new one.
     */
    private Timer timer;

    private String orderId;

    /**
     * 上传超时检测,到时根据上传状态做相应处理
     */
    private TimerTask timeoutTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the Timer's background thread 30 seconds after an upload reports
            // onUploading, and posts to the main thread, which re-reads the current status instead
            // of relying on the listener.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On SUCCESS the loading dialog stays up, because the presenter callbacks
                    // dismiss it after the report has been sent.
                    switch (evidenceFragment.getUploadStatus()) {
                        case UPLOADING://上传超时,移除上传监听
                            // Removing the listener stops a late success or failure callback from
                            // submitting or showing a dialog after the user has been told the
                            // upload timed out.
                            evidenceFragment.setUploadListener(null);
                            dismissLoading();
                            toast("上传超时");
                            break;
                        case SUCCESS:// 上传已成功,提交申诉
                            submitAppeal();
                            break;
                        case FAILED:
                            showUploadFailedDialog();// 上传失败,让用户决定是否重试
                            break;
                        default:// 上传状态异常
                            Logger.wtf("上传状态异常");
                            dismissLoading();
                            toast("上传异常");
                            break;
                    }
                }
            });
        }
    };


    /**
     * 点击提交的时候,先判断文件上传状态并做出相应操作
     */
    private void submit() {
        // Loading is shown before branching; each branch that does not end in a presenter call or
        // a pending upload dismisses it again.
        showLoading("提交中...");
        switch (evidenceFragment.getUploadStatus()) {
            case UPLOADING:// 等待文件上传完成
                // Nothing is sent yet; the listener set in uploadEvidence submits once the upload
                // reports success.
                uploadEvidence();
                break;
            case SUCCESS:// 上传已完成,直接提交
                submitAppeal();
                break;
            case FAILED:
                dismissLoading();
                showUploadFailedDialog();
                break;
            default:
                Logger.wtf("上传出现异常或未上传文件");
                dismissLoading();
                toast("请上传待发布的多媒体文件");
                break;
        }
    }

    private void showUploadFailedDialog() {
        // Retry calls retryFailedUploads and give-up calls finishHost on the evidence fragment;
        // neither button submits the appeal directly.
        BaseMessageDialog dialog = new BaseMessageDialog(activity, "提示", "文件上传失败，是否重试？"
                , "重试", "放弃", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evidenceFragment.retryFailedUploads();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evidenceFragment.finishHost();
            }
        });
        dialog.showPopupWindow();
    }

    /**
     * 只负责提交申诉信息了
     */
    private void submitAppeal() {
        // Sends the order id, the type ordinal, the free-text reason and the keys of the uploaded
        // evidence; an empty reason box is passed as an empty string.
        mPresenter.reportOrder(orderId, type.ordinal(), etOrderAppealReason.getText().toString(), evidenceFragment.getUploadKeys());
    }

    /**
     * 监听材料上传结果
     */
    private void uploadEvidence() {
        // This listener is the only path from a running upload to submitAppeal; the timeout task
        // detaches it by passing null.
        evidenceFragment.setUploadListener(new OnMediaUploadListener() {
            @Override
            public void onUploadFailed() {
                showUploadFailedDialog();
            }

            @Override
            public void onUploadSuccess() {
                // 上传成功后，再提交信息
                submitAppeal();
            }

            @Override
            public void onUploading() {
                // Each onUploading call restarts the 30-second window: calls at 0 s and at 10 s
                // leave a single timeout, which fires at 40 s.
                startUploadTimer();
            }
        });
    }

    /**
     * 开启上传计时器，30秒后执行{@link #timeoutTask}
     */
    private void startUploadTimer() {
        // Cancelling the old Timer discards its pending task and ends that timer, so only the
        // newest window can fire.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // A TimerTask can be scheduled only once, so each start schedules a fresh one that runs timeoutTask.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timeoutTask.run();
            }
        }, 30 * 1000);
    }


    private void initView() {
        // Only FINISH and REFUND set a title; any other type keeps the title the layout gives the
        // bread crumb.
        switch (type) {
            case FINISH:
                bcOrderAppeal.setTitle("申诉完成订单");
                break;
            case REFUND:
                bcOrderAppeal.setTitle("申请退款");
                break;
        }
        //添加证据上传fragment
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        evidenceFragment = EvidenceUploadPreviewFragment.newInstance(true);
        // The evidence fragment is added as a child of this fragment, inside the evidence
        // container; commitAllowingStateLoss lets the add go through even after state has been
        // saved.
        transaction.add(llOrderAppealEvidence.getId(), evidenceFragment).commitAllowingStateLoss();

    }

    /**
     * data must be the JSON form of SkillOrderAppealDataBean, because init parses it back into
     * that type.
     */
    public static SkillOrderAppealFragment newInstance(String data) {

        Bundle args = new Bundle();

        args.putString(EArgsKey.KEY_DATA.getKey(), data);
        SkillOrderAppealFragment fragment = new SkillOrderAppealFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_skill_order_appeal;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        if (getArguments() == null) {
            toast("页面数据异常");
            activity.finish();
            return;
        }
        // The presenter is bound before the order id is validated, so it exists even when the page
        // finishes straight afterwards.
        bindPresenter(new SkillOrderAppealPresenter(this));

        SkillOrderAppealDataBean bean = Json.fromJson(getArguments().getString(EArgsKey.KEY_DATA.getKey()), SkillOrderAppealDataBean.class);
        // bean.getType() must be a valid ordinal of ESkillOrderAppealType, because it indexes
        // values() directly.
        type = ESkillOrderAppealType.values()[bean.getType()];
        orderId = bean.getOrderId();
        // An empty order id closes the page before initView runs, so no evidence fragment is
        // created.
        if (NullCheckUtils.isNullOrEmpty(orderId)) {
            toast("页面数据异常");
            activity.finish();
            return;
        }
        initView();
    }

    @Override
    public void showReportFailed() {
        dismissLoading();
    }

    @Override
    public void showReportSubmitted() {
        dismissLoading();
        toast("提交成功");
        activity.finish();
    }

    @OnClick(R.id.tv_order_appeal_commit)
    public void onViewClicked() {
        submit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (evidenceFragment != null) {
            // Forwarded so that the child evidence fragment receives the activity results
            // delivered to this fragment.
            evidenceFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling both the timer and the task keeps a pending timeout from touching views or
        // the evidence fragment after the page is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }
}
