/*
 * Handles the storage-permission result for adding a grid photo: denial or cancel shows a toast,
 * an error shows its message, and a grant clears the fragment's pickingAvatar flag before opening
 * the picker, so the picked image goes to the grid.
 */
package com.almefen.dating.page.user;

import com.almefen.dating.util.helper.PermissionManager;
import com.almefen.dating.util.image.Toaster;

class AddPhotoPermissionCallback implements PermissionManager.PermissionCallback {
    final PicsAdapterListener listener;

    AddPhotoPermissionCallback(PicsAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCanceled() {
        Toaster.showShortToast("授权失败，无法添加形象照片");
    }

    @Override
    public void onDenied() {
        Toaster.showShortToast("授权失败，无法添加形象照片");
    }

    @Override
    public void onError(String msg) {
        Toaster.showShortToast(msg);
    }

    @Override
    public void onPermit() {
        listener.fragment.pickingAvatar = false;
        listener.fragment.selectImage(false);
    }

    @Override
    public void onAlert() {
    }
}
