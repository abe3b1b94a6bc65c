package com.almefen.dating.contract.user;

import com.almefen.dating.base.BasePresenter;

/**
 * saveUserInfo takes the same seven fields as EditUserModel.saveUserInfo, without the handler.
 */
public interface EditUserPresenter extends com.almefen.dating.contract.upload.MediaUploadPreviewPresenter {
    /**加载编辑用户*/
    void loadEditUser();

    /**加载用户图片*/
    void addPic(String userId, boolean show);

    /**保存用户信息*/
    void saveUserInfo(String nickname, String avatar, int gender, String birthday, String city, String bio, int age);

    /**删除图片*/
    void savePicOrder(String picId);

    /**设置私密*/
    void addAvatarPic(String picId, boolean isPrivate);

    /**上传图片*/
    void uploadPic(String pic);

    /**上传头像*/
    void uploadAvatar(String avatarPath);

    /**清除用户缓存*/
    void removeVoiceIntro();

    /**更新图片顺序*/
    void saveVoiceIntro(String picId, int position);
}
