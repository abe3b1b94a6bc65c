/*
 * Holds one media upload job: its local path, the key stored once a key is generated, image size,
 * media type, a completion handler, and an options object built around a progress handler and a
 * cancel check. One of the three static factories fixes the media type. After that, callers raise
 * the cancel, finished and success flags. The options object's lambda reads the cancel flag again
 * on each call, so cancelling after creation still reaches it. taskError raises that flag and then
 * reports the message through the completion handler.
 */
package com.almefen.dating.bean.data;

import com.almefen.dating.enumeration.EMediaType;

import f.g.a.c.l_2;
import f.g.a.d.i_2;
import f.g.a.d.j_2;
import f.g.a.d.k_2;
import f.g.a.d.m;

import org.json.JSONObject;

public class MediaUploadTaskBean {
    private String path; // 媒体本地路径
    private String key; // 媒体上传后的key
    private int width;
    private int height;
    private EMediaType type;

    /**
     * Called by taskError; if a null is set here, taskError throws NullPointerException.
     */
    private i_2 upCompletionHandler;
    private m uploadOptions; // 这个包含了上传取消和进度回调
    /**
     * Read lazily by the lambda given to the options object rather than copied at construction.
     */
    private boolean isTaskCancel = false; // 任务是否取消

    private boolean isTaskFinished = false; // 任务是否完成（成功或失败）
    private boolean isTaskSuccessful = false; // 任务是否成功

    /**
     * Takes height before width, and createImageUploadTask passes them in that same order. An
     * image 640 wide and 480 tall therefore stores width 640 and height 480.
     */
    private MediaUploadTaskBean(EMediaType type, String path, i_2 upCompletionHandler, j_2 upProgressHandler, int height, int width) {
        this.path = path;
        this.upCompletionHandler = upCompletionHandler;
        // The lambda reads the field on every call, so a later taskCancel() is seen through this
        // same options object. An options object supplied through setUploadOptions is not tied to
        // this flag by this class.
        this.uploadOptions = new m(null, null, false, upProgressHandler, () -> isTaskCancel);
        this.type = type;
        this.width = width;
        this.height = height;
    }

    /**
     * Audio and video tasks store zero for width and height.
     */
    public static MediaUploadTaskBean createAudioUploadTask(String path, i_2 upCompletionHandler, j_2 upProgressHandler) {
        return new MediaUploadTaskBean(EMediaType.AUDIO, path, upCompletionHandler, upProgressHandler, 0, 0);
    }

    public static MediaUploadTaskBean createImageUploadTask(String path, int width, int height, i_2 upCompletionHandler, j_2 upProgressHandler) {
        return new MediaUploadTaskBean(EMediaType.IMAGE, path, upCompletionHandler, upProgressHandler, height, width);
    }

    public static MediaUploadTaskBean createVideoUploadTask(String path, i_2 upCompletionHandler, j_2 upProgressHandler) {
        return new MediaUploadTaskBean(EMediaType.VIDEO, path, upCompletionHandler, upProgressHandler, 0, 0);
    }

    /**
     * Has the same effect as setKey.
     */
    public void genKeySuccess(String key) {
        this.key = key;
    }

    public int getHeight() {
        return height;
    }

    public String getKey() {
        return key;
    }

    public String getPath() {
        return path;
    }

    public EMediaType getType() {
        return type;
    }

    public i_2 getUpCompletionHandler() {
        return upCompletionHandler;
    }

    public m getUploadOptions() {
        return uploadOptions;
    }

    public int getWidth() {
        return width;
    }

    public boolean isTaskCancel() {
        return isTaskCancel;
    }

    public boolean isTaskFinished() {
        return isTaskFinished;
    }

    public boolean isTaskSuccessful() {
        return isTaskSuccessful;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTaskCancel(boolean taskCancel) {
        isTaskCancel = taskCancel;
    }

    public void setTaskFinished(boolean taskFinished) {
        isTaskFinished = taskFinished;
    }

    public void setTaskSuccessful(boolean taskSuccessful) {
        isTaskSuccessful = taskSuccessful;
    }

    public void setType(EMediaType type) {
        this.type = type;
    }

    public void setUpCompletionHandler(i_2 upCompletionHandler) {
        this.upCompletionHandler = upCompletionHandler;
    }

    public void setUploadOptions(m uploadOptions) {
        this.uploadOptions = uploadOptions;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Only raises the flag; it neither marks the task finished nor calls the completion handler.
     */
    public void taskCancel() {
        isTaskCancel = true;
    }

    // 媒体文件上传失败
    public void taskError(String errorMsg) {
        // The flag is raised before the handler runs, so the options object's cancel check already
        // returns true when the completion callback reacts.
        isTaskCancel = true; // 取消媒体文件上传
        upCompletionHandler.complete(
                "777", l_2.c(new JSONObject(), 777, "777",
                        "777", "777", "777", "777", "777", 777, 777L,
                        777L, errorMsg, k_2.c("777"), 777L
                ), new JSONObject());
    }

    /**
     * Finished becomes true whatever the outcome; the argument only decides success, so a failed
     * task reads finished true and successful false.
     */
    public void taskFinished(boolean isTaskSuccessful) {
        isTaskFinished = true;
        this.isTaskSuccessful = isTaskSuccessful;
    }

}
