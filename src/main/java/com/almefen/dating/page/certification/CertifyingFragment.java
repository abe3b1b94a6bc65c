/*
 * Builds a skill certification form from one category's detail, then submits it once the required
 * uploads are complete. A refresh loads the detail for cid. buildDetailItems turns each section
 * that is present into a row and sets the has* flags that decide what submitCertify checks. Avatar
 * images, skill images and voice intros start uploading as soon as they are chosen, and each is
 * tracked by an UploadTaskStateBean whose task id is matched in the upload callbacks. If
 * submitting finds an upload still running, it sets pendingSubmit, and the next upload result
 * re-runs submitCertify. A 30-second timer warns if the form is still waiting.
 */
package com.almefen.dating.page.certification;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnonor.base.bean.CertifyDetailBean;
import com.ralnonor.shiguang.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.almefen.dating.adapter.CertifyListAdapter;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.BaseMvpListFragment;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.rv.FastScrollLinearLayoutManager;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.certify.CertifyAudioIntroBean;
import com.almefen.dating.bean.data.UploadTaskStateBean;
import com.almefen.dating.certify2.CertifyPresenter;
import com.almefen.dating.certify2.CertifyView;
import com.almefen.dating.dialog.RecordDialog;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.page.vh.certify.CertifyAudioIntroViewHolder;
import com.almefen.dating.page.vh.certify.CertifyAvatarViewHolder;
import com.almefen.dating.page.vh.certify.CertifyCommitViewHolder;
import com.almefen.dating.page.vh.certify.CertifyImageViewHolder;
import com.almefen.dating.util.helper.PermissionManager;
import com.almefen.dating.util.image.Toaster;
import com.almefen.dating.widget.component.view.AudioRecordView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 技能认证
 */
public class CertifyingFragment extends BaseMvpListFragment<FastScrollLinearLayoutManager, CertifyListAdapter, CertifyPresenter> implements CertifyView {
    /**
     * A value of 0 means no valid id was given. Refreshes then skip the detail request.
     */
    private int cid;// 分类ID
    /**
     * A new timer and task are created on each submit attempt. They are cancelled on a submit
     * error or when the view is destroyed.
     */
    private Timer submitTimer;
    private TimerTask submitTimeoutTask;// 提交超时任务
    /**
     * The has* flags are set to true only in buildDetailItems and are never set back to false, so
     * they reflect every section seen in any loaded detail.
     */
    private boolean hasAvatar = false;
    private boolean hasGameId = false;
    private boolean hasLevel = false;
    private boolean hasImage = false;
    private boolean hasAudioIntro = false;
    private boolean hasServiceDesc = false;
    /**
     * Filled from the level row at submit time and sent as-is. It stays empty when the detail has
     * no level section.
     */
    private String gameId = "";
    /**
     * Stays -1 unless a level section exists, in which case it is read from the level row's "id"
     * extra.
     */
    private int levelId = -1;
    /**
     * Each upload task stays null until a file is chosen or recorded. A new choice replaces the
     * task, so callbacks carrying the old task id no longer match.
     */
    private UploadTaskStateBean avatarTask;
    private UploadTaskStateBean skillImageTask;
    private UploadTaskStateBean audioTask;
    /**
     * Duration of the latest recording. It is handed back to the record dialog and sent with the
     * submission.
     */
    private int audioDuration;
    // 图片选择操作码，-1代表技能图片，1代表头像
    private int imageSelectCode = 0;
    private String serviceDesc;
    /**
     * Set while submitCertify is waiting on an upload. submitIfPending reads it, and so does the
     * timeout task.
     */
    private boolean pendingSubmit = false;// 等待文件上传完成的标记位

    public CertifyingFragment() {
    }

