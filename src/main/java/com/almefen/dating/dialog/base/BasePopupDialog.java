/*
 * Adds presenter binding and single-image picking, with optional square cropping, to the app's
 * base popup dialog. openImagePicker asks for storage permission, records in mCrop whether a crop
 * is wanted and opens the gallery. The picker result reaches onActivityResult, which either hands
 * the media to the registered OnMediaSelectListener or, in crop mode for a non-GIF file, calls
 * startCrop and delivers the cropped file when the later crop result arrives. The bound presenter
 * is started with the content view and stopped in onDestroy, while the upload and list callbacks
 * only log or do nothing, for subclasses to extend.
 */
package com.almefen.dating.dialog.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.ralnonor.shiguang.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.almefen.dating.MainApplication;
import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.helper.PermissionManager;
import com.almefen.dating.util.helper.PictureSelectorHelper;
import com.almefen.dating.util.image.FileUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * T is the presenter type. presenter is public and stays null until bindPresenter is called, and
 * each lifecycle use below checks it for null.
 */
public abstract class BasePopupDialog<T extends BasePresenter> extends com.almefen.dating.base.BasePopupDialog {
    protected final String TAG = getClass().getSimpleName();
    public T presenter;

    /**
     * Receives picked or cropped media and is set through setOnMediaSelectListener; while it is
     * null, results are only logged and dropped.
     */
    protected OnMediaSelectListener mOnMediaSelectListener = null;
    /**
     * Set from the crop flag once permission is granted and read when the picker result arrives.
     * It is cleared after a non-empty crop-mode pick is handled, so a later pick is uncropped
     * unless openImagePicker(true) runs again.
     */
    protected boolean mCrop = false;

    public BasePopupDialog(Context context) {
        super(context);
    }

    public BasePopupDialog(@NonNull Dialog dialog) {
        super(dialog);
    }

    /**
     * Single delivery point for both picker and crop results; a missing listener is logged rather
     * than thrown.
     */
    private void notifyMediaSelected(List<LocalMedia> localMediaList) {
        if (mOnMediaSelectListener != null) {
            mOnMediaSelectListener.onSelect(localMediaList);
        } else {
            Logger.attention(TAG, "onMediaSelectListener is null");
        }
    }

    /**
     * Only RESULT_OK is acted on for the picker and crop request codes, and other request codes
     * fall through the switch untouched. A UCrop.RESULT_ERROR result is logged with the error's
     * message and nothing is delivered.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMediaList;
                    // In crop mode only the first selected item is examined.
                    if (mCrop) {
                        localMediaList = PictureSelector.obtainMultipleResult(data);
                        // An empty selection returns before mCrop is reset, so crop mode stays
                        // set.
                        if (NullCheckUtils.isNullOrEmpty(localMediaList)) {
                            Logger.attention(TAG, "localMediaList is invalid");
                            return;
                        }
                        File gifFile = new File(localMediaList.get(0).getPath());
                        //gif不进行裁剪
                        if (FileUtils.isGifFile(gifFile)) {
                            localMediaList = PictureSelector.obtainMultipleResult(data);
                            notifyMediaSelected(localMediaList);
                        } else {
                            // Delivery is deferred here: the cropped file reaches the listener
                            // later, through the REQUEST_CROP branch.
                            startCrop(localMediaList.get(0).getPath());
                        }
                        //裁剪后为false
                        mCrop = false;
                    } else {
                        localMediaList = PictureSelector.obtainMultipleResult(data);
                        notifyMediaSelected(localMediaList);
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    // The cropper's output URI is wrapped as a one-item list, so listeners get the
                    // same List<LocalMedia> shape as for an uncropped pick; width and height are
                    // passed as 0.
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri == null) {
                        Logger.attention(TAG, "resultUri is null");
                        break;
                    }
                    String path = resultUri.getPath();
                    List<LocalMedia> localMedias = new ArrayList<>();
                    localMedias.add(LocalMedia.parseLocalMedia(path, 0, 0));
                    notifyMediaSelected(localMedias);
                    break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = (Throwable) data.getSerializableExtra(UCrop.EXTRA_ERROR);
            Logger.attention(TAG, "裁剪出错 err:" + cropError.getMessage());
        }
    }

    /**
     * Only logs and returns when the dialog's context is not a FragmentActivity, since the
     * permission request needs one. mCrop is assigned only after permission is granted, so a
     * denied request leaves the previous mode in place.
     */
    protected void openImagePicker(boolean crop) {
        if (!(context instanceof FragmentActivity)) {
            Logger.wtf("context is unexpected");
            return;
        }

        PermissionManager.getInstance().requestStoragePermission((FragmentActivity) context, new PermissionManager.PermissionCallback() {
            @Override
            public void onPermit() {
                mCrop = crop;
                // The helper's third argument is the negation of crop, so it is true only for
                // uncropped picks.
                PictureSelectorHelper.openSingleImageGallery((Activity) MainApplication.getAppContext(), null, !crop);
            }

            @Override
            public void onDenied() {
                toast("授权失败，无法选择图片");
            }

            @Override
            public void onError(String permission) {
                toast(permission);
            }

            @Override
            public void onAlert() {

            }

            @Override
            public void onCanceled() {
                toast("授权失败，无法选择图片");
            }
        });
    }


