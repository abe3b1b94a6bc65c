/*
 * Presenter for uploading a music video, using the model it gets from ModelFactory at
 * construction. uploadMusic passes all its arguments to submitMusicUpload and calls
 * showUploadStart on success. selectMusicFile asks the model for a frame for the given camera
 * value and passes the camera value and result to showUploadResult, or passes a failure text to
 * showUploadProgress.
 */
package com.almefen.dating.page.room;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.room2.MusicUploadModel;
import com.almefen.dating.room2.MusicUploadPresenter;
import com.almefen.dating.room2.MusicUploadView;
import com.almefen.dating.enumeration.room.EMusicUploadCategory;

public class MvUploadPresenter extends BasePresenterImpl<MusicUploadView, MusicUploadModel> implements MusicUploadPresenter {

    public MvUploadPresenter(MusicUploadView musicUploadView) {
        super(musicUploadView);
        model = ModelFactory.getUploadMvInterface();
    }

    @Override
    public void uploadMusic(EMusicUploadCategory uploadCategory, String camera, String camera2, String good_id, String mvAddr, int duration) {
        // The handler is given this presenter; only the success case is handled here.
        model.submitMusicUpload(uploadCategory, camera, camera2, good_id, mvAddr, duration, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object result) {
                view.showUploadStart();
            }
        });
    }

    @Override
    public void selectMusicFile(String camera) {
        model.fetchMvFrame(camera, new DataCallback<String>() {
            @Override
            public void onSuccess(String destObj) {
                view.showUploadResult(camera, destObj);
            }

            @Override
            public void onFailed(String msg) {
                view.showUploadProgress("视频封面生成失败");
            }
        });
    }
}
