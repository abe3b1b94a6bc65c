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

    /**添加图片*/
    void addPic(String picUrl, boolean isGif, BaseDataHandler<PicsUserBean, ?> handler);

    /**保存用户信息*/
    void saveUserInfo(String nick, String voiceIntro, int voiceIntroLength, String motto, String birthday, String city, int price, BaseDataHandler<Object, ?> handler);

    /**保存图片顺序*/
    void savePicOrder(String picIds);

    /**保存语音介绍*/
    void saveVoiceIntro(String voiceIntro, int voiceIntroLength, BaseDataHandler<Object, ?> handler);

    /**删除图片*/
    void removePic(String picId, BaseDataHandler<String, ?> handler);

    /**设置头像*/
    void setAvatar(String picId, BaseDataHandler<String, ?> handler);

    /**删除语音介绍*/
    void removeVoiceIntro();

    /**添加头像图片*/
    void addAvatarPic(String picUrl, boolean isGif, BaseDataHandler<PicIdBean, ?> handler);
}
