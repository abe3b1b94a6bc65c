/*
 * Lets the user pick images, or images and videos, as evidence, shows them in a three-column grid,
 * and keeps one upload task per chosen file. Picking passes through a storage-permission check to
 * the picture selector. The selection comes back through the media-select listener, which drops
 * audio and unknown types and hands the rest to setMediaList. setMediaList refreshes the adapter,
 * resizes the grid and calls syncUploadTasks, which cancels tasks for files no longer chosen and
 * starts tasks for new ones. Presenter callbacks mark the matching task as succeeded or failed,
 * and notifyUploadStatus folds all tasks into one status for the upload listener.
 */
package com.almefen.dating.page.preview;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.almefen.dating.activity.ImageViewerActivity;
import com.almefen.dating.adapter.EvidenceUploadAdapter;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.DraggableItemTouchCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.data.UploadTaskStateBean;
import com.almefen.dating.bean.medium.VideoDetailUiBean;
import com.almefen.dating.enumeration.EMediaType;
import com.almefen.dating.enumeration.EUploadStatus;
import com.almefen.dating.util.TextFormatUtil;
import com.almefen.dating.util.helper.PermissionManager;
import com.almefen.dating.util.helper.PictureSelectorHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : 证据文件上传对象预览界面
 */
public class EvidenceUploadPreviewFragment extends BaseUploadPreviewFragment {

    @BindView(R.id.rv_evidence_upload)
    RecyclerView rvEvidenceUpload;

    /** 媒体文件的列表 */
    private final List<LocalMedia> mediaList = new ArrayList<>();
    private EvidenceUploadAdapter adapter;
    /** 上传任务信息列表 */
    private final List<UploadTaskStateBean> uploadTaskList = new ArrayList<>();
    /**
     * Remembered after the first grant, so later picks open the gallery without asking again.
     */
    private boolean permissionGranted = false;
    /** 证据是否允许为空 */
    private boolean evidenceNullable = false;
    /**
     * Pixel height of one grid row; zero until initListHeight computes it, and every height
     * calculation multiplies by it.
     */
    private int itemHeight = 0;
    /** 是否支持视频证据 */
    private boolean supportVideoEvidence = true;

    /**
     * On a grant the gallery opens straight away; cancel, denial and errors only show a toast, and
     * onAlert does nothing.
     */
    private void requestPermissionThenPick() {
        if (permissionGranted) {
            pickMedia();
        } else {
            PermissionManager.getInstance().requestStoragePermission(activity, new PermissionManager.PermissionCallback() {
                @Override
                public void onPermit() {
                    permissionGranted = true;
                    pickMedia();
                }

                @Override
                public void onAlert() {

                }

                @Override
                public void onCanceled() {
                    toast("取消授权，无法选择文件");
                }

                @Override
                public void onDenied() {
                    toast("授权失败，无法选择文件");
                }

                @Override
                public void onError(String errMsg) {
                    Logger.wtf("授权失败 errMsg = " + errMsg);
                    toast(errMsg);
                }
            });
        }
    }

    private void pickMedia() {
        if (supportVideoEvidence) {
            // Only the gallery type depends on supportVideoEvidence: a mixed gallery when video is
            // allowed, images only otherwise.
            PictureSelectorHelper.openMixedGallery(activity, mediaList);
        } else {
            PictureSelectorHelper.openImageGallery(activity, mediaList);
        }
    }

