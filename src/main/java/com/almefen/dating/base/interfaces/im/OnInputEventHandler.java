/*
 * Lets the input area ask its host to open the camera, scroll to the end, or track the recording
 * status.
 */
package com.almefen.dating.base.interfaces.im;

import com.almefen.dating.enumeration.im.ESoundRecordStatus;

/**
 * 输入区域的事件处理接口
 */
public interface OnInputEventHandler {
    void openCamera();
    void onScrollToEnd();

    void onRecordStatusChanged(ESoundRecordStatus status);
}
