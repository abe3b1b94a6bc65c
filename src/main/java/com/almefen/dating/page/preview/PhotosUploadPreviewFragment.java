/*
 * Shows the photos chosen for a post in a NinePicView grid and relays upload state between the
 * grid, the presenter and the upload listener inherited from BaseUploadPreviewFragment. The grid
 * asks for a task key for each LocalMedia, and mPresenter.uploadImage returns it. Presenter
 * results arrive through onImageUploadSuccess and onImageUploadFailed, which mark the matching
 * grid task by local path. When the grid reports a change, updateUploadCallback forwards the
 * grid's overall status to uploadListener. Removing the last photo notifies clearListener.
 */
package com.almefen.dating.page.preview;

import android.view.View;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.almefen.dating.activity.ImageViewerActivity;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.NinePicBean;
import com.almefen.dating.enumeration.EUploadStatus;
import com.almefen.dating.widget.component.view.NinePicView;

import java.util.ArrayList;
import java.util.List;

public class PhotosUploadPreviewFragment extends BaseUploadPreviewFragment {
    @BindView(R.id.npv_tweet_photos)
    NinePicView npvTweetPhotos;
    private final List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    public EUploadStatus getUploadStatus() {
        // The overall status is computed by the grid from its tasks, not stored in this fragment.
        return npvTweetPhotos.getUploadStatus();
    }

    @Override
    public void retryFailedUploads() {
        npvTweetPhotos.restartFailedTasks();
    }

    /**
     * call this when upload status changed.
     */
    protected void updateUploadCallback() {
        if (uploadListener == null) {
            return;
        }

        switch (this.getUploadStatus()) {
            case FAILED:
                uploadListener.onUploadFailed();
                uploadListener = null;
                break;
            case SUCCESS:
                uploadListener.onUploadSuccess();
                uploadListener = null;
                break;
            case UPLOADING:
                uploadListener.onUploading();
                break;
            default:
                Logger.wtf("图片上传状态不合法");
                uploadListener = null;
                break;
        }
    }


    public ArrayList<String> getKeyList() {
        // Returns the upload keys as collected by the grid.
        return npvTweetPhotos.getKeyArrayList();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_photos_tweet_preview;
    }

    @Override
    protected void init(View fragment_view) {
        super.init(fragment_view);

        npvTweetPhotos.setOnNinePicEventListener(new NinePicView.OnNinePicEventListener() {
            @Override
            public void onItemRemoved(int index, NinePicBean ninePicBean) {
                // The local path identifies the upload task, the same key that the mark methods
                // use.
                mPresenter.removeUploadTask(ninePicBean.getLocalMedia().getPath());
                // Runs when this removal empties the grid. A missing clearListener is only logged.
                if (npvTweetPhotos.getMediaCount() == 0) {
                    if (PhotosUploadPreviewFragment.this.clearListener != null) {
                        clearListener.onClear();
                    } else {
                        Logger.wtf("PhotosUploadPreviewFragment->onDelete", "clearListener is null");
                    }
                }
            }

            @Override
            public void onItemPreview(NinePicBean item) {
                // The preview opens only the tapped photo, so the start index is 0.
                final ArrayList<String> images = new ArrayList<>();
                images.add(item.getLocalMedia().getPath());
                ImageViewerActivity.startWithUrls(activity, images, 0);
            }

            @Override
            public String createTaskKey(LocalMedia localMedia) {
                return PhotosUploadPreviewFragment.this.mPresenter.uploadImage(localMedia);
            }

            @Override
            public void onSelect(List<LocalMedia> list) {
                selectPhotos(list);
            }
        });
        // The base class's media-select listener becomes the grid's own listener, so newly picked
        // media reach the grid.
        this.setOnMediaSelectListener(npvTweetPhotos.getOnMediaSelectListener());
    }

    @Override
    public void onImageUploadFailed(String path, String msg) {
        super.onImageUploadFailed(path, msg);
        // The grid field is null once the views are unbound; in that case only the base class
        // handles the result.
        if (npvTweetPhotos == null) {
            return;
        }
        // The callback runs only when the grid reports that the mark changed something.
        if (npvTweetPhotos.markTaskFailed(path, msg)) {
            updateUploadCallback();
        }
    }

    @Override
    public void onImageUploadSuccess(String path, String uploadKey) {
        super.onImageUploadSuccess(path, uploadKey);
        if (npvTweetPhotos == null) {
            return;
        }
        if (npvTweetPhotos.markTaskSuccess(path, uploadKey)) {
            updateUploadCallback();
        }
    }
}