    /**
     * 创建指定资质ID的实例
     */
    public static CertifyingFragment newInstance(String cid) {
        // Integer.parseInt throws a NumberFormatException for a non-numeric cid, so callers must
        // pass digits; for example, "12" is stored as 12.
        Bundle args = new Bundle();
        CertifyingFragment fragment = new CertifyingFragment();
        args.putInt(EArgsKey.KEY_CID.getKey(), Integer.parseInt(cid));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getArgumentData(Bundle arguments) {
        // Bundle.getInt returns 0 when the key is missing, which is why 0 is treated as an invalid
        // id.
        cid = arguments.getInt(EArgsKey.KEY_CID.getKey());
        if (cid == 0) {
            Logger.attention(CertifyingFragment.class.getSimpleName(), "资质认证Fragment传入cid无效");
        }
    }


    @Override
    protected boolean isRefreshEnable() {
        return true;
    }

    @Override
    protected boolean isRefreshJust1Time() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        showToolbar();
        showTransBackground();
        bindPresenter(new CertificationDetailPresenter(this));
        setOnMediaSelectListener(new BaseFragment.OnMediaSelectListener() {
            @Override
            public void onSelect(List<LocalMedia> mediaList) {
                // An empty or null selection is only logged, and no upload starts.
                if (NullCheckUtils.isNullOrEmpty(mediaList)) {
                    Logger.attention(getClass().getSimpleName(), "多媒体选择结果为空 mediaList = " + mediaList);
                    return;
                }
                // imageSelectCode is set by the permission callbacks just before the picker opens,
                // so it records which row asked. Only the first selected item is used.
                switch (imageSelectCode) {
                    case -1:// 技能认证图
                        // The presenter starts the upload, and its return value is wrapped as the
                        // task to match in later callbacks. The row previews the local path right
                        // away.
                        skillImageTask = new UploadTaskStateBean(mPresenter.uploadImage(mediaList.get(0)));
                        adapter.updateImage(mediaList.get(0).getPath());
                        adapter.startImageUpload();
                        break;
                    case 1:// 头像
                        avatarTask = new UploadTaskStateBean(mPresenter.uploadImage(mediaList.get(0)));
                        adapter.updateAvatar(mediaList.get(0).getPath());
                        adapter.startAvatarUpload();
                        break;
                    default:
                        Logger.attention(getClass().getSimpleName(), "图片选择码无效 currentSelectCode = " + imageSelectCode);
                        break;
                }
            }
        });
    }

    @Override
    protected CertifyListAdapter requestAdapter() {
        return new CertifyListAdapter(new ArrayList<>(), activity, baseListRecyclerView);
    }

    @Override
    protected FastScrollLinearLayoutManager requestLayoutManager() {
        return new FastScrollLinearLayoutManager(activity, LinearLayoutManager.VERTICAL);
    }

    @Override
    protected void doYourJobsAfterInitList() {

    }

