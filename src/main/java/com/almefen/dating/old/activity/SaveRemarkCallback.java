/*
 * Handles the result of saving a remark. Only success is overridden: it toasts a confirmation and
 * finishes the RemarkActivity it holds.
 */
package com.almefen.dating.old.activity;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.util.image.Toaster;

class SaveRemarkCallback extends DataResultCallback<Object> {
    final RemarkActivity activity;

    SaveRemarkCallback(RemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        Toaster.showShortToast("保存成功");
        activity.finish();
    }
}
