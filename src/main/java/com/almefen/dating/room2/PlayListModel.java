/*
 * Declares model calls for a room play list: paged loads of uploaded, ordered, hot and searched
 * music, an unpaged load of the room's ordered music, and per-song choose, top and delete.
 */
package com.almefen.dating.room2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.room.PlayListMusicBean;

import java.util.List;

public interface PlayListModel extends BaseModelInterface {

    /**
     * Delete and top take the music id together with chooseUserId, while choose takes only the
     * music id.
     */
    void deleteMusic(String musicId, String chooseUserId, BaseDataHandler<Object, ?> handler);

    void loadMyUploadedMusic(int page, int pageSize, BaseDataHandler<List<PlayListMusicBean>, ?> handler);

    void loadRoomOrderedMusic(BaseDataHandler<List<PlayListMusicBean>, ?> handler);

    void chooseMusic(String musicId, BaseDataHandler<Object, ?> handler);

    void loadMyOrderedMusic(int page, int pageSize, BaseDataHandler<List<PlayListMusicBean>, ?> handler);

    void loadHotMusic(int page, int pageSize, BaseDataHandler<List<PlayListMusicBean>, ?> handler);

    void topMusic(String musicId, String chooseUserId, BaseDataHandler<Object, ?> handler);

    void searchMusic(String key, int page, int pageSize, BaseDataHandler<List<PlayListMusicBean>, ?> handler);

}
