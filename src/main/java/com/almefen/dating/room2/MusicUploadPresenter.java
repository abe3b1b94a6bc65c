package com.almefen.dating.room2;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.enumeration.room.EMusicUploadCategory;

public interface MusicUploadPresenter extends BasePresenter {

    void selectMusicFile(String filePath);

    /** Each upload returns its task id; removeUploadTask drops the task of a path. */
    String uploadImage(String path);

    String uploadVideo(String path);

    void removeUploadTask(String path);

    /**
     * Uses the same argument order as MusicUploadModel.submitMusicUpload, without the handler.
     */
    void uploadMusic(EMusicUploadCategory musicType, String musicName, String musicInfo, String musicUrl, String coverUrl, int duration);

}