    protected void setOnMediaSelectListener(OnMediaSelectListener onMediaSelectListener) {
        mOnMediaSelectListener = onMediaSelectListener;
    }

    /**
     * Starts the bound presenter when the content view is created, so bindPresenter must run
     * before this point for onCreate to reach it.
     */
    @Override
    protected void onCreateContentView() {
        super.onCreateContentView();
        if (presenter != null) {
            presenter.onCreate();
        }
    }

    /**
     * Starts a 1:1 crop of the image at path and writes the result into the disk cache directory;
     * the result returns to onActivityResult under UCrop.REQUEST_CROP. Paths that contain http are
     * parsed as URIs, and others are wrapped as file URIs.
     */
    public void startCrop(String path) {
        Activity activity = (Activity) MainApplication.getAppContext();

        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getColor(R.color.colorBackgroundPrimary));
        options.setStatusBarColor(getColor(R.color.colorBackgroundPrimary));
        options.setToolbarWidgetColor(getColor(R.color.colorTextLight));
        options.setRootViewBackgroundColor(getColor(R.color.colorBackgroundPrimary));
        options.setCircleDimmedLayer(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(false);
        options.setDragFrameEnabled(false);
        options.setScaleEnabled(true);
        options.setRotateEnabled(true);
        // Quality on UCrop's 0 to 100 scale for the saved crop.
        options.setCompressionQuality(90);
        options.setHideBottomControls(false);
        // With free-style cropping off, the frame stays locked to the aspect ratio set below.
        options.setFreeStyleCropEnabled(false);

        options.setActiveWidgetColor(getColor(R.color.colorMainColor));
        options.setRootViewBackgroundColor(getColor(R.color.colorBackgroundPrimary));

        boolean isHttp = PictureMimeType.isHasHttp(path);
        String suffix = PictureMimeType.getLastImgType(path);
        // The cache file is named by the server time with the source image's type suffix appended
        // directly, so crops started at different times get different names.
        File destinationFile = new File(PictureFileUtils.getDiskCacheDir(activity),
                ServerTimeSync.getServerTime() + suffix);
        UCrop.of(isHttp ? Uri.parse(path) : Uri.fromFile(new File(path)), Uri.fromFile(destinationFile))
                .withAspectRatio(1, 1)
                .withOptions(options)
                .start(activity, UCrop.REQUEST_CROP);
    }


    /**
     * Stops the presenter first, then dismisses the dialog only if it is still showing.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (isShowing()) {
            dismiss();
        }
    }

    public void bindPresenter(@NonNull T presenter) {
        this.presenter = presenter;
    }

    @CallSuper
    public void onVideoUploadSuccess(@NonNull String localPath, @NonNull String cosKey) {
        Logger.logMsg(getClass().getSimpleName(), "视频上传成功 id = " + localPath + " key = " + cosKey);
    }

    @CallSuper
    public void onVideoUploadProgress(@NonNull String localPath, double progress) {
        Logger.logMsg(getClass().getSimpleName(), "音频上传进度 id = " + localPath + " percent = " + progress);
    }

    @CallSuper
    public void onVideoUploadFailed(@NonNull String localPath, @NonNull String msg) {
        Logger.attention(getClass().getSimpleName(), "视频上传失败 id = " + localPath + " errMsg = " + msg);
    }

    @CallSuper
    public void onImageUploadSuccess(@NonNull String localPath, @NonNull String cosKey) {
        Logger.logMsg(getClass().getSimpleName(), "图片上传成功 id = " + localPath + " key = " + cosKey);
    }

    @CallSuper
    public void onImageUploadProgress(@NonNull String localPath, double progress) {
        Logger.logMsg(getClass().getSimpleName(), "图片上传进度 id = " + localPath + " percent = " + progress);
    }

    @CallSuper
    public void onImageUploadFailed(@NonNull String localPath, @NonNull String msg) {
        Logger.attention(getClass().getSimpleName(), "图片上传失败 id = " + localPath + " errMsg = " + msg);
    }

    @CallSuper
    public void onAudioUploadSuccess(@NonNull String localPath, @NonNull String cosKey) {
        Logger.logMsg(getClass().getSimpleName(), "音频上传成功 id = " + localPath + " key = " + cosKey);
    }

    @CallSuper
    public void onAudioUploadProgress(@NonNull String localPath, double progress) {
        Logger.logMsg(getClass().getSimpleName(), "音频上传进度 id = " + localPath + " percent = " + progress);
    }

    @CallSuper
    public void onAudioUploadFailed(@NonNull String localPath, @NonNull String msg) {
        Logger.attention(getClass().getSimpleName(), "音频上传失败 id = " + localPath + " errMsg = " + msg);
    }

    /**
     * Receives the final media list: either the picker's own list or a one-item list holding the
     * cropped file.
     */
    public interface OnMediaSelectListener {
        void onSelect(List<LocalMedia> localMediaList);
    }


    /**
     * No-op hooks for list refresh and load-more failures, for subclasses to override.
     */
    public void onListRefreshFailed(int errCode,String msg){}

    public void onListLoadMoreFailed(int errCode,String msg){}

}
