/*
 * Builds a report screen where the user picks one report type, writes a reason and attaches images
 * or videos, then submits the report against targetId in a category taken from the arguments. Each
 * attached file is uploaded through the presenter from createTaskKey, whose return value becomes
 * the task key that the upload callbacks use to mark it done or failed. Submitting depends on
 * upload state. While uploads run, uploadPending lets whichever callback ends the last upload send
 * the report. When any upload has failed, a retry dialog appears instead.
 */
package com.almefen.dating.page.report;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.almefen.dating.activity.ImageViewerActivity;
import com.almefen.dating.contract.report.IReportPresenter;
import com.almefen.dating.report2.ReportView;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.NinePicBean;
import com.almefen.dating.bean.ReportTypeBean;
import com.almefen.dating.bean.medium.VideoDetailUiBean;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.enumeration.EReportCategory;
import com.almefen.dating.enumeration.EUploadStatus;
import com.almefen.dating.enumeration.common.EAppUrl;
import com.almefen.dating.util.helper.SchemeHandler;
import com.almefen.dating.util.helper.PictureSelectorHelper;
import com.almefen.dating.util.TextFormatUtil;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.NinePicView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ReportFragment extends BaseFragment<IReportPresenter> implements ReportView {
    @BindView(R.id.bc_report)
    BreadCrumb bcReport;
    @BindView(R.id.tfl_report)
    TagFlowLayout tflReport;
    @BindView(R.id.et_report_reason)
    EditText etReportReason;
    @BindView(R.id.npv_report)
    NinePicView npvReport;

    /**
     * Stays null when the "param" argument matches no EReportCategory value, and init then closes
     * the screen.
     */
    private EReportCategory category = null;
    /**
     * -1 means no type chosen yet; onViewClicked refuses to submit while it is negative.
     */
    private short reportType = -1;

    private String targetId;

    // Set when the user submits while uploads are still running; the report is sent once they finish
    private boolean uploadPending = false;

    /**
     * Shows a retry prompt and dismisses the loading indicator. Retry restarts failed tasks with
     * uploadPending set, so the next upload callbacks decide whether to submit; the other button
     * calls retryFailedTasks on npvReport.
     */
    private void showUploadRetryDialog(){
        new BaseMessageDialog(activity, "提示", "文件上传失败，是否重试？", "重试", "放弃", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("提交中...");
                // The report is sent once the restarted uploads have succeeded.
                uploadPending = true;
                npvReport.restartFailedTasks();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast("上传失败的文件已自动删除");
                npvReport.retryFailedTasks();
            }
        }).showPopupWindow();
        dismissLoading();
    }

    private void submitReport() {
        // Sends the upload keys held by npvReport with the reason text; every path here starts
        // from onViewClicked after its checks on targetId, category, reportType and media have
        // passed.
        mPresenter.sendReport(npvReport.getKeyList(), etReportReason.getText().toString(), reportType, category, targetId);
    }

    public static ReportFragment newInstance(Bundle args) {
        ReportFragment reportFragment = new ReportFragment();
        reportFragment.setArguments(args);
        return reportFragment;
    }

    @Override
    public void showReportSuccess() {
        dismissLoading();
        toast("举报成功");
        activity.finish();
    }

    @Override
    public void showReportTypes(final List<ReportTypeBean> reportTypes) {
        // Dimensions are read once and captured by the adapter; margins and padding are truncated
        // to whole pixels.
        final float marginRight = getDim(R.dimen.dp_15);
        final float marginBottom = getDim(R.dimen.dp_10);
        final int verPadding = (int) getDim(R.dimen.dp_5);
        final int horPadding = (int) getDim(R.dimen.dp_11);
        final float textSize = getDim(R.dimen.sp_14);

        // Limits selection to a single tag, so the listener below only needs the first index of
        // the set.
        tflReport.setMaxSelectCount(1);
        tflReport.setAdapter(new TagAdapter<ReportTypeBean>(reportTypes) {
            @Override
            public View getView(FlowLayout parent, int position, ReportTypeBean reportTypeBean) {
                TextView textView = new TextView(activity);
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT
                );
                layoutParams.rightMargin = (int) marginRight;
                layoutParams.bottomMargin = (int) marginBottom;
                textView.setLayoutParams(layoutParams);
                textView.setBackground(getDrawable(R.drawable.selector_report_reason));
                textView.setText(reportTypeBean.getDesc());
                textView.setTextColor(getColorStateList(R.color.color_report_tag));
                textView.setPadding(horPadding, verPadding, horPadding, verPadding);
                // Text size is set in pixel units to match the value read from the dimension
                // resource.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                return textView;
            }
        });

        tflReport.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // An empty set, as after a deselect, leaves reportType at its previous value; an
                // index outside reportTypes is ignored likewise.
                if (selectPosSet.iterator().hasNext()) {
                    int targetIndex = selectPosSet.iterator().next();
                    if (targetIndex >= 0 && targetIndex < reportTypes.size()) {
                        reportType = reportTypes.get(targetIndex).getId();
                    }
                }
            }
        });
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        if (getArguments() != null) {
            // Maps the integer "param" argument to the first EReportCategory whose value equals
            // it; a key matching no value leaves category null.
            int key = getArguments().getInt("param");
            for (EReportCategory value : EReportCategory.values()) {
                if (value.getValue() == key) {
                    category = value;
                    break;
                }
            }
            targetId = getArguments().getString("targetId");
        }
    }

    @Override
    protected void init(View rootView) {
        super.init(rootView);
        // Returns before bindPresenter, so with no category mPresenter is never set and no report
        // types load.
        if (category == null) {
            toast("数据异常");
            activity.finish();
            return;
        }

        bindPresenter(new com.almefen.dating.page.report.ReportPresenter(this));
        mPresenter.loadReportTypes();

        bcReport.showRightText("举报须知", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SchemeHandler.INSTANCE.handleUrl(activity, EAppUrl.URL_REPORT_NOTICE.getUrl());
            }
        });
        bcReport.setRightTextStyle(getColor(R.color.colorTextSecondary), getDim(R.dimen.sp_13));

        npvReport.setOnNinePicEventListener(new NinePicView.OnNinePicEventListener() {
            @Override
            public void onItemRemoved(int position, NinePicBean info) {
                // Removing an attachment drops its upload task, identified by the local file path.
                mPresenter.removeUploadTask(info.getLocalMedia().getPath());
            }

            @Override
            public void onItemPreview(NinePicBean info) {
                switch (TextFormatUtil.getMediaType(info.getLocalMedia().getMimeType())) {
                    case VIDEO: {
                        Jumper.openVideoDetailActivity(activity, new VideoDetailUiBean(info.getLocalMedia().getPath()));
                    }
                    break;
                    case IMAGE: {
                        ArrayList<String> images = new ArrayList<>();
                        images.add(info.getLocalMedia().getPath());
                        ImageViewerActivity.startWithUrls(activity, images, 0);
                    }
                    break;
                }
            }

            @Override
            public String createTaskKey(LocalMedia localMedia) {
                // The returned string is the task key that later upload callbacks pass back to
                // npvReport; media that is neither video nor image gets null.
                switch (TextFormatUtil.getMediaType(localMedia.getMimeType())) {
                    case VIDEO:
                        return mPresenter.uploadVideo(localMedia.getPath());
                    case IMAGE:
                        return mPresenter.uploadImage(localMedia);
                }
                return null;
            }

            @Override
            public void onSelect(List<LocalMedia> currentSelected) {
                PictureSelectorHelper.openMixedGallery(activity, currentSelected);
            }
        });

        // Registers npvReport's listener as the fragment's media-select listener.
        setOnMediaSelectListener(npvReport.getOnMediaSelectListener());
    }

    @OnClick(R.id.tv_report_commit)
    public void onViewClicked() {
        // Checks run in the order targetId, category, reportType, attached media, each stopping
        // with a toast before the loading indicator appears.
        if (NullCheckUtils.isNullOrEmpty(targetId)) {
            toast("数据错误");
            Logger.wtf("ReportFragment->onViewClicked", "reportTargetId is invalid");
            return;
        }
        if (category == null) {
            toast("数据错误");
            Logger.wtf("ReportFragment->onViewClicked", "reportCategory is null");
            return;
        }
        if (reportType < 0) {
            toast("请选择举报类型");
            return;
        }
        if (!npvReport.hasMedia()) {
            toast("请上传相关材料");
            return;
        }
        // Loading stays up for UPLOADING and SUCCESS, to be dismissed later by showReportSuccess
        // or showUploadRetryDialog; FAILED dismisses it through the dialog, and NOT_START and
        // unknown states dismiss it at once.
        showLoading("提交中...");
        switch (npvReport.getUploadStatus()) {
            case NOT_START:
                toast("请上传相关材料");
                dismissLoading();
                break;
            case UPLOADING:
                uploadPending = true;
                break;
            case SUCCESS:
                submitReport();
                break;
            case FAILED:
                showUploadRetryDialog();
                break;
            default:
                toast("未知错误");
                dismissLoading();
        }
    }

    @Override
    public void onImageUploadFailed(String taskKey, String key) {
        super.onImageUploadFailed(taskKey, key);
        // npvReport is null once the view binding is released, so late upload callbacks skip
        // marking tasks.
        if (npvReport != null) {
            npvReport.markTaskFailed(taskKey, key);
        }
        // Clearing uploadPending before the dialog stops a later success callback from submitting
        // while the user is still choosing.
        if (uploadPending) {
            uploadPending = false;
            showUploadRetryDialog();
        }
    }

    @Override
    public void onImageUploadSuccess(String taskKey, String key) {
        super.onImageUploadSuccess(taskKey, key);
        if (npvReport != null) {
            // The task is marked before the status check so getUploadStatus already counts this
            // upload. Example: with two uploads running after submit, the first success still sees
            // UPLOADING and waits; the second sees SUCCESS and sends the report.
            npvReport.markTaskSuccess(taskKey, key);
            // A waiting submit keeps waiting while another upload is still running.
            if (uploadPending && !npvReport.getUploadStatus().equals(EUploadStatus.UPLOADING)) {
                uploadPending = false;
                // Submits only when npvReport reports every task as succeeded, and otherwise offers
                // a retry of the upload that failed meanwhile.
                if (npvReport.getUploadStatus().equals(EUploadStatus.SUCCESS)) {
                    submitReport();
                } else {
                    showUploadRetryDialog();
                }
            }
        }
    }

    @Override
    public void onVideoUploadFailed(String taskKey, String key) {
        // Same flow as onImageUploadFailed, for video tasks.
        super.onVideoUploadFailed(taskKey, key);
        if (npvReport != null) {
            npvReport.markTaskFailed(taskKey, key);
        }
        if (uploadPending) {
            uploadPending = false;
            showUploadRetryDialog();
        }
    }

    @Override
    public void onVideoUploadSuccess(String taskKey, String key) {
        // Same flow as onImageUploadSuccess, for video tasks: mark the task, then submit or offer
        // a retry once nothing is uploading.
        super.onVideoUploadSuccess(taskKey, key);
        if (npvReport != null) {
            npvReport.markTaskSuccess(taskKey, key);
            if (uploadPending && !npvReport.getUploadStatus().equals(EUploadStatus.UPLOADING)) {
                uploadPending = false;
                if (npvReport.getUploadStatus().equals(EUploadStatus.SUCCESS)) {
                    submitReport();
                } else {
                    showUploadRetryDialog();
                }
            }
        }
    }
}
