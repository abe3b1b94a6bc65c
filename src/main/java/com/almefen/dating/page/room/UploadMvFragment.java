/*
 * Lets the user pick one local video as a karaoke MV, uploads it together with a cover image made
 * from it, then submits song name, singer, both upload keys and the duration as a KTV_MV entry.
 * Picking a video starts its upload and asks the presenter for a cover, which answers through
 * showUploadResult (cover ready, whose own upload then starts) or showUploadProgress (no cover,
 * selection dropped). Upload callbacks count only when their id matches the current videoTask or
 * coverTask, and a confirm tap made while either is still running is replayed as each finishes.
 * Reselection, cancel, reset and destroy remove pending tasks by their path, so each path must
 * stay paired with its task.
 */
package com.almefen.dating.page.room;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.almefen.dating.room2.MusicUploadPresenter;
import com.almefen.dating.room2.MusicUploadView;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.RichTextOptionBean;
import com.almefen.dating.bean.data.UploadTaskStateBean;
import com.almefen.dating.bean.event.KtvMusicListEvent;
import com.almefen.dating.bean.medium.VideoDetailUiBean;
import com.almefen.dating.dialog.RemindDialog;
import com.almefen.dating.enumeration.EFunctionRemind;
import com.almefen.dating.enumeration.EMediaType;
import com.almefen.dating.enumeration.common.EAppUrl;
import com.almefen.dating.enumeration.room.EKtvMusicListEventType;
import com.almefen.dating.enumeration.room.EMusicUploadCategory;
import com.almefen.dating.util.RemindDialogUtils;
import com.almefen.dating.util.RichTextUtils;
import com.almefen.dating.util.TextFormatUtil;
import com.almefen.dating.util.gift.AppSpCache;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.helper.PermissionManager;
import com.almefen.dating.util.helper.PictureSelectorHelper;
import com.almefen.dating.util.helper.SchemeHandler;
import com.almefen.dating.util.image.CompareUtils;
import com.almefen.dating.widget.component.view.BreadCrumb;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

public class UploadMvFragment extends BaseFragment<MusicUploadPresenter> implements MusicUploadView {
    /**
     * Local file of the generated cover; it is also the key given to removeUploadTask for the
     * cover upload.
     */
    private String coverPath;

    /**
     * Local path of the chosen video; while empty the cover tile opens the gallery instead of a
     * preview.
     */
    private String videoPath;

    /**
     * Taken from the selected LocalMedia and cast to int on submit.
     */
    private long videoDuration;

    /**
     * The running video upload; its task id filters the video callbacks and its key is sent on
     * submit.
     */
    private UploadTaskStateBean videoTask;

    /**
     * Same role as videoTask for the cover image; set only once the presenter reports a cover.
     */
    private UploadTaskStateBean coverTask;

    /**
     * Kept so a later confirm replaces the old reminder and ticking the agreement box can close
     * it.
     */
    private RemindDialog remindDialog;

    @BindView(R.id.bc_upload_mv)
    BreadCrumb bcUploadMv;

    @BindView(R.id.et_upload_mv_name)
    EditText etUploadMvName;

    @BindView(R.id.et_upload_mv_singer)
    EditText etUploadMvSinger;

    @BindView(R.id.iv_upload_mv_cover)
    ImageView ivUploadMvCover;

    @BindView(R.id.tv_upload_mv_agreement)
    TextView tvUploadMvAgreement;

    @BindView(R.id.iv_upload_mv_cancel)
    ImageView ivUploadMvCancel;

    @BindView(R.id.iv_upload_mv_preview)
    ImageView ivUploadMvPreview;

    @BindView(R.id.tv_upload_mv_confirm)
    TextView tvUploadMvConfirm;

    @BindView(R.id.cl_upload_mv_root)
    ConstraintLayout clUploadMvRoot;

    @BindView(R.id.cb_upload_mv)
    CheckBox cbUploadMv;

    @BindView(R.id.ll_upload_mv_agreement)
    LinearLayout llUploadMvAgreement;

    // set when confirm was pressed while uploads were still running; confirm is re-triggered once they finish
    private boolean waitingForUpload;

    /**
     * Set by the host; used by the bar's back button and, with a null view, after a successful
     * submission.
     */
    private View.OnClickListener backClickListener;

