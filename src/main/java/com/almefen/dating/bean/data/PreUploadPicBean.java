/*
 * Tracks pre-upload state for one picked picture: its path, the generated key, and separate retry
 * counters for key generation and for upload, each capped at three attempts. Callers bump a
 * counter with genKeyCountPlus or uploadCountPlus and ask regenKeyEnable or reuploadEnable before
 * retrying. The matching success call resets that counter to zero. The cancel flag reaches the
 * upload through an h_2 whose isCancelled reads the field live.
 */
package com.almefen.dating.bean.data;

import com.luck.picture.lib.entity.LocalMedia;

import f.g.a.d.h_2;
import f.g.a.d.j_2;

public class PreUploadPicBean {

    private String localPath; // 本地媒体路径
    private final LocalMedia pic;
    private String key; // 媒体上传后的key
    /**
     * Only uploadCountPlus raises it, and only preuploadSuccess clears it.
     */
    private int uploadCount = 0;  // 预上传重试次数
    private int genKeyCount = 0; // 重新生成key次数
    private boolean isUploaded = false; // 是否已预上传
    private boolean isPreUploadFailed = false; // 预上传是否失败

    /**
     * Changed only by taskStart and taskFinish.
     */
    private boolean isTaskRunning = false; // 是否有任务正在运行
    /**
     * Once taskCancel sets it, no method in this class clears it.
     */
    private boolean isTaskCancel = false;

    private h_2 upCancellationSignal;
    private j_2 upProgressHandler;

    public PreUploadPicBean(LocalMedia pic, j_2 upProgressHandler) {
        // The path is copied once, and setLocalPath later changes only this field, not pic. A null
        // pic throws NullPointerException here.
        this.localPath = pic.getPath();
        this.pic = pic;
        this.upCancellationSignal = new h_2() {
            @Override
            public boolean isCancelled() {
                // Read on each call, so a taskCancel after construction is visible to whoever
                // polls this signal.
                return isTaskCancel;
            }
        };
        this.upProgressHandler = upProgressHandler;
    }

    public void genKeyCountPlus() {
        genKeyCount++;
    }

    /**
     * Shares one failure flag with preuploadFailed, so a key failure and an upload failure cannot
     * be told apart afterwards.
     */
    public void genKeyFailed() {
        isPreUploadFailed = true;
    }

    public void genKeySuccess(String key) {
        this.key = key;
        genKeyCount = 0;
    }

    public int getGenKeyCount() {
        return genKeyCount;
    }

    public String getKey() {
        return key;
    }

    public String getLocalPath() {
        return localPath;
    }

    public LocalMedia getPic() {
        return pic;
    }

    public h_2 getUpCancellationSignal() {
        return upCancellationSignal;
    }

    public j_2 getUpProgressHandler() {
        return upProgressHandler;
    }

    public int getUploadCount() {
        return uploadCount;
    }

    public boolean isPreUploadFailed() {
        return isPreUploadFailed;
    }

    public boolean isTaskCancel() {
        return isTaskCancel;
    }

    public boolean isTaskRunning() {
        return isTaskRunning;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void preuploadFailed() {
        isPreUploadFailed = true;
    }

    public void preuploadSuccess() {
        isUploaded = true;
        uploadCount = 0;
    }

    public boolean regenKeyEnable() { // 每张图需重新生成key的次数限制为3次
        // Counts of 0, 1 and 2 allow another try; after the third genKeyCountPlus the count is 3
        // and this returns false.
        return genKeyCount < 3;
    }

    public boolean reuploadEnable() { // 每张图需预上传的次数限制为3次
        // Same cap as regenKeyEnable, counted by uploadCountPlus and reset by preuploadSuccess.
        return uploadCount < 3;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setUpProgressHandler(j_2 upProgressHandler) {
        this.upProgressHandler = upProgressHandler;
    }

    public void taskCancel() {
        isTaskCancel = true;
    }

    public void taskFinish() {
        isTaskRunning = false;
    }

    public void taskStart() {
        this.isTaskRunning = true;
    }

    @Override
    public String toString() {
        return "PreUploadPicBean{" +
                "localPath='" + localPath + '\'' +
                ", pic=" + pic +
                ", key='" + key + '\'' +
                ", uploadCount=" + uploadCount +
                ", genKeyCount=" + genKeyCount +
                ", isUploaded=" + isUploaded +
                ", isPreUploadFailed=" + isPreUploadFailed +
                ", isTaskRunning=" + isTaskRunning +
                ", isTaskCancel=" + isTaskCancel +
                ", upCancellationSignal=" + upCancellationSignal +
                ", upProgressHandler=" + upProgressHandler +
                '}';
    }

    public void uploadCountPlus() {
        uploadCount++;
    }

}
