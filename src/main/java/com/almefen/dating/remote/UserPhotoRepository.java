/*
 * Edits the signed-in user's profile and picture list through UserApi. Text fields and the voice
 * intro share one modifyProfile call, and avatar and gallery pictures both go through addPic with
 * a flag. Methods that return the caller's own id use a bare DataResultCallback and route errors
 * to the inherited errCallback themselves. removeVoiceIntro and savePicOrder take no handler and
 * only log their outcome.
 */
package com.almefen.dating.remote;

import com.almefen.dating.api.UserApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.data.PicIdBean;
import com.almefen.dating.bean.user.EditUserBean;
import com.almefen.dating.bean.user.PicsUserBean;
import com.almefen.dating.contract.user.EditUserModel;
import com.almefen.dating.util.gift.UserInfoManager;

/**
 * Singleton for profile edits and pictures. The user id comes from UserInfoManager.getUserId() in
 * some calls and getMyUserId() in others.
 */
public class UserPhotoRepository extends BaseLogic implements EditUserModel {

    public static UserPhotoRepository getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        static UserPhotoRepository INSTANCE = new UserPhotoRepository();
    }

    @Override
    public void saveVoiceIntro(String voiceIntro, int voiceIntroLength, BaseDataHandler<Object, ?> handler) {
        // Reuses saveUserInfo with the other text fields null and the price at -1, so only the
        // voice intro url and length are given.
        saveUserInfo(null, voiceIntro, voiceIntroLength, null, null, null, -1, handler);
    }

    @Override
    public void saveUserInfo(String nick, String voiceIntro, int voiceIntroLength, String motto, String birthday, String city, int price, BaseDataHandler<Object, ?> handler) {
        // modifyProfile's argument order differs from this method's: null fills three slots, motto
        // comes after them, and voiceIntroLength goes last, after price. Keep the positions
        // matched when adding fields.
        UserApi.modifyProfile(UserInfoManager.getInstance().getUserId(), nick, voiceIntro, null, birthday, city, null,
                null, motto, price, voiceIntroLength, new DataResultCallback<Object>(handler, "资料修改失败") {
                });
    }

    @Override
    public void setAvatar(final String picId, final BaseDataHandler<String, ?> handler) {
        // picId must hold a decimal number: Long.parseLong throws NumberFormatException
        // otherwise, before any request is sent.
        UserApi.setAvatar(getMyUserId(), Long.parseLong(picId), new DataResultCallback() {
            @Override
            public void onError(int code, Throwable e) {
                // This callback is built without the handler, so a failure reaches the caller only
                // through the errCallback call below.
                super.onError(code, e);
                UserPhotoRepository.this.errCallback(e, handler, "头像设置失败");
            }

            @Override
            public void onSuccess(Object result) {
                // The server result is ignored; the handler receives the picId the caller passed
                // in.
                handler.onSuccess(picId);
            }
        });
    }

    @Override
    public void queryEditUser(final BaseDataHandler<EditUserBean, ?> handler) {
        // Only onSuccess is overridden, so errors are left to the DataResultCallback built with
        // the handler and this message, while a null body is turned into onFailed below.
        UserApi.getSelfInfoDetail(getMyUserId(), new DataResultCallback<EditUserBean>(handler, "获取数据无效") {
            @Override
            public void onSuccess(EditUserBean bean) {
                if (bean != null) {
                    // Drop the avatar entry from the picture list
                    if (!NullCheckUtils.isNullOrEmpty(bean.getPics())) {
                        // Only the first picture flagged as avatar is removed. The break right
                        // after remove is needed because continuing a for-each after removing from
                        // a standard java.util list throws ConcurrentModificationException.
                        for (PicsUserBean picBean : bean.getPics()) {
                            if (picBean.isAvatar()) {
                                bean.getPics().remove(picBean);
                                break;
                            }
                        }
                    }
                    handler.onSuccess(bean);
                } else {
                    // A null body counts as a failure and reuses the same message as the callback.
                    handler.onFailed("获取数据无效");
                }
            }
        });
    }

    @Override
    public void addPic(final String picUrl, boolean isGif, final BaseDataHandler<PicsUserBean, ?> handler) {
        // Passes false where addAvatarPic passes true; otherwise the two calls send the same
        // arguments.
        UserApi.addPic(UserInfoManager.getInstance().getUserId(), picUrl, false, isGif, new DataResultCallback<PicIdBean>() {
            @Override
            public void onSuccess(PicIdBean bean) {
                // The item is built locally from the given picUrl and the returned picId rather than
                // fetched again; a null bean here would throw.
                PicsUserBean pic1 = new PicsUserBean();
                pic1.setAvatar(false);
                // The status value 1 and the non-avatar flag are set locally, not read from the
                // server.
                pic1.setStatus(1);
                pic1.setPic(picUrl);
                pic1.setPicId(bean.getPicId());
                handler.onSuccess(pic1);
            }

            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                // As in setAvatar, a failure reaches the handler only through errCallback.
                UserPhotoRepository.this.errCallback(e, handler, "照片添加失败");
            }
        });
    }

    @Override
    public void savePicOrder(String picIds) {
        // A null or empty id string returns without a request, so nothing is logged either.
        if (NullCheckUtils.isNullOrEmpty(picIds)) {
            return;
        }
        // Without a handler the caller gets no signal; success and failure are only logged.
        UserApi.orderPics(picIds, new DataResultCallback() {
            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                UserPhotoRepository.this.logErrMsg(code, e);
            }

            @Override
            public void onSuccess(Object result) {
                Logger.logMsg(getClass().getSimpleName(), "图片排序提交成功");
            }
        });
    }

    @Override
    public void removePic(final String picId, final BaseDataHandler<String, ?> handler) {
        // The single id goes in a one-element array; on success the handler gets that id back.
        UserApi.removePics(getMyUserId(), new String[]{picId}, new DataResultCallback() {
            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                UserPhotoRepository.this.errCallback(e, handler, "照片删除失败");
            }

            @Override
            public void onSuccess(Object result) {
                handler.onSuccess(picId);
            }
        });
    }

    @Override
    public void removeVoiceIntro() {
        // No handler is taken, so the caller gets no signal; on failure the error is logged twice,
        // once through logErrMsg and once as an attention entry.
        UserApi.removeVoice(new DataResultCallback() {
            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                UserPhotoRepository.this.logErrMsg(code, e);
                Logger.attention(getClass().getSimpleName(), "移除语音介绍失败");
            }

            @Override
            public void onSuccess(Object result) {
                Logger.logMsg(getClass().getSimpleName(), "移除语音介绍成功");
            }
        });
    }

    @Override
    public void addAvatarPic(String picUrl, boolean isGif, BaseDataHandler<PicIdBean, ?> handler) {
        // Unlike addPic, the PicIdBean is passed to the handler as returned, and the callback
        // holds the handler with its own failure message.
        UserApi.addPic(UserInfoManager.getInstance().getUserId(), picUrl, true, isGif, new DataResultCallback<PicIdBean>(handler, "头像设置失败") {
        });
    }
}
