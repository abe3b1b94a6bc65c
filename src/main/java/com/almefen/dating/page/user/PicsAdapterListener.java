/*
 * Receives the photo grid's clicks for the edit fragment. The add tile requests storage permission
 * and continues in AddPhotoPermissionCallback. Tapping a photo opens an action sheet, and a
 * PicMenuListener bound to that photo handles the choice. All these callbacks reach the fragment
 * through the package-visible field.
 */
package com.almefen.dating.page.user;

import com.almefen.dating.adapter.UserPhotoAdapter;
import com.almefen.dating.bean.user.PicsUserBean;
import com.almefen.dating.dialog.menu.ActionSheetMenuDialog;
import com.almefen.dating.enumeration.common.EMenuItem;
import com.almefen.dating.util.helper.PermissionManager;

import java.util.ArrayList;
import java.util.List;

class PicsAdapterListener implements UserPhotoAdapter.PhotoClickListener {
    final UserInfoEditFragment fragment;

    PicsAdapterListener(UserInfoEditFragment editFragment) {
        this.fragment = editFragment;
    }

    @Override
    public void onAddClick() {
        PermissionManager.getInstance().requestStoragePermission(fragment.getActivity(), new AddPhotoPermissionCallback(this));
    }

    @Override
    public void onPhotoClick(PicsUserBean picsUserBean) {
        ActionSheetMenuDialog.MenuItemBean itemBean = new ActionSheetMenuDialog.MenuItemBean();
        itemBean.setTitle("请选择操作");
        List<EMenuItem> items = new ArrayList<>();
        items.add(EMenuItem.MENU_ITEM_SET_AS_AVATAR);
        items.add(EMenuItem.MENU_ITEM_DELETE);
        itemBean.setMenuItems(items);
        ActionSheetMenuDialog dialog = new ActionSheetMenuDialog(fragment.getActivity(), itemBean);
        // Each tap creates a new listener holding the tapped bean, so the chosen action applies to
        // the photo that opened this sheet.
        dialog.setItemClickListener(new PicMenuListener(this, picsUserBean));
        dialog.showPopupWindow();

    }
}
