/*
 * Keeps the presenter's view and model and turns model uploads into view callbacks. Each upload
 * method gets a process-wide task id, passes the model a callback bound to that id and a media
 * type, and returns the id so the view can match the later success or failure. Every call to the
 * view checks for null, so nothing reaches a view after bind(null).
 */
package com.almefen.dating.base;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * Presenter base holding its view and model. Lifecycle hooks do nothing unless overridden.
 */
public abstract class BasePresenterImpl<View extends BaseView, Model> implements BasePresenter {

    protected View view;
    /**
     * Never assigned here; the upload methods cast it to BaseModelInterface, so a subclass must
     * set a model implementing it before any upload.
     */
    protected Model model;

    public BasePresenterImpl(View view) {
        this.view = view;
    }

    /** Binds (or rebinds) the view. */
    public void bind(View view) {
        this.view = view;
    }

    public void dismissLoading() {
        if (view != null) {
            view.dismissLoading();
        }
    }

    /**
     * An empty message shows nothing.
     */
    public void toastErrMsg(String msg) {
        if (view != null && msg != null && !msg.isEmpty()) {
            view.toast(msg);
        }
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Static, so ids stay unique across every presenter in the process.
     */
    private static int uploadCount;

    /*
     * Uploads through the model (a BaseModelInterface); each returns a task id, and the view gets
     * the result under that id.
     */
    public String uploadImage(String path) {
        String id = newTaskId(path);
        ((BaseModelInterface) model).uploadImage(path, uploadCallback(id, 0));
        return id;
    }

    public String uploadImage(LocalMedia media) {
        String id = newTaskId(media.getPath());
        ((BaseModelInterface) model).uploadImage(media, uploadCallback(id, 0));
        return id;
    }

    public String uploadVideo(String path) {
        String id = newTaskId(path);
        ((BaseModelInterface) model).uploadVideo(path, uploadCallback(id, 1));
        return id;
    }

    public String uploadAudio(String path) {
        String id = newTaskId(path);
        ((BaseModelInterface) model).uploadAudio(path, uploadCallback(id, 2));
        return id;
    }

    /**
     * Takes the file path, not the task id that the upload methods return.
     */
    public void removeUploadTask(String path) {
        ((BaseModelInterface) model).removeUploadTask(path);
    }

    /**
     * Synchronized on the class, so two threads never get the same number; the third upload of
     * /a.jpg gets the id 3_/a.jpg.
     */
    private static synchronized String newTaskId(String path) {
        return (++uploadCount) + "_" + path;
    }

    /** type: 0 image, 1 video, 2 audio. */
    private BaseContract.OnMediaUploadCallback uploadCallback(String id, int type) {
        return new BaseContract.OnMediaUploadCallback() {
            @Override
            public void onMediaUploadFailed(String errMsg) {
                // The view is read when the result arrives, not when the upload starts, so a
                // rebind in between sends the result to the new view.
                if (view == null) return;
                if (type == 0) view.onImageUploadFailed(id, errMsg);
                else if (type == 1) view.onVideoUploadFailed(id, errMsg);
                else view.onAudioUploadFailed(id, errMsg);
            }

            @Override
            public void onMediaUploadProgress(int progress) {
            }

            @Override
            public void onMediaUploadSuccess(String key) {
                if (view == null) return;
                if (type == 0) view.onImageUploadSuccess(id, key);
                else if (type == 1) view.onVideoUploadSuccess(id, key);
                else view.onAudioUploadSuccess(id, key);
            }
        };
    }
}