    @Override
    protected void setListenerOnAdapter() {
        // 头像上传监听器
        adapter.setAvatarChangeListener(new CertifyAvatarViewHolder.AvatarChangeListener() {
            @Override
            public void onAvatarChange() {
                // Storage permission is requested before the picker opens. onAlert does nothing,
                // and a refusal only shows a toast.
                PermissionManager.getInstance().requestStoragePermission(
                        getActivity(),
                        new PermissionManager.PermissionCallback() {
                            @Override
                            public void onAlert() {
                            }

                            @Override
                            public void onCanceled() {
                                toast("授权失败，无法修改头像");
                            }

                            @Override
                            public void onDenied() {
                                toast("授权失败，无法修改头像");
                            }

                            @Override
                            public void onError(String errorMsg) {
                                toast(errorMsg);
                            }

                            @Override
                            public void onPermit() {
                                // Must be set before selectImage so that onSelect routes the
                                // result to the avatar branch.
                                imageSelectCode = 1;
                                selectImage(true);
                            }
                        }
                );
            }
        });

        // 技能认证图片上传监听器
        adapter.setImageListener(new CertifyImageViewHolder.ImageUploadListener() {
            @Override
            public void onUploadRequested() {
                PermissionManager.getInstance().requestStoragePermission(
                        getActivity(),
                        new PermissionManager.PermissionCallback() {
                            @Override
                            public void onAlert() {
                            }

                            @Override
                            public void onCanceled() {
                                toast("授权失败，无法上传图片");
                            }

                            @Override
                            public void onDenied() {
                                toast("授权失败，无法上传图片");
                            }

                            @Override
                            public void onError(String errorMsg) {
                                toast(errorMsg);
                            }

                            @Override
                            public void onPermit() {
                                // Routes the coming selection to the skill image branch of
                                // onSelect.
                                imageSelectCode = -1;
                                selectImage(false);
                            }
                        }
                );
            }
        });

        // 留言录制监听器
        adapter.setRecordListener(new CertifyAudioIntroViewHolder.RecordCallback() {
            @Override
            public void onRecord(String audioHint) {
                // When an earlier recording exists, its path and duration are passed in. Otherwise
                // the path is null.
                RecordDialog recordDialog = new RecordDialog(
                        activity,
                        audioHint,
                        null,
                        "完成",
                        audioTask == null ? null : audioTask.getPath(),
                        audioDuration,
                        0
                );
                recordDialog.setRecordEventListener(new AudioRecordView.RecordEventListener() {
                    @Override
                    public void onFinish() {
                        recordDialog.dismiss();
                    }

                    @Override
                    public void onRecordFinished(String path, int duration) {
                        // Every finished recording goes through uploadAudioIntro, which replaces
                        // audioTask and audioDuration.
                        uploadAudioIntro(path, duration);
                    }

                    @Override
                    public void requestPermission(Callback<Boolean> recordPermissionResultCallback) {
                        requestRecordPermission(recordDialog, recordPermissionResultCallback);
                    }
                });
                recordDialog.showPopupWindow();
            }
        });

        // 语音录制监听器2
        adapter.setStatusListener(new CertifyAudioIntroViewHolder.RecordCallback() {
            @Override
            public void onRecord(String audioHint) {
                // Unlike the first record listener, this one opens the dialog with no earlier
                // recording and a duration of -1. Its result still replaces the same audioTask.
                RecordDialog recordDialog = new RecordDialog(activity, audioHint, null, "完成", null, -1, 0);
                recordDialog.setRecordEventListener(new AudioRecordView.RecordEventListener() {
                    @Override
                    public void onFinish() {
                        recordDialog.dismiss();
                    }

                    @Override
                    public void onRecordFinished(String path, int duration) {
                        uploadAudioIntro(path, duration);
                    }

                    @Override
                    public void requestPermission(Callback<Boolean> recordPermissionResultCallback) {
                        requestRecordPermission(recordDialog, recordPermissionResultCallback);
                    }
                });
                recordDialog.showPopupWindow();
            }
        });

        // 根据所有的配置提交认证
        adapter.setCommitListener(new CertifyCommitViewHolder.CommitListener() {
            @Override
            public void onCommit() {
                submitCertify();
            }
        });
    }

    @Override
    protected void onDataRefresh(Callback<Object> refreshUiFinishedCallBack) {
        super.onDataRefresh(refreshUiFinishedCallBack);
        // The base refresh still runs, but no request is made without a valid cid.
        if (cid == 0) {
            return;
        }
        showLoading(getString(R.string.loading));
        mPresenter.requestCertifyDetail(cid);
    }

    @Override
    public void showCertifyDetail(CertifyDetailBean certificationDetailBean) {
        // The detail's name becomes the title. refreshData replaces the current rows with those
        // built from the new detail.
        showToolbar(certificationDetailBean.getName());
        adapter.refreshData(buildDetailItems(certificationDetailBean));
        finishRefresh();
    }

    @Override
    public void onCertifySubmitSuccess() {
        dismissLoading();
        Toaster.showShortToast("提交成功");
        // A successful submission closes the hosting activity.
        activity.finish();
    }

    @Override
    public void onCertifySubmitFailed() {
        dismissLoading();
    }

    @Override
    public void onAudioUploadFailed(String taskId, String errMsg) {
        super.onAudioUploadFailed(taskId, errMsg);
        // Only the result for the current audio task counts. Results for an older recording are
        // ignored.
        if (taskId.equals(audioTask.getTaskId())) {
            audioTask.taskFailed(errMsg);
            // The result may unblock a submission that was waiting for this upload.
            submitIfPending();
        }
    }

    @Override
    public void onAudioUploadSuccess(String taskId, String url) {
        super.onAudioUploadSuccess(taskId, url);
        if (taskId.equals(audioTask.getTaskId())) {
            audioTask.taskSuccess(url);
            submitIfPending();
        }
    }

