/*
 * Handles the send result for one face message. On success it posts a FaceAnimEvent with the
 * sender id and face content on the default EventBus; on failure it shows a toast through the
 * owning fragment.
 */
package com.almefen.dating.page.room;

import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.event.FaceAnimEvent;
import com.almefen.dating.bean.im.MsgBean;
import com.almefen.dating.bean.im.MsgCustomFaceBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 表情发送回调
 */
class FaceSendCallback extends Callback<MsgBean> {

    private final FaceSelectListener selectListener;
    private final MsgBean faceMsgBean;

    public FaceSendCallback(FaceSelectListener faceSelectListener, MsgBean faceMsgBean) {
        this.selectListener = faceSelectListener;
        this.faceMsgBean = faceMsgBean;
    }

    @Override
    public void onSuccess(MsgBean msgBean) {
        // Skipped once the hosting activity is finishing.
        if (selectListener.dialogCallback.fragment.activity.isFinishing()) {
            return;
        }
        // Reads the content of the message this callback was built with, not the msgBean passed
        // in, and posts only when that content is a MsgCustomFaceBean.
        Object msgContentObj = faceMsgBean.getMsgContent();
        if (null == msgContentObj) {
            Logger.wtf(selectListener.dialogCallback.fragment.TAG, "object is null");
            return;
        }
        if (!(msgContentObj instanceof MsgCustomFaceBean)) {
            Logger.wtf(selectListener.dialogCallback.fragment.TAG,
                    "object is not instanceof MsgCustomFaceBean");
            return;
        }
        EventBus.getDefault().post(new FaceAnimEvent(faceMsgBean.getSenderId(), (MsgCustomFaceBean) msgContentObj));
    }

    @Override
    public void onFail(int errCode, Throwable error) {
        super.onFail(errCode, error);
        selectListener.dialogCallback.fragment.toast("表情发送失败");
    }

}
