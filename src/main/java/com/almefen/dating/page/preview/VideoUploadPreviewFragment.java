/*
 * Lets the user pick a video, takes a frame from it as a cover JPEG, and uploads the cover and the
 * video as two separate tasks through the presenter. The media-select listener set in init drives
 * the flow: processSelectedMedia extracts the cover and starts both uploads, then refreshPreview
 * shows the thumbnail with its delete and play icons. Presenter callbacks update whichever task
 * bean matches their task id, and dispatchUploadStatus folds both beans into one status for the
 * upload listener. Deleting removes both tasks and tells the clear listener.
 */
package com.almefen.dating.page.preview;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.data.UploadTaskStateBean;
import com.almefen.dating.bean.medium.VideoDetailUiBean;
import com.almefen.dating.enumeration.EUploadStatus;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.glide.GlideUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频预览上传页fragment
 */
public class VideoUploadPreviewFragment extends BaseUploadPreviewFragment {

    @BindView(R.id.iv_nine_pic)
    ImageView ivNinePic;
    @BindView(R.id.iv_nine_pic_delete)
    ImageView ivNinePicDelete;
    @BindView(R.id.iv_nine_pic_play)
    ImageView ivNinePicPlay;

    /**
     * Holds the latest selection; only its first item is used, and delete replaces it with an
     * empty list.
     */
    private List<LocalMedia> selectedMedia;
    /**
     * Each bean pairs a task id from the presenter with the local path it uploads; both beans stay
     * null until a video is selected and go back to null on delete.
     */
    private UploadTaskStateBean imageTask;
    private UploadTaskStateBean videoTask;

    private LocalMedia selectedVideo;
    private String coverPath;//视频封面地址


    /*
     *********************************************************  private methods
     */

    private void processSelectedMedia() {
        if (NullCheckUtils.isNullOrEmpty(selectedMedia)) {
            Logger.wtf("'list' is invalid");
            return;
        }
        // Only the first entry is taken, so any extra picks are ignored.
        selectedVideo = selectedMedia.get(0);
        coverPath = extractVideoCover(selectedVideo.getPath());
        startUploadTasks();
    }


    private void startUploadTasks() {
        // Old tasks are removed by path before new ids are issued; the beans are then replaced, so
        // callbacks that carry old ids no longer match.
        if (imageTask != null) {//clear last upload task
            mPresenter.removeUploadTask(imageTask.getPath());
        }
        if (videoTask != null) {
            mPresenter.removeUploadTask(videoTask.getPath());
        }

        // The cover upload is started before the video; if cover extraction failed, coverPath is
        // the empty string and is passed as is.
        String imageTaskId = mPresenter.uploadImage(coverPath);
        imageTask = new UploadTaskStateBean(imageTaskId, coverPath);
        String videoTaskId = mPresenter.uploadVideo(selectedVideo.getPath());
        videoTask = new UploadTaskStateBean(videoTaskId, selectedVideo.getPath());
    }

    private void refreshPreview() {
        // With nothing selected, including the empty list set on delete, the views are left as
        // they are.
        if (NullCheckUtils.isNullOrEmpty(selectedMedia)) {
            return;
        }
        if (selectedVideo == null) {
            Logger.wtf("'video' is invalid");
            toast("视频数据错误");
            return;
        }
        // Uses the freshly extracted cover first and falls back to the image task's path when
        // extraction returned an empty string.
        if (!NullCheckUtils.isNullOrEmpty(coverPath)) {
            GlideUtils.loadRounded(activity, coverPath, ivNinePic, getDim(R.dimen.dp_3));
        } else if (imageTask != null) {
            GlideUtils.loadRounded(activity, imageTask.getPath(), ivNinePic, getDim(R.dimen.dp_3));
        }
        ivNinePic.setVisibility(View.VISIBLE);
        ivNinePicDelete.setVisibility(View.VISIBLE);
        ivNinePicPlay.setVisibility(View.VISIBLE);
    }


