/*
 * Declares the presenter side of profile editing, extending the media upload preview presenter
 * with calls to load the editable profile, add pictures and avatar pictures, save user info,
 * picture order and voice intro, and remove the voice intro.
 */
package com.almefen.dating.contract.user;

import com.almefen.dating.base.BasePresenter;

public interface EditUserPresenter extends com.almefen.dating.contract.upload.MediaUploadPreviewPresenter {
    /**加载编辑用户*/
    void loadEditUser();

    /**添加图片*/
    void addPic(String picUrl, boolean isGif);

    /**保存用户信息*/
    void saveUserInfo(String nick, String voiceIntro, int voiceIntroLength, String motto, String birthday, String city, int price);

    /**保存图片顺序*/
    void savePicOrder(String picIds);

    /**添加头像图片*/
    void addAvatarPic(String picUrl, boolean isGif);

    /**设为头像*/
    void uploadPic(String pic);

    /**删除图片*/
    void uploadAvatar(String avatarPath);

    /**删除语音介绍*/
    void removeVoiceIntro();

    /**保存语音介绍*/
    void saveVoiceIntro(String voiceIntro, int voiceIntroLength);
}