    public void setOnBackClickListener(View.OnClickListener listener) {
        this.backClickListener = listener;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_upload_mv;
    }

    @Override
    protected void init(View contentView) {
        super.init(contentView);
        bindPresenter(new MvUploadPresenter(this));
        // With no listener set, the back button only logs and does nothing.
        bcUploadMv.setLeftImageButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backClickListener == null) {
                    Logger.wtf("onClick:onBackClickListener is null");
                } else {
                    backClickListener.onClick(v);
                }
            }
        });

        // Only the first selected item is used, and its mime type must map to EMediaType.VIDEO. A
        // repeat pick first removes the previous video and cover uploads, then starts the new
        // video upload and asks the presenter for a cover, keeping loading shown until
        // showUploadResult or showUploadProgress ends it.
        setOnMediaSelectListener(new OnMediaSelectListener() {
            @Override
            public void onSelect(List<LocalMedia> medias) {
                if (NullCheckUtils.isNullOrEmpty(medias)) return;
                LocalMedia media = medias.get(0);
                if (!EMediaType.VIDEO.equals(TextFormatUtil.getMediaType(media.getMimeType()))) {
                    Logger.wtf("onSelect:选择的媒体文件并非视频");
                    return;
                }
                if (!NullCheckUtils.isNullOrEmpty(videoPath) && videoTask != null) {
                    // 本次选择的是第二个视频
                    // 需要将第一个视频的上传取消
                    mPresenter.removeUploadTask(videoPath);
                }

                if (!NullCheckUtils.isNullOrEmpty(coverPath) && coverTask != null) {
                    // 本次选择的是第二个视频
                    // 需要将第一个视频封面的上传取消
                    mPresenter.removeUploadTask(coverPath);
                }

                videoPath = media.getPath();
                videoDuration = media.getDuration();
                // The value returned by uploadVideo becomes the task id that onVideoUploadSuccess
                // and onVideoUploadFailed compare against.
                videoTask = new UploadTaskStateBean(mPresenter.uploadVideo(videoPath));
                showLoading("");
                mPresenter.selectMusicFile(videoPath);
            }
        });

        // The box starts from the stored agreement flag and every change is written back; ticking
        // it also closes an open reminder dialog.
        boolean hasAgreed = AppSpCache.getInstance().isReadAgreement();
        cbUploadMv.setChecked(hasAgreed);

        cbUploadMv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSpCache.getInstance().setReadAgreement(isChecked);
                if (isChecked && remindDialog != null) {
                    remindDialog.dismiss();
                }
            }
        });

        // The lead-in before 《 is 9 characters and the whole text 15, the two values handed to the
        // option; its click opens the user contract URL in the current activity.
        String agreementText = "我已认真阅读并同意《用户协议》";
        RichTextOptionBean option = new RichTextOptionBean(
                9,
                agreementText.length(),
                getColor(R.color.colorMainColor),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SchemeHandler.INSTANCE.handleUrl(activity, EAppUrl.URL_USER_CONTRACT.getUrl());
                    }
                }
        );
        RichTextUtils.setRichTextVarargs(tvUploadMvAgreement, agreementText, option);
    }

    @OnClick({
            R.id.iv_upload_mv_cover,
            R.id.iv_upload_mv_cancel,
            R.id.iv_upload_mv_preview,
            R.id.tv_upload_mv_confirm,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            // Without a video, the cover tile requests storage permission and opens the video
            // gallery; once a video is chosen the same tile opens it in the video detail page.
            case R.id.iv_upload_mv_cover:
                if (NullCheckUtils.isNullOrEmpty(videoPath)) {
                    // Every refusal path only toasts that no MV can be chosen; onAlert does
                    // nothing.
                    PermissionManager.getInstance().requestStoragePermissionWithDialog(activity, dialog, new PermissionManager.PermissionCallback() {
                        @Override
                        public void onAlert() {
                            // no-op
                        }

                        @Override
                        public void onPermit() {
                            PictureSelectorHelper.openVideoGallery(activity, null);
                        }

                        @Override
                        public void onDenied() {
                            toast("授权拒绝，无法选择MV");
                        }

                        @Override
                        public void onCanceled() {
                            toast("授权取消，无法选择MV");
                        }

                        @Override
                        public void onError(String msg) {
                            toast("授权失败，无法选择MV");
                        }
                    });
                } else {
                    Jumper.openVideoDetailActivity(activity, new VideoDetailUiBean(videoPath));
                }
                break;
            // Besides clearing the tile, resetUploadState cancels both uploads and blanks the
            // paths, so the next tap opens the gallery again.
            case R.id.iv_upload_mv_cancel:
                ivUploadMvCover.setImageResource(R.mipmap.p_upload_mv);
                ivUploadMvCancel.setVisibility(View.GONE);
                ivUploadMvPreview.setVisibility(View.GONE);
                resetUploadState();
                break;
            case R.id.iv_upload_mv_preview:
                if (NullCheckUtils.isNullOrEmpty(videoPath)) {
                    Logger.wtf("onClick:未选择MV 无法预览");
                    return;
                }
                Jumper.openVideoDetailActivity(activity, new VideoDetailUiBean(videoPath));
                break;
            // Checks stop at the first failure, in this order: agreement ticked, song name,
            // singer, both paths, both tasks. A missing path and a missing task give the same
            // upload prompt.
            case R.id.tv_upload_mv_confirm:
                if (!cbUploadMv.isChecked()) {
                    if (remindDialog != null) remindDialog.dismiss();
                    remindDialog = RemindDialogUtils.showRemindDialog(
                            EFunctionRemind.MV_UPLOAD,
                            null,
                            dialog,
                            llUploadMvAgreement
                    );
                    return;
                }
                if (NullCheckUtils.isNullOrEmpty(etUploadMvName.getText().toString())) {
                    toast("请输入歌曲名称");
                    return;
                }
                if (NullCheckUtils.isNullOrEmpty(etUploadMvSinger.getText().toString())) {
                    toast("请输入歌手名称");
                    return;
                }
                if (NullCheckUtils.isNullOrEmpty(videoPath) || NullCheckUtils.isNullOrEmpty(coverPath)) {
                    toast("请上传视频");
                    return;
                }
                if (videoTask == null || coverTask == null) {
                    toast("请上传视频");
                    return;
                }
                // A task that has neither failed nor finished defers the submit and sets
                // waitingForUpload. Example: the video finishes first, its callback replays this
                // click, the cover is still running so it keeps waiting; the cover's success
                // replays it again and reaches submitUpload.
                if (!videoTask.isFailed() && !videoTask.isFinished()) {
                    showLoading("上传中，请耐心等待");
                    waitingForUpload = true;
                    return;
                }
                if (!coverTask.isFailed() && !coverTask.isFinished()) {
                    showLoading("上传中，请耐心等待");
                    waitingForUpload = true;
                    return;
                }
                submitUpload();
                break;
        }
    }

    /**
     * Sends the form text with the keys recorded by both tasks' taskSuccess calls; the long
     * duration is narrowed to int here.
     */
    private void submitUpload() {
        mPresenter.uploadMusic(
                EMusicUploadCategory.KTV_MV,
                etUploadMvName.getText().toString(),
                etUploadMvSinger.getText().toString(),
                videoTask.getKey(),
                coverTask.getKey(),
                (int) videoDuration
        );
    }

    /**
     * Ends loading and restores the empty tile, then cancels each upload whose path and task are
     * both set, blanking that path and nulling the task. A half-set pair or a null presenter
     * leaves that upload alone.
     */
    private void resetUploadState() {
        dismissLoading();
        ivUploadMvCover.setImageResource(R.mipmap.p_upload_mv);
        ivUploadMvPreview.setVisibility(View.GONE);
        ivUploadMvCancel.setVisibility(View.GONE);

        if (!NullCheckUtils.isNullOrEmpty(coverPath) && coverTask != null && mPresenter != null) {
            mPresenter.removeUploadTask(coverPath);
            coverPath = "";
            coverTask = null;
        }

        if (!NullCheckUtils.isNullOrEmpty(videoPath) && videoTask != null && mPresenter != null) {
            mPresenter.removeUploadTask(videoPath);
            videoPath = "";
            videoTask = null;
        }
    }

    /**
     * Reached when no cover could be made from the chosen video: asks the user to pick again and
     * drops the video upload already started.
     */
    @Override
    public void showUploadProgress(String path) {
        toast("封面生成失败 请尝试重选");
        resetUploadState();
    }

    /**
     * Ends the loading shown since selection, reveals cancel and preview, and starts the cover
     * upload whose id the image callbacks match.
     */
    @Override
    public void showUploadResult(String bitmapPath, String coverPath) {
        // 展示封面预览
        dismissLoading();
        GlideUtils.loadRoundedFile(activity, new File(coverPath), ivUploadMvCover, getDim(R.dimen.dp_5));
        ivUploadMvCancel.setVisibility(View.VISIBLE);
        ivUploadMvPreview.setVisibility(View.VISIBLE);
        this.coverPath = coverPath;
        coverTask = new UploadTaskStateBean(mPresenter.uploadImage(coverPath));
    }

    /**
     * Runs after the submission is accepted: notifies the uploaded-music list over EventBus,
     * clears the form and all upload state including waitingForUpload, and returns through the
     * back listener. Tasks are nulled without removeUploadTask, so onDestroy then has nothing to
     * cancel.
     */
    @Override
    public void showUploadStart() {
        toast("上传成功");
        EventBus.getDefault().post(new KtvMusicListEvent(EKtvMusicListEventType.MY_UPLOADED_MUSIC_DATA_CHANGE));
        etUploadMvName.setText("");
        etUploadMvSinger.setText("");
        ivUploadMvPreview.setVisibility(View.GONE);
        ivUploadMvCancel.setVisibility(View.GONE);
        ivUploadMvCover.setVisibility(View.VISIBLE);
        ivUploadMvCover.setImageResource(R.mipmap.p_upload_mv);
        videoTask = null;
        coverTask = null;
        videoPath = null;
        coverPath = null;
        videoDuration = 0;

        waitingForUpload = false;
        dismissLoading();
        if (backClickListener == null) {
            Logger.wtf("onClick:onBackClickListener is null");
        } else {
            backClickListener.onClick(null);
        }
    }

    /**
     * Cancels uploads still tracked when the fragment goes away, using the same path-and-task test
     * as resetUploadState.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!NullCheckUtils.isNullOrEmpty(coverPath) && coverTask != null && mPresenter != null) {
            mPresenter.removeUploadTask(coverPath);
        }

        if (!NullCheckUtils.isNullOrEmpty(videoPath) && videoTask != null && mPresenter != null) {
            mPresenter.removeUploadTask(videoPath);
        }
    }

    /**
     * A failed cover resets the whole selection, video included, so the user has to pick the video
     * again.
     */
    @Override
    public void onImageUploadFailed(String path, String reason) {
        super.onImageUploadFailed(path, reason);
        // Only results for the current cover task count. Callbacks from a replaced or cancelled
        // selection carry a different id, or find no task, and are ignored.
        if (coverTask != null && CompareUtils.stringsEqual(path, coverTask.getTaskId())) {
            dismissLoading();
            toast("上传失败，请重新上传");
            resetUploadState();
        }
    }

    /**
     * Records the cover's url as its key; if a confirm is waiting it is replayed, which checks the
     * video task again before submitting.
     */
    @Override
    public void onImageUploadSuccess(String path, String url) {
        super.onImageUploadSuccess(path, url);
        if (coverTask != null && CompareUtils.stringsEqual(path, coverTask.getTaskId())) {
            coverTask.taskSuccess(url);
            if (waitingForUpload) {
                onClick(tvUploadMvConfirm); // not callOnClick: the click debouncer may still hold from the confirm tap
            }
        }
    }

    /**
     * Handled like a cover failure: the whole selection is reset.
     */
    @Override
    public void onVideoUploadFailed(String path, String reason) {
        super.onVideoUploadFailed(path, reason);
        if (videoTask != null && CompareUtils.stringsEqual(path, videoTask.getTaskId())) {
            toast("上传失败，请尝试重新上传");
            dismissLoading();
            resetUploadState();
        }
    }

    /**
     * Mirror of onImageUploadSuccess for the video task.
     */
    @Override
    public void onVideoUploadSuccess(String path, String url) {
        super.onVideoUploadSuccess(path, url);
        if (videoTask != null && CompareUtils.stringsEqual(path, videoTask.getTaskId())) {
            videoTask.taskSuccess(url);
            if (waitingForUpload) {
                onClick(tvUploadMvConfirm); // not callOnClick: the click debouncer may still hold from the confirm tap
            }
        }
    }
}
