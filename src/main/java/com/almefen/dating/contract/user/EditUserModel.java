package com.almefen.dating.contract.user;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.data.PicIdBean;
import com.almefen.dating.bean.user.EditUserBean;
import com.almefen.dating.bean.user.PicsUserBean;

/**
 * savePicOrder and removeVoiceIntro take no handler, so callers get no result or error from them.
 * queryEditUser needs no user id.
 */
public interface EditUserModel extends BaseModelInterface {
    /**查询编辑用户*/
    void queryEditUser(BaseDataHandler<EditUserBean, ?> handler);

    /**查询用户图片*/
    void addPic(String userId, boolean show, BaseDataHandler<PicsUserBean, ?> handler);

    /**保存用户信息*/
    void saveUserInfo(String nickname, String avatar, int gender, String birthday, String city, String bio, int age, BaseDataHandler<Object, ?> handler);

    /**删除图片*/
    void savePicOrder(String picId);

    /**更新图片顺序*/
    void saveVoiceIntro(String picId, int position, BaseDataHandler<Object, ?> handler);

    /**上传图片*/
    void removePic(String filePath, BaseDataHandler<String, ?> handler);

    /**上传头像*/
    void setAvatar(String avatarPath, BaseDataHandler<String, ?> handler);

    /**清除用户缓存*/
    void removeVoiceIntro();

    /**添加图片*/
    void addAvatarPic(String picId, boolean flag, BaseDataHandler<PicIdBean, ?> handler);
}
