/*
 * Base for business-logic classes that turns request failures into messages for data callbacks. It
 * also wraps a lazily created MediaUploadManager to upload images, videos and audio, forwarding
 * success, failure and progress to a BaseContract.OnMediaUploadCallback. Every instance shares one
 * static weak reference to a Context, and initialize must run before getContext. Image uploads
 * resolve width and height first, either from the LocalMedia or by reading the file's bounds,
 * before queuing the task. Failed uploads are passed to the callback and also reported through
 * UploadReporter.
 */
package com.almefen.dating.base;

import android.content.Context;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import com.luck.picture.lib.entity.LocalMedia;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.helper.MediaUploadManager;
import com.almefen.dating.util.stats.UploadReporter;

import f.g.a.c.l_2;
import f.g.a.d.i_2;
import f.g.a.d.j_2;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * BaseLogic 业务类基类<br>
 * 由 {@link BaseLogic#initialize(Context)} 方法进行初始化<br>
 * 里面包含了一些常用的方法，比如数据上传，错误信息处理，获取context等
 */
public class BaseLogic {
    protected final String TAG = getClass().getSimpleName();
    /**
     * Created on first use by getMediaUploadHelper and kept per instance, so removeUploadTask
     * reaches the same manager that received this instance's tasks.
     */
    private MediaUploadManager mediaUploadHelper;
    private static WeakReference<Context> mContextReference;

    public static void initialize(Context context){
        // Replaces any earlier reference; because the field is static, one call serves all
        // instances.
        mContextReference = new WeakReference<>(context);
    }

    /**
     * 数据请求失败的回调方法
     * @param throwable 错误
     * @param callback 数据处理回调
     * @param defMsg 默认错误提示
     */
    protected void errCallback(Throwable throwable, BaseDataHandler callback, String defMsg){
        // With no callback, nothing happens, not even logging.
        if (callback == null){
            return;
        }
        // 如果错误信息为空，则使用默认的
        defMsg = NullCheckUtils.isNullOrEmpty(throwable.getMessage()) ? defMsg : throwable.getMessage();
        callback.onFailed(defMsg);
    }

    /**
     * 数据请求失败的回调方法
     * @param code 错误码
     * @param throwable 错误
     * @param callback 数据处理回调
     * @param defMsg 默认错误提示
     */
    protected void errCallback(int code, Throwable throwable, DataCallback callback, String defMsg, boolean hide){
        // Logging runs before the null check, so the error is recorded even when no callback is
        // given.
        logErrMsg(code, throwable);
        if (callback == null){
            return;
        }
        // hide sends an empty message, so the callback learns of the failure but gets no text to
        // show.
        if (hide){
            callback.onFailed("");
        } else {
            // 如果错误信息为空，则使用默认的
            defMsg = NullCheckUtils.isNullOrEmpty(throwable.getMessage()) ? defMsg : throwable.getMessage();
            callback.onFailed(defMsg);
        }
    }

    protected void errCallback(int code, Throwable throwable, DataCallback callback){
        // Hidden failure: logs the code and message, then calls onFailed with an empty string.
        errCallback(code, throwable, callback, "", true);
    }

    /**
     * 数据请求失败的回调方法
     * @param code 错误码
     * @param throwable 错误
     * @param callback 数据处理回调
     * @param defMsg 默认错误提示
     */
    protected void errCallback(int code, Throwable throwable, DataCallback callback, String defMsg){
        // Visible failure: the throwable's message reaches onFailed, or defMsg when that message
        // is empty.
        errCallback(code, throwable, callback, defMsg, false);
    }

    /**
     * 日志打印
     */
    public void logErrMsg(String msg){
        Logger.attention("auto_log_err_msg -> BaseLogic", msg);
    }

    /**
     * 日志打印
     * @param code 错误码
     * @param throwable 错误
     */
    public void logErrMsg(int code, Throwable throwable){
        // Builds, for example, "code = 500 timeout" for code 500 and message "timeout".
        logErrMsg("code = " + code + " " + throwable.getMessage());
    }

    protected MediaUploadManager getMediaUploadHelper(){
        if (mediaUploadHelper == null){
            mediaUploadHelper = new MediaUploadManager();
        }
        return mediaUploadHelper;
    }

    /**
     * 上传图片，宽高从文件中读取
     * @param path 上传图片的路径
     * @param callback 上传结果回调
     */
    public void uploadImage(String path, BaseContract.OnMediaUploadCallback callback){
        // A null or empty path only logs; the callback is never called, so the caller gets no
        // failure notice.
        if (NullCheckUtils.isNullOrEmpty(path)){
            Logger.wtf("'path' is invalid.");
            return;
        }
        int imgWidth;
        int imgHeight;
        BitmapFactory.Options options = new BitmapFactory.Options();
        //只读取图片的大小
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        imgHeight = options.outHeight;
        imgWidth = options.outWidth;
        uploadImage(path, imgWidth, imgHeight, callback);
    }

    /**
     * 上传图片
     * @param media 上传图片，如果已裁剪，则使用裁剪后结果，反之使用原图
     * @param callback 上传结果回调
     */
    public void uploadImage(LocalMedia media, BaseContract.OnMediaUploadCallback callback){
        String path;
        // 如果已经裁剪了，则使用裁剪后的结果上传
        if (NullCheckUtils.isNullOrEmpty(media.getCutPath())){
            path = media.getPath();
        } else {
            path = media.getCutPath();
        }
        int h = media.getHeight();
        int w = media.getWidth();
        // A zero in either size, for example 1080 by 0, falls back to reading both sizes from the
        // file.
        if (h == 0 || w == 0){
            uploadImage(path, callback);
        } else {
            uploadImage(path, w, h, callback);
        }
    }

    /**
     * 上传图片
     * @param path 上传图片的路径
     * @param imgWidth 宽度
     * @param imgHeight 高度
     * @param callback 上传结果回调
     */
    public void uploadImage(String path, int imgWidth, int imgHeight, BaseContract.OnMediaUploadCallback callback){
        // On completion, when result.m() is true the returned key goes to onMediaUploadSuccess.
        // Otherwise result.e goes to onMediaUploadFailed and is reported with code 0, the key and
        // the local path.
        getMediaUploadHelper().addImageTask(path, imgWidth, imgHeight, new i_2() {
            @Override
            public void complete(String key, l_2 result, JSONObject responseInfo) {
                if (result.m()) {
                    callback.onMediaUploadSuccess(key);
                } else {
                    callback.onMediaUploadFailed(result.e);
                    UploadReporter.reportUploadFailure(0, "上传结果失败，错误信息："+result.e, key, path);
                }
            }
        }, new j_2() {
            @Override
            public void progress(String path, double percent) {
                // The cast truncates, so 42.9 becomes 42.
                callback.onMediaUploadProgress((int) percent);
            }
        });
    }

    public void uploadVideo(String videoNativePath, BaseContract.OnMediaUploadCallback callback){
        // Same flow as the image upload but with no size step; on success, the first argument of
        // the completion is passed on.
        getMediaUploadHelper().addVideoTask(videoNativePath, new i_2() {
            @Override
            public void complete(String path, l_2 result, JSONObject responseInfo) {
                if (result.m()) {
                    callback.onMediaUploadSuccess(path);
                } else {
                    callback.onMediaUploadFailed(result.e);
                    UploadReporter.reportUploadFailure(0, "上传结果失败，错误信息："+result.e, path, videoNativePath);
                }
            }
        }, new j_2() {
            @Override
            public void progress(String path, double percent) {
                callback.onMediaUploadProgress((int) percent);
            }
        });
    }

    public void uploadAudio(String path, final BaseContract.OnMediaUploadCallback callback){
        // Same success, failure, report and progress handling as the image and video uploads.
        getMediaUploadHelper().addAudioTask(path, new i_2() {
            @Override
            public void complete(String key, l_2 result, JSONObject responseInfo) {
                if (result.m()) {
                    callback.onMediaUploadSuccess(key);
                } else {
                    callback.onMediaUploadFailed(result.e);
                    UploadReporter.reportUploadFailure(0, "上传结果失败，错误信息："+result.e, key, path);
                }
            }
        }, new j_2() {
            @Override
            public void progress(String path, double percent) {
                callback.onMediaUploadProgress((int) percent);
            }
        });
    };

    public void removeUploadTask(String path) {
        // Uses the same per-instance manager that queued the upload.
        getMediaUploadHelper().removeTask(path);
    }

    protected String getMyUserId(){
        // Read from the UserInfoManager singleton on every call, not cached here.
        return UserInfoManager.getInstance().getUserId();
    }

    protected String getRoomId(){
        return RoomManager.getInstance().getRoomId();
    }

    @Nullable
    protected Context getContext() {
        // Throws if initialize was never called, since the static reference is then null; returns
        // null once the Context has been collected.
        return mContextReference.get();
    }
}
