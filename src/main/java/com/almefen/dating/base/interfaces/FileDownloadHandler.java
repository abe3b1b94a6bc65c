/*
 * Reports a finished download by file path, or its failure by message.
 */
package com.almefen.dating.base.interfaces;

public interface FileDownloadHandler {
    void onSuccess(String path);

    void onFailed(String errMsg);

}