    @Override
    public void onImageUploadFailed(String taskId, String errMsg) {
        super.onImageUploadFailed(taskId, errMsg);
        // The task id is checked against the avatar task first, then the skill image task. The
        // matching row is paused to show the failure.
        if (avatarTask != null && taskId.equals(avatarTask.getTaskId())) {
            avatarTask.taskFailed(errMsg);
            adapter.pauseAvatar();
            submitIfPending();
        } else if (skillImageTask != null && taskId.equals(skillImageTask.getTaskId())) {
            skillImageTask.taskFailed(errMsg);
            adapter.pauseImage();
            submitIfPending();
        }
    }

    @Override
    public void onImageUploadProgress(String taskId, double progress) {
        super.onImageUploadProgress(taskId, progress);
        // Progress goes only to the row whose task id matches. Ids from replaced tasks are
        // dropped.
        if (avatarTask != null && taskId.equals(avatarTask.getTaskId())) {
            adapter.setAvatarProgress(progress);
        } else if (skillImageTask != null && taskId.equals(skillImageTask.getTaskId())) {
            adapter.setImageProgress(progress);
        }
    }

    @Override
    public void onImageUploadSuccess(String taskId, String url) {
        super.onImageUploadSuccess(taskId, url);
        if (avatarTask != null && taskId.equals(avatarTask.getTaskId())) {
            avatarTask.taskSuccess(url);
            // The row is resumed on success, and a waiting submission is retried.
            adapter.resumeAvatar();
            submitIfPending();
        } else if (skillImageTask != null && taskId.equals(skillImageTask.getTaskId())) {
            skillImageTask.taskSuccess(url);
            adapter.resumeImage();
            submitIfPending();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the timeout so that its toast does not fire after the view is gone.
        stopSubmitTimer();
    }

    /**
     * 构建资质认证页面配置项列表
     */
    private List<MultiListItemDataWrapper> buildDetailItems(CertifyDetailBean certificationDetailBean) {
        // Rows come out in a fixed order: description, demand, avatar, level, image, voice,
        // service description, and always a commit row last. Any section that is null in the
        // detail is left out, along with its flag.
        List<MultiListItemDataWrapper> options = new ArrayList<>();

        // 资质认证页面说明文字
        if (certificationDetailBean.getDesc() != null) {
            options.add(new MultiListItemDataWrapper(
                    ViewHolderDictionary.VH_CODE_CERTIFYING_DESC.ordinal(),
                    certificationDetailBean.getDesc())
            );
        }

        // 认证要求
        if (certificationDetailBean.getDemand() != null) {
            options.add(new MultiListItemDataWrapper(
                    ViewHolderDictionary.VH_CODE_CERTIFYING_DEMAND.ordinal(),
                    certificationDetailBean.getDemand())
            );
        }

        // 头像
        if (certificationDetailBean.getAvatar() != null) {
            options.add(new MultiListItemDataWrapper(
                    ViewHolderDictionary.VH_CODE_CERTIFYING_AVATAR.ordinal(),
                    certificationDetailBean.getAvatar())
            );
            hasAvatar = true;
        }

        // 段位或游戏内昵称
        if (certificationDetailBean.getLevel() != null) {
            // A single level row holds both the game id text and the level choice, so both flags
            // are set together.
            options.add(new MultiListItemDataWrapper(
                    ViewHolderDictionary.VH_CODE_CERTIFYING_LEVEL.ordinal(),
                    certificationDetailBean.getLevel())
            );
            hasGameId = true;
            hasLevel = true;
        }

        // 技能认证图 or 其它
        if (certificationDetailBean.getImage() != null) {
            options.add(new MultiListItemDataWrapper(
                    ViewHolderDictionary.VH_CODE_CERTIFYING_IMAGE.ordinal(),
                    certificationDetailBean.getImage())
            );
            hasImage = true;
        }

        // 语音留言
        if (certificationDetailBean.getVoiceIntro() != null) {
            // The voice intro is wrapped in a bean before it becomes the audio row's data.
            CertifyAudioIntroBean audioIntroBean = new CertifyAudioIntroBean(certificationDetailBean.getVoiceIntro());
            options.add(new MultiListItemDataWrapper(
                    ViewHolderDictionary.VH_CODE_CERTIFYING_AUDIO_INTRO.ordinal(),
                    audioIntroBean)
            );
            hasAudioIntro = true;
        }

        // 服务介绍备注
        if (certificationDetailBean.getServiceDesc() != null) {
            options.add(new MultiListItemDataWrapper(
                    ViewHolderDictionary.VH_CODE_CERTIFYING_SERVICE_INTRO.ordinal(),
                    certificationDetailBean.getServiceDesc())
            );
            hasServiceDesc = true;
        }

        // 认证提交按钮
        options.add(new MultiListItemDataWrapper(
                ViewHolderDictionary.VH_CODE_CERTIFYING_COMMIT.ordinal(),
                0)
        );
        // The commit row, whose data is just 0, is always present, so even a detail with no
        // sections shows a submit button.
        return options;
    }

    /**
     * 提交资质认证
     */
    private void submitCertify() {
        // Each call, including a re-run from submitIfPending, shows loading and starts a new
        // timeout timer.
        showLoading(getString(R.string.submitting));
        startSubmitTimer();
        // A URL stays empty when its section is absent or, for the avatar, when nothing was
        // uploaded.
        String avatarUrl = "",
                imageUrl = "",
                audioUrl = "";
        // 先检查头像上传配置项
        if (hasAvatar) {
            // 头像上传任务为空时不带头像提交
            if (avatarTask != null) {
                // 头像上传中，等待上传完成
                if (!avatarTask.isFinished()) {
                    // This returns without submitting. The next upload callback re-runs the whole
                    // check through submitIfPending.
                    waitForUploads();
                    return;
                }
                // 头像上传失败
                if (avatarTask.isFailed()) {
                    // Because the failure message goes through showSubmitError, the timeout timer
                    // is also stopped.
                    showSubmitError(getString(R.string.avatar_upload_failed) + avatarTask.getErrMsg());
                    return;
                }
                // 头像上传成功
                if (avatarTask.isSuccess()) {
                    // The task's key, set when the upload succeeded, is what gets sent.
                    avatarUrl = avatarTask.getKey();
                }
            }
        }
        // 游戏ID内容
        if (hasGameId) {
            // The game id is the level row's "content" text. If it is empty, submission is
            // blocked.
            gameId = adapter.getLevelData().getString("content");
            if (NullCheckUtils.isNullOrEmpty(gameId)) {
                showSubmitError(getString(R.string.Please_imput_your_game_id));
                return;
            }
        }
        // 游戏段位选择结果
        if (hasLevel) {
            Bundle levelBundle = adapter.getLevelExtras();
            // The level id comes from the "id" extra. An empty "content" means no level was
            // chosen, so submission stops.
            levelId = levelBundle.getInt("id");
            if (NullCheckUtils.isNullOrEmpty(levelBundle.getString("content"))) {
                showSubmitError(getString(R.string.plaease_choose_your_game_level));
                return;
            }
        }

        // This is the first of two passes over the skill image. This pass only rejects a missing,
        // running or failed upload before the audio is checked.
        if (hasImage) {// 技能图片
            // 技能证明图上传任务为空
            if (skillImageTask == null) {
                showSubmitError("请上传技能证明图片");
                return;
            }
            // 技能证明图片上传中，等待技能图片上传完成再提交
            if (!skillImageTask.isFinished()) {
                waitForUploads();
                return;
            }
            // 图片上传失败
            if (skillImageTask.isFailed()) {
                showSubmitError("技能证明图上传失败" + skillImageTask.getErrMsg());
                return;
            }
        }

        if (hasAudioIntro) {
            // If the detail has a voice section, a recording is required. Missing, running and
            // failed uploads are handled in the same way as for the avatar.
            if (audioTask == null) {
                showSubmitError("请录制语音");
                return;
            }
            if (!audioTask.isFinished()) {
                waitForUploads();
                return;
            }
            if (audioTask.isFailed()) {
                showSubmitError("语音上传失败" + audioTask.getErrMsg());
                return;
            }
            if (audioTask.isSuccess()) {
                audioUrl = audioTask.getKey();
            }
        }

        // By this point the pass above has already returned on a missing, running or failed image,
        // so this block takes the image key for submission.
        if (hasImage) {
            if (skillImageTask == null) {
                showSubmitError("请上传技能证明图");
                return;
            }
            // 证明图上传中，等待上传完成再提交
            if (!skillImageTask.isFinished()) {
                waitForUploads();
                return;
            }
            // 图片上传失败
            if (skillImageTask.isFailed()) {
                showSubmitError("证明图上传失败" + skillImageTask.getErrMsg());
                return;
            }
            // 图片上传成功
            if (skillImageTask.isSuccess()) {
                imageUrl = skillImageTask.getKey();
            }
        }

        if (hasServiceDesc) {
            // adapter.getServiceDesc is read twice: once to validate it and once to store it. If
            // there is no service section, serviceDesc stays null and is sent as null.
            if (NullCheckUtils.isNullOrEmpty(adapter.getServiceDesc())) {
                showSubmitError("请填写服务介绍");
                return;
            } else {
                serviceDesc = adapter.getServiceDesc();
            }
        }

        // 提交数据
        mPresenter.sendCertify(cid,
                gameId,
                levelId,
                imageUrl,
                avatarUrl,
                serviceDesc,
                audioUrl,
                audioDuration);
    }

    private void requestRecordPermission(RecordDialog recordDialog, Callback<Boolean> recordPermissionResultCallback) {
        // Maps permission outcomes onto the dialog's callback: granted gives true, denied or
        // cancelled gives false, and an error gives onFail with -1. onAlert closes the dialog and
        // does not call the callback.
        PermissionManager.getInstance().requestRecordAudioAndStoragePermission(
                activity,
                new PermissionManager.PermissionCallback() {
                    @Override
                    public void onAlert() {
                        recordDialog.dismiss();
                    }

                    @Override
                    public void onCanceled() {
                        recordPermissionResultCallback.onSuccess(false);
                    }

                    @Override
                    public void onDenied() {
                        recordPermissionResultCallback.onSuccess(false);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        recordPermissionResultCallback.onFail(-1, new Throwable(errorMsg));
                    }

                    @Override
                    public void onPermit() {
                        recordPermissionResultCallback.onSuccess(true);
                    }
                }
        );
    }

    private void showSubmitError(String tip) {
        // The timer is stopped first, so the timeout toast cannot follow this error.
        stopSubmitTimer();
        dismissLoading();
        Toaster.showShortToast(tip);
    }

    /**
     * 上传留言
     */
    private void uploadAudioIntro(String path, int duration) {
        // The duration is stored before the upload starts, so a submission sends the latest
        // recording's length even while its upload is still running.
        audioDuration = duration;
        if (adapter != null) {
            adapter.updateAudioIntro(path, duration);
        } else {
            Logger.attention(CertifyingFragment.class.getSimpleName(), "adapter", "null");
        }
        if (mPresenter != null) {
            // A new task replaces any earlier one, so callbacks from a previous recording's upload
            // are ignored.
            audioTask = new UploadTaskStateBean(mPresenter.uploadAudio(path));
        } else {
            Logger.attention(CertifyingFragment.class.getSimpleName(), "mPresenter is null.Can not upload audio.");
        }
    }

    private void waitForUploads() {
        showLoading("提交中");
        // Checked by every upload callback through submitIfPending and by the timeout task.
        pendingSubmit = true;
    }

    private void submitIfPending() {
        if (pendingSubmit) {
            // The flag is cleared before the re-run so that submitCertify can set it again. For
            // example, if the avatar has finished but the image is still uploading, the re-run
            // waits again.
            pendingSubmit = false;
            submitCertify();
        }
    }

    private void startSubmitTimer() {
        submitTimer = new Timer();
        submitTimeoutTask = new TimerTask() {
            @Override
            public void run() {
                // Only warns. pendingSubmit stays set, so an upload that finishes later still
                // triggers the submission.
                if (pendingSubmit) {
                    dismissLoading();
                    Toaster.showShortToast("提交超时，请尝试重新提交");
                }
            }
        };
        // 30秒后仍在等待上传完成，提示提交超时
        submitTimer.schedule(submitTimeoutTask, 30 * 1000L);
    }

    private void stopSubmitTimer() {
        // Both fields are set to null after cancelling, so calling this again, as onDestroyView
        // does, has no effect.
        if (submitTimeoutTask != null) {
            submitTimeoutTask.cancel();
            submitTimeoutTask = null;
        }
        if (submitTimer != null) {
            submitTimer.cancel();
            submitTimer = null;
        }
    }
}
