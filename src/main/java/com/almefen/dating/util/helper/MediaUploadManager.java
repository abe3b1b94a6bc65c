/*
 * Turns local audio, image and video files into named upload tasks and hands them to a
 * MediaUploader. Each add method builds a MediaUploadTaskBean and passes it to dispatchUploadTask.
 * That method records the task in the shared tasks list, then asynchronously gets the user's
 * number, builds a type-specific key from it, and only then calls taskQueue.uploadMedia.
 * removeTask cancels one recorded task that matches a path and drops it from the list. The user id
 * and number are cached in fields, so once the number is known, later dispatches skip the lookup.
 */
package com.almefen.dating.util.helper;

import com.ralnonor.base.bean.SimpleUserInfo;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.data.MediaUploadTaskBean;
import com.almefen.dating.util.TextFormatUtil;
import com.almefen.dating.util.image.FileUtils;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.gift.UserInfoCache;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.report.UploadErrorReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 处理异步上传任务
 */
public class MediaUploadManager {

    /**
     * 上传进度通知接口
     */
    public interface UploadListener {

    }

    // 用于记录所有需要上传的任务
    private final List<MediaUploadTaskBean> tasks = new ArrayList<>();

    // 队列执行器
    private MediaUploader taskQueue;
    private UploadListener uploadListener = null;
    /**
     * Filled from UserInfoManager by getUserId whenever it is null or empty.
     */
    private String userId;
    /**
     * Filled by fetchUserNumber; while non-empty, dispatches reuse it without asking UserInfoCache
     * again.
     */
    private String userNumber;


    /**
     * The queue is created here, so isInitialized holds for every instance built through this
     * constructor.
     */
    public MediaUploadManager() {
        initQueue();
    }

    /**
     * 添加音频上传任务
     *
     * @param path                本地音频文件的地址
     * @param onUploadListener
     * @param onUploadTaskCancel
     */
    public void addAudioTask(
            String path,
            f.g.a.d.i_2 onUploadListener,
            f.g.a.d.j_2 onUploadTaskCancel
    ) {
        MediaUploadTaskBean task = MediaUploadTaskBean.createAudioUploadTask(
                path,
                onUploadListener, onUploadTaskCancel
        );
        dispatchUploadTask(task);
    }


    /**
     * 添加图片上传任务
     *
     * @param path            需要上传到服务器的本地图片地址
     * @param width              w
     * @param height             h
     * @param onUploadListener
     * @param onUploadTaskCancel
     */
    public void addImageTask(
            String path,
            int width, int height,
            f.g.a.d.i_2 onUploadListener,
            f.g.a.d.j_2 onUploadTaskCancel
    ) {
        // A width or height of 0 is replaced with 360 later, when buildImageName makes the key.
        MediaUploadTaskBean task = MediaUploadTaskBean.createImageUploadTask(
                path,
                width,
                height,
                onUploadListener,
                onUploadTaskCancel
        );
        dispatchUploadTask(task);
    }

    /**
     * 添加视频上传任务
     *
     * @param path                本地视频文件的地址
     * @param onUploadListener
     * @param onUploadTaskCancel
     */
    public void addVideoTask(
            String path,
            f.g.a.d.i_2 onUploadListener,
            f.g.a.d.j_2 onUploadTaskCancel
    ) {
        MediaUploadTaskBean task = MediaUploadTaskBean.createVideoUploadTask(
                path,
                onUploadListener,
                onUploadTaskCancel
        );
        dispatchUploadTask(task);
    }

    /**
     * 移除与给定本地文件地址相对应的上传任务
     *
     * @param path 根据本地文件的地址确定移除的上传任务。
     */
    public void removeTask(String path) {
        // Without a queue there is nothing to cancel against, so the call is only logged.
        if (!isInitialized()) {
            Logger.attention(
                    MediaUploadManager.class.getSimpleName(),
                    "removeTask", "未初始化 无法移除任务");
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(path)) {
            Logger.wtf("'path' is invalid.");
            return;
        }
        // Locked on the same list monitor that dispatchUploadTask uses for its insert, so a scan
        // never overlaps an add.
        synchronized (tasks) {
            if (NullCheckUtils.isNullOrEmpty(tasks)) return;
            MediaUploadTaskBean watching = null;
            // The scan stops at the first path match; any older tasks for the same path stay in
            // the list.
            for (MediaUploadTaskBean task : tasks) {
                if (path.equals(task.getPath())) {
                    watching = task;
                    break;
                }
            }
            if (watching != null) {
                // Cancel is called on the task before it leaves the list, so its cancel callback
                // still runs.
                watching.taskCancel();
                tasks.remove(watching);
            }
        }
    }

    /**
     * 判断当前上传管理器是否初始化
     *
     * @return 是否已创建队列执行器。
     */
    private boolean isInitialized() {
        return this.taskQueue != null;
    }

