/*
 * Sends profile-editing requests to the model from ModelFactory.getUserInfoEditLogicInterface and
 * reports the outcomes to EditUserView. The requests cover saving fields, the voice intro, photos,
 * the photo order and the avatar. Each method starts one model call, and most pass a
 * BaseDataHandler whose onSuccess calls the matching view method. saveVoiceIntro, addAvatarPic and
 * uploadPic also override onFailed so the view hears about failures. savePicOrder and
 * removeVoiceIntro pass no handler, so the view gets nothing back from them.
 */
package com.almefen.dating.page.user;

import com.almefen.dating.contract.user.EditUserModel;
import com.almefen.dating.contract.user.EditUserPresenter;
import com.almefen.dating.contract.user.EditUserView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.data.PicIdBean;
import com.almefen.dating.bean.user.EditUserBean;
import com.almefen.dating.bean.user.PicsUserBean;

public class UserInfoEditPresenter extends BasePresenterImpl<EditUserView, EditUserModel> implements EditUserPresenter {

    public UserInfoEditPresenter(EditUserView view) {

        super(view);
        model = ModelFactory.getUserInfoEditLogicInterface();
    }

    /**
     * 保存用户信息接口
     *
     * @param nick             nick
     * @param voiceIntro       voiceIntro
     * @param voiceIntroLength voiceIntroLength
     * @param motto            motto
     * @param birthday         birthday
     * @param city             city
     * @param price            price
     */
    @Override
    public void saveUserInfo(String nick, String voiceIntro, int voiceIntroLength, String motto, String birthday, String city,int price) {
        // All seven fields go to the model in one call. The response body is ignored, and success
        // only triggers showUserInfoSaved.
        model.saveUserInfo(nick, voiceIntro, voiceIntroLength, motto, birthday, city,price, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object o) {
                view.showUserInfoSaved();
            }
        });
    }

    @Override
    public void loadEditUser() {
        model.queryEditUser(new BaseDataHandler<EditUserBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(EditUserBean dataBean) {
                view.showEditUser(dataBean);
            }
        });
    }

    /**
     * Asks the model to remove the picture at url. On success it reports that same url to
     * showPicRemoved and does not use the string the model returns.
     */
    @Override
    public void uploadAvatar(final String url) {

        model.removePic(url, new BaseDataHandler<String, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(String s) {

                view.showPicRemoved(url);
            }
        });
    }

    @Override
    public void saveVoiceIntro(String voiceIntro, int voiceIntroLength) {

        model.saveVoiceIntro(voiceIntro, voiceIntroLength, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object o) {

                view.showVoiceIntroSaved();
            }

            @Override
            public void onFailed(String errMsg) {
                super.onFailed(errMsg);
                view.showVoiceIntroSaveFailed();
            }
        });
    }

    @Override
    public void savePicOrder(String picIds) {

        // No callback is passed, so the view gets no result when the order is saved or fails.
        model.savePicOrder(picIds);
    }

    @Override
    public void addPic(final String picUrl, boolean isGif) {

        // isGif is passed to the model unchanged.
        model.addPic(
                picUrl,
                isGif,
                new BaseDataHandler<PicsUserBean, BasePresenterImpl>(this) {

                    @Override
                    public void onSuccess(PicsUserBean picsUserBean) {
                        // showPicAdded receives the PicsUserBean returned by the model, not the
                        // picUrl that was sent.
                        view.showPicAdded(picsUserBean);
                    }
                });
    }

    @Override
    public void addAvatarPic(String picUrl, boolean isGif) {
        // The PicIdBean from a successful call is not read. The view is only told that the avatar
        // picture was added, or, after super.onFailed, that adding it failed.
        model.addAvatarPic(picUrl, isGif, new BaseDataHandler<PicIdBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(PicIdBean picIdBean) {
                view.showAvatarPicAdded();
            }

            @Override
            public void onFailed(String errMsg) {
                super.onFailed(errMsg);
                view.showAvatarPicAddFailed();
            }
        });
    }

    /**
     * Calls model.setAvatar with url and on success passes the same url to showAvatarSet. The
     * final modifier lets the anonymous handler read it.
     */
    @Override
    public void uploadPic(final String url) {
        model.setAvatar(url, new BaseDataHandler<String, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(String s) {
                view.showAvatarSet(url);
            }

            @Override
            public void onFailed(String errMsg) {
                super.onFailed(errMsg);
                view.showSetAvatarFailed();
            }
        });

    }

    @Override
    public void removeVoiceIntro() {

        // No handler is given, so neither success nor failure of the removal reaches the view.
        model.removeVoiceIntro();
    }
}
