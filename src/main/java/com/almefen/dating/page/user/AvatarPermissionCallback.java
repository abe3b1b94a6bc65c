/*
 * Handles the storage-permission result when an existing grid photo is chosen as the new avatar.
 * Denial, cancel and error only toast, while a grant sets the fragment's pickingAvatar flag and
 * starts cropping that photo, after its stored path is resolved to a loadable URL through
 * GlideUtils.
 */
package com.almefen.dating.page.user;

import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.helper.PermissionManager;
import com.almefen.dating.util.image.Toaster;

class AvatarPermissionCallback implements PermissionManager.PermissionCallback {
    final PicMenuListener menuListener;

    AvatarPermissionCallback(PicMenuListener listener) {
        this.menuListener = listener;
    }

    @Override
    public void onCanceled() {
        Toaster.showShortToast("授权失败，无法更换头像");
    }

    @Override
    public void onDenied() {
        Toaster.showShortToast("授权失败，无法更换头像");
    }

    @Override
    public void onError(String msg) {
        Toaster.showShortToast(msg);
    }

    @Override
    public void onPermit() {
        menuListener.listener.fragment.pickingAvatar = true;
        menuListener.listener.fragment.startCrop(GlideUtils.resolveUrl(menuListener.bean.getPic()));
    }

    @Override
    public void onAlert() {
    }
}
