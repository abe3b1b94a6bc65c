/*
 * Acts on the action-sheet choice made for one grid photo, reaching the fragment and its presenter
 * through the PicsAdapterListener it was built with. Setting the photo as avatar branches on file
 * type, and delete hands the photo's id to the presenter.
 */
package com.almefen.dating.page.user;

import com.almefen.dating.bean.user.PicsUserBean;
import com.almefen.dating.dialog.menu.ActionSheetMenuDialog;
import com.almefen.dating.enumeration.common.EMenuItem;
import com.almefen.dating.util.helper.PermissionManager;
import com.almefen.dating.util.image.FileUtils;

class PicMenuListener implements ActionSheetMenuDialog.OnMenuItemClickListener {
    final PicsAdapterListener listener;
    final PicsUserBean bean;

    PicMenuListener(PicsAdapterListener listener, PicsUserBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void onMenuItemClick(int position, EMenuItem item) {
        switch (item) {
            case MENU_ITEM_SET_AS_AVATAR: {
                // GIF photos go straight to the presenter by id, with no permission request or
                // crop step; other images need storage permission first, and
                // AvatarPermissionCallback then starts the crop.
                if (FileUtils.isGifPath(bean.getPic())) {
                    listener.fragment.mPresenter.uploadPic(bean.getPicId());
                } else {
                    PermissionManager.getInstance().requestStoragePermission(listener.fragment.getActivity(), new AvatarPermissionCallback(this));
                }
            }
            break;
            case MENU_ITEM_DELETE: {
                listener.fragment.mPresenter.uploadAvatar(bean.getPicId());
            }
            break;
            default:
                break;
        }
    }
}