    private void initListHeight() {
        if (itemHeight == 0) {
            // Computed once from the dp_112 dimension plus one pixel, so a 336 px dimension gives
            // 337; the list starts one row high before anything is picked.
            itemHeight = (int) getDim(R.dimen.dp_112) + 1;
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvEvidenceUpload.getLayoutParams();
        layoutParams.height = itemHeight;
        rvEvidenceUpload.setLayoutParams(layoutParams);
    }

    private void setupRecyclerView() {
        adapter = new EvidenceUploadAdapter(activity, rvEvidenceUpload);
        adapter.setListener(new EvidenceUploadAdapter.EvidenceListener() {
            @Override
            public void onItemMoved(int fromPos, int toPos) {
                // Both positions are checked against mediaList before anything moves, so a bad
                // index from the adapter is logged and ignored.
                if (fromPos < 0 || fromPos >= mediaList.size()) {
                    Logger.wtf("fromPos is unexpected");
                    return;
                }

                if (toPos < 0 || toPos >= mediaList.size()) {
                    Logger.wtf("toPos is unexpected");
                    return;
                }

                // The same remove-then-insert is applied to both lists so each file and its task
                // move together; moving 0 to 2 in [A,B,C] gives [B,C,A].
                LocalMedia temp = mediaList.get(fromPos);
                mediaList.remove(fromPos);
                mediaList.add(toPos, temp);

                UploadTaskStateBean temp2 = uploadTaskList.get(fromPos);
                uploadTaskList.remove(fromPos);
                uploadTaskList.add(toPos, temp2);
            }

            @Override
            public void onItemRemoved(int pos) {
                // 1> 先终止正在上传的任务
                if (!NullCheckUtils.isNullOrEmpty(uploadTaskList)) {
                    for (UploadTaskStateBean task : uploadTaskList) {
                        // The task is found by comparing its path with the removed file's path,
                        // and the presenter drops the task before it leaves the list.
                        if (task.isSame(mediaList.get(pos).getPath())) {
                            mPresenter.removeUploadTask(task.getPath());

                            synchronized (uploadTaskList) {
                                uploadTaskList.remove(task);
                            }

                            // Breaking right after the removal is required, because continuing a
                            // for-each over an ArrayList that was just modified would throw
                            // ConcurrentModificationException.
                            break;
                        }
                    }
                }

                // 2> 再移除正在选择的队列
                mediaList.remove(pos);

                // 3> 更新高度显示
                updateListHeight();
            }

            @Override
            public void onMediaChanged(int pos, LocalMedia localMedia) {
                // A null LocalMedia from the adapter is treated as a request to add files, which
                // goes through the permission check first.
                if (localMedia == null) {
                    requestPermissionThenPick();
                } else {
                    switch (TextFormatUtil.getMediaType(localMedia.getMimeType())) {
                        case IMAGE:
                            // Only image entries are collected, so the start index is the tapped
                            // image's position among images; in [image1, video, image2], tapping
                            // image2 gives index 1.
                            ArrayList<String> imageList = new ArrayList<>();
                            for (LocalMedia t : mediaList) {
                                if (EMediaType.IMAGE.equals(TextFormatUtil.getMediaType(t.getMimeType()))) {
                                    imageList.add(t.getPath());
                                }
                            }

                            ImageViewerActivity.startWithUrls(activity, imageList, imageList.indexOf(localMedia.getPath()));
                            break;
                        case VIDEO:
                            // Videos open from a file Uri built from the local path.
                            Jumper.openVideoDetailActivity(activity, new VideoDetailUiBean(Uri.fromFile(new File(localMedia.getPath())).toString()));
                            break;
                        case AUDIO:
                            toast("暂不支持预览音频");
                            break;
                        default:
                            toast("文件类型未知");
                            break;
                    }
                }
            }
        });
        new ItemTouchHelper(new DraggableItemTouchCallback(adapter)).attachToRecyclerView(rvEvidenceUpload);

        // The three columns here must match the divisor in updateListHeight, which sizes the list
        // by rows of three.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        rvEvidenceUpload.setLayoutManager(layoutManager);
        rvEvidenceUpload.setAdapter(adapter);
    }

    private void setMediaList(List<LocalMedia> list) {
        // mediaList is replaced rather than merged, so the new selection becomes the whole set.
        mediaList.clear();
        mediaList.addAll(list);

        List<MultiListItemDataWrapper> dataWrapperList = new ArrayList<>();
        if (!NullCheckUtils.isNullOrEmpty(list)) {
            dataWrapperList = simpleProcessData(ViewHolderDictionary.VH_CODE_EVIDENCE_UPLOAD_PREVIEW.ordinal(), list);
        }

        // An entry with null data is appended while there are fewer than nine cells; when nine or
        // more files are selected, no such entry is added.
        if (dataWrapperList.size() < 9) {
            dataWrapperList.add(new MultiListItemDataWrapper(ViewHolderDictionary.VH_CODE_EVIDENCE_UPLOAD_PREVIEW.ordinal(), null));
        }

        adapter.refreshData(dataWrapperList);
        updateListHeight();

        // Tasks are synced last, once mediaList holds the new selection.
        syncUploadTasks(mediaList);
    }

    private void updateListHeight() {
        // Rows equal the cell count divided by three, rounded up: four files plus the null entry
        // make five cells, 5/3 is 1 with remainder 2, so two rows. With no adapter or no data the
        // list stays one row high.
        int rowCount = 1;

        if (adapter != null && !NullCheckUtils.isNullOrEmpty(adapter.getDataWrapperList())) {
            int dataCount = adapter.getDataWrapperList().size();
            rowCount = dataCount / 3;
            if (dataCount % 3 > 0) {
                rowCount++;
            }
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvEvidenceUpload.getLayoutParams();
        layoutParams.height = rowCount * itemHeight;
        rvEvidenceUpload.setLayoutParams(layoutParams);
    }

    private void setMediaSelectListener() {
        setOnMediaSelectListener(new BaseFragment.OnMediaSelectListener() {
            @Override
            public void onSelect(List<LocalMedia> result) {
                List<LocalMedia> validItems = new ArrayList<>();
                boolean hasInvalidItem = false;

                for (LocalMedia item : result) {
                    // Audio and unknown MIME types are dropped and reported with one long toast;
                    // everything else goes to setMediaList as the complete new selection.
                    if (EMediaType.AUDIO.equals(TextFormatUtil.getMediaType(item.getMimeType())) || EMediaType.UNKNOWN.equals(TextFormatUtil.getMediaType(item.getMimeType()))) {
                        hasInvalidItem = true;
                    } else {
                        validItems.add(item);
                    }
                }

                if (hasInvalidItem) {
                    toastLong("检测到你选择的文件中包含不支持的格式，已自动剔除");
                }

                setMediaList(validItems);
            }
        });
    }

    /**
     * 同步上传任务，确保每个媒体文件都会有一个上传任务与之匹配
     *
     * @param mediaList 媒体文件列表
     */
    private void syncUploadTasks(List<LocalMedia> mediaList) {
        // Locks uploadTaskList, the same lock used by item removal and retry, while tasks are
        // compared and changed.
        synchronized (uploadTaskList) {
            // An empty selection cancels every task with the presenter before clearing the list.
            if (NullCheckUtils.isNullOrEmpty(mediaList)) {
                if (!NullCheckUtils.isNullOrEmpty(uploadTaskList)) {
                    for (UploadTaskStateBean task : uploadTaskList) {
                        mPresenter.removeUploadTask(task.getPath());
                    }
                }
                uploadTaskList.clear();
            } else {
                // needUploadList starts as a copy of the selection and loses each file that
                // already has a task; whatever remains needs a new upload.
                List<LocalMedia> needUploadList = new ArrayList<>(mediaList);

                // 1> 移除无效的任务
                if (!NullCheckUtils.isNullOrEmpty(uploadTaskList)) {
                    // Walks backwards, so removing at i-1 does not shift entries not yet visited.
                    // For tasks [A,B,C] and selection [A,C], C matches, B is cancelled and
                    // removed, A matches, and needUploadList ends empty.
                    for (int i = uploadTaskList.size(); i > 0; i--) {
                        UploadTaskStateBean t = uploadTaskList.get(i - 1);
                        boolean itemInList = false;

                        // Once needUploadList is empty, every remaining task is treated as
                        // unmatched and cancelled.
                        if (!NullCheckUtils.isNullOrEmpty(needUploadList)) {
                            for (LocalMedia media : mediaList) {
                                if (t.isSame(media.getPath())) {
                                    itemInList = true;
                                    needUploadList.remove(media);
                                    break;
                                }
                            }
                        }

                        if (!itemInList) {
                            mPresenter.removeUploadTask(t.getPath());
                            uploadTaskList.remove(i - 1);
                        }
                    }
                }

                // 2> 添加新任务
                if (!NullCheckUtils.isNullOrEmpty(needUploadList)) {
                    for (LocalMedia media : needUploadList) {
                        boolean itemInList = false;

                        for (UploadTaskStateBean t : uploadTaskList) {
                            // Paths are compared again with equals before a task is created, so a
                            // file whose path equals an existing task's path gets no second task.
                            if (!NullCheckUtils.isNullOrEmpty(media.getPath()) && media.getPath().equals(t.getPath())) {
                                itemInList = true;
                                break;
                            }
                        }

                        if (!itemInList) {
                            uploadTaskList.add(new UploadTaskStateBean(mPresenter.uploadImage(media), media.getPath()));
                        }
                    }
                }
            }
        }
    }

    /**
     * This form stores no video flag, so init falls back to allowing video evidence.
     */
    public static EvidenceUploadPreviewFragment newInstance(boolean evidenceNullable) {
        Bundle args = new Bundle();
        args.putBoolean("isEvidenceNullable", evidenceNullable);

        EvidenceUploadPreviewFragment fragment = new EvidenceUploadPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 创建实例，支持是否允许为空证据和是否支持视频证据
     *
     * @param evidenceNullable      证据是否允许为空
     * @param supportVideoEvidence  是否支持视频作为证据
     */
    public static EvidenceUploadPreviewFragment newInstance(boolean evidenceNullable, boolean supportVideoEvidence) {
        Bundle args = new Bundle();
        args.putBoolean("isEvidenceNullable", evidenceNullable);
        args.putBoolean("isSupportVideoEvidence", supportVideoEvidence);

        EvidenceUploadPreviewFragment fragment = new EvidenceUploadPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public EUploadStatus getUploadStatus() {
        if (NullCheckUtils.isNullOrEmpty(uploadTaskList)) {
            // With no tasks, the result depends on evidenceNullable: SUCCESS when empty evidence
            // is allowed, NOT_START otherwise.
            return evidenceNullable ? EUploadStatus.SUCCESS : EUploadStatus.NOT_START;
        }

        // The first task in list order that is not SUCCESS decides the result; [SUCCESS,
        // UPLOADING, FAILED] yields UPLOADING, and only a list where every task is SUCCESS yields
        // SUCCESS.
        for (UploadTaskStateBean taskStateBean : uploadTaskList) {
            switch (taskStateBean.getStatus()) {
                default:
                    return EUploadStatus.NOT_START;
                case FAILED:
                    return EUploadStatus.FAILED;
                case UPLOADING:
                    return EUploadStatus.UPLOADING;
                case SUCCESS:
                    break;
            }
        }

        return EUploadStatus.SUCCESS;
    }

    @Override
    public void retryFailedUploads() {
        if (NullCheckUtils.isNullOrEmpty(uploadTaskList)) {
            Logger.wtf("待上传列表为空，无法重试上传");
            return;
        }

        // Failed tasks are replaced by fresh uploads of the same path, while successful and
        // running tasks are kept in order; a task in any other state stops the retry before the
        // list is replaced.
        List<UploadTaskStateBean> tempList = new ArrayList<>();
        for (UploadTaskStateBean taskStateBean : uploadTaskList) {
            switch (taskStateBean.getStatus()) {
                case FAILED:
                    tempList.add(new UploadTaskStateBean(mPresenter.uploadImage(taskStateBean.getPath()), taskStateBean.getPath()));
                    break;
                case SUCCESS:
                case UPLOADING:
                    tempList.add(taskStateBean);
                    break;
                default:
                    Logger.wtf("部分上传任务状态异常");
                    return;
            }
        }

        // The list is swapped in one locked step, so other code that holds the lock never sees it
        // half rebuilt.
        synchronized (uploadTaskList) {
            uploadTaskList.clear();
            uploadTaskList.addAll(tempList);
        }
    }

    public void notifyUploadStatus() {
        if (uploadListener == null) {
            return;
        }

        switch (getUploadStatus()) {
            case SUCCESS:
                uploadListener.onUploadSuccess();
                // The listener is dropped after a final outcome so it is told only once; unlike
                // the audio preview, an unexpected status also drops it.
                uploadListener = null;
                break;
            case FAILED:
                uploadListener.onUploadFailed();
                uploadListener = null;
                break;
            case UPLOADING:
                uploadListener.onUploading();
                break;
            default:
                Logger.wtf("文件上传状态不合法");
                uploadListener = null;
                break;
        }
    }

    public String getUploadKeys() {
        // Joins the keys of successful tasks with commas and strips the last character when the
        // result is longer than two characters, so "a1,b2," becomes "a1,b2"; returns null when
        // there are no tasks.
        String keys = "";

        if (NullCheckUtils.isNullOrEmpty(uploadTaskList)) {
            Logger.wtf("'uploadTaskList' is invalid.");
            return null;
        }

        for (UploadTaskStateBean taskStateBean : uploadTaskList) {
            if (taskStateBean.isSuccess()) {
                keys += taskStateBean.getKey() + ",";
            }
        }

        return keys.length() > 2 ? keys.substring(0, keys.length() - 1) : keys;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_evidence_upload_preview;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // Without arguments the fragment has no settings, so it shows a toast and finishes the
        // host activity.
        if (getArguments() == null) {
            toast("页面数据异常");
            activity.finish();
            return;
        }

        // The presenter is bound before the list and listeners are set up, since picking, removing
        // and syncing all call mPresenter.
        bindPresenter(new UploadPreviewPresenter(this));

        evidenceNullable = getArguments().getBoolean("isEvidenceNullable");
        // Defaults to true when the key is missing, as with the one-argument newInstance.
        supportVideoEvidence = getArguments().getBoolean("isSupportVideoEvidence", true);

        setupRecyclerView();
        setMediaSelectListener();
        // Sets itemHeight before any setMediaList call, because updateListHeight multiplies the
        // row count by it.
        initListHeight();
    }

    @Override
    public void onImageUploadFailed(String taskId, String errMsg) {
        super.onImageUploadFailed(taskId, errMsg);
        if (NullCheckUtils.isNullOrEmpty(uploadTaskList)) {
            Logger.attention("'uploadTaskList' is invalid");
            return;
        }

        for (UploadTaskStateBean taskStateBean : uploadTaskList) {
            // Only the task whose id matches is updated before the combined status is reported;
            // ids not found in the list are ignored.
            if (taskId.equals(taskStateBean.getTaskId())) {
                Logger.wtf("TweetPublish", "上传失败 task = " + taskStateBean.toString() + " errMsg = " + errMsg);
                taskStateBean.taskFailed(errMsg);
                notifyUploadStatus();
                break;
            }
        }
    }

    @Override
    public void onImageUploadSuccess(String taskId, String errMsg) {
        super.onImageUploadSuccess(taskId, errMsg);
        if (NullCheckUtils.isNullOrEmpty(uploadTaskList)) {
            Logger.attention("'uploadTaskList' is invalid");
            return;
        }

        for (UploadTaskStateBean taskStateBean : uploadTaskList) {
            if (taskId.equals(taskStateBean.getTaskId())) {
                taskStateBean.taskSuccess(errMsg);
                notifyUploadStatus();
                break;
            }
        }
    }

    @Override
    public void onVideoUploadFailed(String taskId, String errMsg) {
        // Video callbacks update tasks in the same way as the image callbacks, because both kinds
        // of task share uploadTaskList.
        super.onVideoUploadFailed(taskId, errMsg);
        if (NullCheckUtils.isNullOrEmpty(uploadTaskList)) {
            Logger.attention("'uploadTaskList' is invalid");
            return;
        }

        for (UploadTaskStateBean taskStateBean : uploadTaskList) {
            if (taskId.equals(taskStateBean.getTaskId())) {
                Logger.wtf("TweetPublish", "上传失败 task = " + taskStateBean.toString() + " errMsg = " + errMsg);
                taskStateBean.taskFailed(errMsg);
                notifyUploadStatus();
                break;
            }
        }
    }

    @Override
    public void onVideoUploadSuccess(String taskId, String errMsg) {
        super.onVideoUploadSuccess(taskId, errMsg);
        if (NullCheckUtils.isNullOrEmpty(uploadTaskList)) {
            Logger.attention("'uploadTaskList' is invalid");
            return;
        }

        for (UploadTaskStateBean taskStateBean : uploadTaskList) {
            if (taskId.equals(taskStateBean.getTaskId())) {
                taskStateBean.taskSuccess(errMsg);
                notifyUploadStatus();
                break;
            }
        }
    }
}
