package com.almefen.dating.contract.user;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.user.EditUserBean;
import com.almefen.dating.bean.user.PicsUserBean;

/**
 * showPicRemoved receives an avatar path string, while showAvatarSet receives a picture id.
 */
public interface EditUserView extends BaseView<EditUserPresenter> {
    /**展示编辑用户*/
    void showEditUser(EditUserBean editUserBean);

    /**展示用户图片*/
    void showPicAdded(PicsUserBean picsUserBean);

    /**保存成功*/
    void showVoiceIntroSaved();

    /**删除图片成功*/
    void showAvatarPicAddFailed();

    /**上传图片成功*/
    void showVoiceIntroSaveFailed();

    /**展示上传图片*/
    void showAvatarSet(String picId);

    /**添加图片成功*/
    void showSetAvatarFailed();

    /**展示错误*/
    void showUserInfoSaved();

    /**展示头像URL*/
    void showPicRemoved(String avatarPath);

    /**更新图片顺序成功*/
    void showAvatarPicAdded();
}
