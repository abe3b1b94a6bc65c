package com.almefen.dating.contract.user;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.user.EditUserBean;
import com.almefen.dating.bean.user.PicsUserBean;

/**
 * showPicRemoved and showAvatarSet receive a picture id.
 */
public interface EditUserView extends BaseView<EditUserPresenter> {
    /**展示编辑用户*/
    void showEditUser(EditUserBean editUserBean);

    /**添加图片成功*/
    void showPicAdded(PicsUserBean picsUserBean);

    /**语音介绍保存成功*/
    void showVoiceIntroSaved();

    /**头像图片添加失败*/
    void showAvatarPicAddFailed();

    /**语音介绍保存失败*/
    void showVoiceIntroSaveFailed();

    /**头像设置成功*/
    void showAvatarSet(String picId);

    /**头像设置失败*/
    void showSetAvatarFailed();

    /**资料保存成功*/
    void showUserInfoSaved();

    /**图片删除成功*/
    void showPicRemoved(String picId);

    /**头像图片添加成功*/
    void showAvatarPicAdded();
}
