/*
 * Records the state of one upload task: its id, an optional local path, the resulting key or error
 * message, and an EUploadStatus. Construction moves the status straight to UPLOADING, and
 * taskSuccess or taskFailed then settle it.
 */
package com.almefen.dating.bean.data;

import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.enumeration.EUploadStatus;
import com.almefen.dating.util.image.FileUtils;

import java.io.File;

public class UploadTaskStateBean {

    private String taskId; // 上传任务id
    private String path; // 可选。上传文件的本地路径
    private String key;
    private String errMsg;

    private EUploadStatus status;

    public UploadTaskStateBean(String taskId) {
        // taskStart overwrites NOT_START at once, so a new bean reports UPLOADING.
        this.status = EUploadStatus.NOT_START;
        taskStart(taskId);
    }

    public UploadTaskStateBean(String taskId, String path) {
        this.status = EUploadStatus.NOT_START;
        taskStart(taskId);
        this.path = path;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getKey() {
        return key;
    }

    public String getPath() {
        return path;
    }

    public EUploadStatus getStatus() {
        return status;
    }

    public String getTaskId() {
        // Never returns null, so callers can compare ids without a null check.
        return taskId == null ? "" : taskId;
    }

    public boolean isFailed() {
        return status.equals(EUploadStatus.FAILED);
    }

    public boolean isFinished() {
        // Depends on declaration order in EUploadStatus: any constant declared after UPLOADING
        // counts as finished, so reordering the enum changes this result.
        return status.ordinal() > EUploadStatus.UPLOADING.ordinal();
    }

    public boolean isGif() {
        if (NullCheckUtils.isNullOrEmpty(path))
            return false;
        return FileUtils.isGifFile(new File(path));
    }

    public boolean isSame(String path) {
        if (NullCheckUtils.isNullOrEmpty(path)) return false;
        // Returns false when this bean has no path, because equals(null) is false.
        return path.equals(this.path);
    }

    public boolean isSuccess() {
        return status.equals(EUploadStatus.SUCCESS);
    }

    /**
     * Leaves key untouched; taskSuccess likewise keeps any earlier errMsg.
     */
    public void taskFailed(String errMsg) {
        status = EUploadStatus.FAILED;
        this.errMsg = errMsg;
    }

    public void taskStart(String taskId) {
        status = EUploadStatus.UPLOADING;
        this.taskId = taskId;
    }

    public void taskSuccess(String key) {
        status = EUploadStatus.SUCCESS;
        this.key = key;
    }

    @Override
    public String toString() {
        return "\nUploadTaskStateBean{" +
                "\nstatus=" + status +
                ", \ntaskId='" + taskId + '\'' +
                ", \nkey='" + key + '\'' +
                ", \nerrMsg='" + errMsg + '\'' +
                ", \npath='" + path + '\'' +
                '}';
    }

}
