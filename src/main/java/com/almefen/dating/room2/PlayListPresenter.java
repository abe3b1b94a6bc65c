/*
 * Declares presenter requests that match PlayListModel one for one without handlers, so each model
 * call has a single presenter entry point; the search key is named keyword.
 */
package com.almefen.dating.room2;

import com.almefen.dating.base.BasePresenter;

public interface PlayListPresenter extends BasePresenter {

    void searchMusic(String keyword, int page, int pageSize);

    void requestRoomOrderedMusic();

    void chooseMusic(String musicId);

    void requestHotMusic(int page, int pageSize);

    void requestMyUploadedMusic(int page, int pageSize);

    void requestMyOrderedMusic(int page, int pageSize);

    void topMusic(String musicId, String chooseUserId);

    void deleteMusic(String musicId, String chooseUserId);

}
