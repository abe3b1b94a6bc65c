/*
 * Receives the readiness result that BaseRoomFragment.showFaceDialog waits for. It then creates
 * the fragment's face dialog, wires a FaceSelectListener that points back to this callback for the
 * chat id and fragment, and shows the dialog unless the activity is finishing.
 */
package com.almefen.dating.page.room;

import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.dialog.im.FaceDialog;

/**
 * 表情弹窗回调
 */
class FaceDialogCallback implements DataCallback<Boolean> {

    final String chatId;
    final BaseRoomFragment fragment;

    public FaceDialogCallback(BaseRoomFragment baseRoomFragment, String chatId) {
        this.fragment = baseRoomFragment;
        this.chatId = chatId;
    }

    @Override
    public void onSuccess(Boolean data) {
        // Stored on the fragment so its visibility check and onDestroyView can reach it.
        fragment.faceDialog = new FaceDialog();
        fragment.faceDialog.setFaceSelectListener(new FaceSelectListener(this));
        if (!fragment.activity.isFinishing()) {
            fragment.faceDialog.show(fragment.getChildFragmentManager(), "FaceDialog");
        }
        fragment.dismissLoading();
    }

    @Override
    public void onFailed(String errMsg) {
        Logger.wtf(fragment.TAG, "非展示弹窗环境 errMsg = " + errMsg);
    }

}