    /**
     * 对传入的上传任务进行预处理，包括：生成key、添加至队列执行器。
     *
     * @param task 上传任务bean。
     */
    private void dispatchUploadTask(MediaUploadTaskBean task) {
        // Newest first, so removeTask cancels the latest upload of a path.
        synchronized (tasks) {
            tasks.add(0, task);
        }
        // 填充key
        fetchUserNumber(new DataResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // An empty number fails the task through taskError, but the task is not removed
                // from tasks here.
                if (NullCheckUtils.isNullOrEmpty(data)) {
                    task.taskError("获取用户Number无效");
                    return;
                } else {
                    String key;
                    // The key format depends on the task type. A type other than AUDIO, IMAGE or
                    // VIDEO is reported with code 0 and never reaches the queue.
                    switch (task.getType()) {
                        case AUDIO:
                            key = buildAudioName(data);
                            break;
                        case IMAGE:
                            key = buildImageName(data, task);
                            break;
                        case VIDEO:
                            key = buildVideoName(data);
                            break;
                        default:
                            Logger.attention(
                                    getClass().getSimpleName(),
                                    "addMediaTask", "多媒体文件类型无效"
                            );
                            task.taskError("媒体文件类型无效");
                            UploadErrorReporter.report(0,"多媒体文件类型无效","null",task.getPath());
                            return;
                    }
                    // The key is stored on the task before the hand-off, so the task carries its
                    // key by the time taskQueue receives it.
                    task.genKeySuccess(key);
                    taskQueue.uploadMedia(task);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // The failure is reported with the lookup's own error code before the task is
                // failed with the error message.
                super.onError(code, e);
                UploadErrorReporter.report(code,"获取用户Number失败","null",task.getPath());
                task.taskError("获取用户Number失败 err.getMsg = " + e.getMessage());
            }
        });
    }

    /**
     * Example: number 12345, server time 1000 and random digits 0123456789 give
     * audio_12345_10000123456789.mp3. Note that the time and the digits are joined with no
     * separator.
     */
    private String buildAudioName(String number) {
        return String.format(
                "audio_%s_%s%s.mp3",
                number,
                String.valueOf(ServerTimeSync.getServerTime()),
                TextFormatUtil.randomDigits(10)
        );
    }

    /**
     * Example: number 12345, random digits 0123456789, width 0 and height 480 on a non-GIF file
     * give img_12345_0123456789__360x480.jpg. The task's stored width is also rewritten to 360.
     * The extension is gif only when FileUtils.isGifFile reports the file as a GIF.
     */
    private String buildImageName(String number, MediaUploadTaskBean task) {
        boolean isGif = FileUtils.isGifFile(new File(task.getPath()));
        if (task.getWidth() == 0) task.setWidth(360);
        if (task.getHeight() == 0) task.setHeight(360);
        return String.format(
                "img_%s_%s__%sx%s.%s",
                number,
                TextFormatUtil.randomDigits(10),
                String.valueOf(task.getWidth()),
                String.valueOf(task.getHeight()),
                isGif ? "gif" : "jpg"
        );
    }

    /**
     * Same shape as the audio key, with a video_ prefix and an .mp4 suffix; server time and random
     * digits are again adjacent.
     */
    private String buildVideoName(String number) {
        return String.format(
                "video_%s_%s%s.mp4",
                number,
                String.valueOf(ServerTimeSync.getServerTime()),
                TextFormatUtil.randomDigits(10)
        );
    }

    private String getUserId() {
        if (NullCheckUtils.isNullOrEmpty(userId)) {
            userId = UserInfoManager.getInstance().getUserId();
        }
        return userId;
    }

    /**
     * With a cached number, the callback is answered at once from the field. Otherwise
     * UserInfoCache is asked for this user's info, and a failure is passed on through
     * callback.onError.
     */
    private void fetchUserNumber(DataResultCallback<String> callback) {
        if (NullCheckUtils.isNullOrEmpty(userNumber)) {
            UserInfoCache.getInstance().getUserInfo(getUserId(),
                    new Callback<SimpleUserInfo>() {
                        @Override
                        public void onSuccess(SimpleUserInfo result) {
                            // The number is stored even if empty. Because the cache check treats
                            // empty as missing, an empty result is fetched again on the next
                            // dispatch.
                            userNumber = result.getNumber();
                            callback.onSuccess(result.getNumber());
                        }

                        @Override
                        public void onFail(int errorCode, Throwable err) {
                            super.onFail(errorCode, err);
                            callback.onError(errorCode, err);
                        }
                    });
        } else {
            callback.onSuccess(userNumber);
        }
    }

    /**
     * 执行器初始化
     */
    private void initQueue() {
        this.taskQueue = new MediaUploader();
    }

}
