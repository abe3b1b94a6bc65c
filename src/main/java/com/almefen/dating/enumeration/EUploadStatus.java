package com.almefen.dating.enumeration;

/**
 * Enumerated upload status
 */
public enum EUploadStatus {

    /**
     * Not uploaded
     */
    NOT_START,

    /**
     * Uploading
     */
    UPLOADING,

    /**
     * Upload success
     */
    SUCCESS,

    /**
     * Upload failed
     */
    FAILED,

    /**
     * Holds no codes; NOT_START through FAILED have ordinals 0 to 3.
     */
    ;
}