    /**
     * 截取视频帧生成封面图片
     *
     * @param videoPath 视频地址
     * @return 封面文件路径，生成失败时为空字符串
     */
    private String extractVideoCover(String videoPath) {
        // An IOException while writing gives an empty string and a toast; any other throwable from
        // the retriever or the file code propagates unchanged through rethrow.
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(videoPath);
            // The time is in microseconds, so 10 asks for a frame at the very start of the video.
            Bitmap bitmap = mmr.getFrameAtTime(10);
            mmr.release();
            if (bitmap == null) {
                toast("视频封面生成失败");
                return "";
            }
            try {//生成文件
                // Written to the external storage root as tweet_ followed by the user id and the
                // server time with no separator, e.g. user 42 at time 1000 gives tweet_421000.jpg.
                File targetFile = new File(Environment.getExternalStorageDirectory() + "/tweet_" + UserInfoManager.getInstance().getUserId() + ServerTimeSync.getServerTime() + ".jpg");
                FileOutputStream fos = new FileOutputStream(targetFile);
                // JPEG quality 85 out of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
                fos.flush();
                fos.close();
                return targetFile.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                toast("视频封面生成失败");
                Logger.wtf("生成视频封面截图失败 err = " + e.getMessage());
                return "";
            }
        } catch (Throwable e) {
            // rethrow never returns; putting it in a throw lets the method end without a return
            // statement.
            throw rethrow(e);
        }
    }

    @Override
    public EUploadStatus getUploadStatus() {
        // The status is NOT_START until both tasks exist.
        if (imageTask == null || videoTask == null) {
            return EUploadStatus.NOT_START;
        }
        // The cover is checked first: a failed or running cover decides the result whatever the
        // video is doing, so a cover that is UPLOADING with a FAILED video reports UPLOADING. The
        // video's status counts only after the cover has succeeded, and both at SUCCESS gives
        // SUCCESS.
        switch (imageTask.getStatus()) {
            case FAILED:
                return EUploadStatus.FAILED;
            case UPLOADING:
                return EUploadStatus.UPLOADING;
            case SUCCESS:
                switch (videoTask.getStatus()) {
                    case FAILED:
                        return EUploadStatus.FAILED;
                    case UPLOADING:
                        return EUploadStatus.UPLOADING;
                    case SUCCESS:
                        return EUploadStatus.SUCCESS;
                    default:
                        return EUploadStatus.NOT_START;
                }
            default:
                return EUploadStatus.NOT_START;
        }
    }

    @Override
    public void retryFailedUploads() {
        // A failed task is restarted on the same path, and its bean is replaced with one that
        // holds the new task id, so a late callback for the old id is ignored; tasks that have not
        // failed are left alone.
        if (imageTask.isFailed()) {
            imageTask = new UploadTaskStateBean(mPresenter.uploadImage(imageTask.getPath()), imageTask.getPath());
        }
        if (videoTask.isFailed()) {
            videoTask = new UploadTaskStateBean(mPresenter.uploadVideo(videoTask.getPath()), videoTask.getPath());
        }
    }

    protected void dispatchUploadStatus() {
        // With no listener set, status changes go unreported.
        if (uploadListener == null) {
            return;
        }
        switch (getUploadStatus()) {
            case UPLOADING:
                uploadListener.onUploading();
                break;
            case SUCCESS:
                uploadListener.onUploadSuccess();
                // The listener is dropped after a final result, so success or failure is reported
                // once; a new listener must be set to hear later outcomes, such as those of a
                // retry.
                uploadListener = null;
                break;
            case FAILED:
                uploadListener.onUploadFailed();
                uploadListener = null;
                break;
            default:
                Logger.wtf("视频上传状态不合法");
                break;
        }
    }

    /**
     * Returns the key stored on the bean when its task succeeded; it reads the bean directly, so
     * call it only once a task exists.
     */
    public String getImageKey() {
        return imageTask.getKey();
    }

    public String getVideoKey() {
        return videoTask.getKey();
    }

    /*
     *********************************************************  lifecycle methods
     */

    @Override
    protected int requestLayoutId() {
        return R.layout.item_nine_pic;
    }

    @Override
    protected void init(View rootView) {
        super.init(rootView);
        // At init there is no selection yet, so this returns early and the views keep the layout's
        // own visibility.
        refreshPreview();
        setOnMediaSelectListener(new OnMediaSelectListener() {
            @Override
            public void onSelect(List<LocalMedia> list) {
                // Each new selection replaces the old one and restarts both uploads before the
                // preview is redrawn.
                selectedMedia = list;
                processSelectedMedia();
                refreshPreview();
            }
        });
    }


    @Override
    public void onImageUploadFailed(String taskId, String resultMsg) {
        super.onImageUploadFailed(taskId, resultMsg);
        // Calls super first, then uses the id check to drop callbacks for tasks this fragment no
        // longer tracks.
        if (imageTask != null && taskId.equals(imageTask.getTaskId())) {
            imageTask.taskFailed(resultMsg);
            dispatchUploadStatus();
        }
    }

    @Override
    public void onImageUploadSuccess(String taskId, String resultMsg) {
        super.onImageUploadSuccess(taskId, resultMsg);
        if (imageTask != null && taskId.equals(imageTask.getTaskId())) {
            imageTask.taskSuccess(resultMsg);
            dispatchUploadStatus();
        }
    }

    @Override
    public void onVideoUploadFailed(String taskId, String resultMsg) {
        super.onVideoUploadFailed(taskId, resultMsg);
        if (videoTask != null && taskId.equals(videoTask.getTaskId())) {
            videoTask.taskFailed(resultMsg);
            dispatchUploadStatus();
        }
    }

    @Override
    public void onVideoUploadSuccess(String taskId, String resultMsg) {
        super.onVideoUploadSuccess(taskId, resultMsg);
        if (videoTask != null && taskId.equals(videoTask.getTaskId())) {
            videoTask.taskSuccess(resultMsg);
            dispatchUploadStatus();
        }
    }

    /*
     *********************************************************  UI callbacks
     */


    @OnClick({R.id.iv_nine_pic, R.id.iv_nine_pic_delete, R.id.iv_nine_pic_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nine_pic:
            case R.id.iv_nine_pic_play:
                // Opens the detail screen with the local cover path and video path of the current
                // tasks.
                Jumper.openVideoDetailActivity(activity, new VideoDetailUiBean(imageTask.getPath(), videoTask.getPath()));
                break;
            case R.id.iv_nine_pic_delete:
                // Clearing removes both tasks by path and nulls the beans, so getUploadStatus
                // returns NOT_START and later callbacks for those tasks are ignored.
                selectedMedia = new ArrayList<>();
                if (videoTask != null) {//clear last media task
                    mPresenter.removeUploadTask(videoTask.getPath());
                    videoTask = null;
                }
                if (imageTask != null) {//clear last media task
                    mPresenter.removeUploadTask(imageTask.getPath());
                    imageTask = null;
                }
                refreshPreview();
                // The host is told only after the fragment's own state has been cleared.
                if (clearListener != null) {
                    clearListener.onClear();
                } else {
                    Logger.wtf("VideoUploadPreviewFragment->onViewClicked", "cleatListener is null");
                }
                break;
        }
    }

    // Rethrows any throwable unchanged, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception pass without a throws clause, because T
        // is inferred as an unchecked type where the method is called.
        throw (T) thrown;
    }
}
