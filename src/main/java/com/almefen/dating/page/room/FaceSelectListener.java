/*
 * Turns a tapped face into a custom face message and sends it to the chat whose id the
 * FaceDialogCallback holds. The message goes through the room message list's history helper, and
 * FaceSendCallback handles success and failure.
 */
package com.almefen.dating.page.room;

import com.alibaba.fastjson.JSONObject;
import com.almefen.dating.adapter.room.FaceAdapter;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.face.FaceBean;
import com.almefen.dating.bean.im.MsgBean;
import com.almefen.dating.enumeration.im.EMsgUiType;
import com.almefen.dating.util.im.MessageSender;
import com.almefen.dating.util.im.MsgFactory;

/**
 * 表情选择监听
 */
class FaceSelectListener implements FaceAdapter.OnFaceClickListener {

    final FaceDialogCallback dialogCallback;

    public FaceSelectListener(FaceDialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onFaceClick(FaceBean faceBean) {
        // Nothing is sent when the message list view is gone or the chat id is null or empty.
        if (null == dialogCallback.fragment.ilRoomMsgList || NullCheckUtils.isNullOrEmpty(dialogCallback.chatId)) {
            return;
        }
        JSONObject msgObject = new JSONObject();
        // Enum values are stored by ordinal, so reordering the face type or EMsgUiType constants
        // changes what receivers decode.
        msgObject.put("faceType", faceBean.getType().ordinal());
        msgObject.put("animate", faceBean.getAnimate());
        msgObject.put("animateLoop", faceBean.getAnimateLoop());
        msgObject.put("face", faceBean.getFace());
        msgObject.put("uiType", EMsgUiType.CUSTOM_FACE_UI_TYPE.ordinal());
        MsgBean faceMsgBean = MsgFactory.createLocalCustomFaceMsg(msgObject);
        faceMsgBean.setChatId(dialogCallback.chatId);
        MessageSender.sendMessage(faceMsgBean, new FaceSendCallback(this ,faceMsgBean),
                dialogCallback.fragment.ilRoomMsgList.getMessageHistoryHelper(), false);
    }

}
