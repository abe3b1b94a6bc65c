/*
 * Song operations for a room: searching, listing hot, uploaded and ordered songs, and choosing,
 * pinning or deleting a song. Each method passes its arguments unchanged to the matching
 * RoomService call. The call is wrapped in a DataResultCallback with a method-specific failure
 * message, and the class keeps no state between calls. Paged lists take page and pageSize straight
 * from the caller.
 */
package com.almefen.dating.music;

import com.almefen.dating.api.RoomService;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.room.PlayListMusicBean;
import com.almefen.dating.room2.PlayListModel;

import java.util.List;

/**
 * description：我的roomLogic
 */

public class MusicLogic extends BaseLogic implements PlayListModel {

    public static MusicLogic getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        static MusicLogic instance = new MusicLogic();
    }

    /**
     * The Object-result methods use a raw callback, so their result type is not checked at
     * compile time.
     */
    @Override
    public void topMusic(String musicId, String chooseUserId, BaseDataHandler<Object, ?> baseDataHandler) {
        // Pins a song by musicId plus chooseUserId, the same pair deleteMusic sends.
        RoomService.topMusic(musicId, chooseUserId, new DataResultCallback(baseDataHandler, "置顶失败") {
        });
    }

    @Override
    public void searchMusic(String key, int page, int pageSize, BaseDataHandler<List<PlayListMusicBean>, ?> baseDataHandler) {
        // key, page and pageSize go through unchecked, so an empty key or zero page is left to
        // RoomService.
        RoomService.searchMusic(key, page, pageSize, new DataResultCallback<List<PlayListMusicBean>>(baseDataHandler, "搜索结果获取失败") {
        });
    }

    @Override
    public void loadMyUploadedMusic(int page, int pageSize, BaseDataHandler<List<PlayListMusicBean>, ?> baseDataHandler) {
        RoomService.getSelfMusicList(page, pageSize, new DataResultCallback<List<PlayListMusicBean>>(baseDataHandler, "我上传的歌曲获取失败") {
        });
    }

    @Override
    public void loadRoomOrderedMusic(BaseDataHandler<List<PlayListMusicBean>, ?> baseDataHandler) {
        // The only list load sent without paging arguments.
        RoomService.getKtvMusicList(new DataResultCallback<List<PlayListMusicBean>>(baseDataHandler, "已点歌曲获取失败") {
        });
    }

    @Override
    public void chooseMusic(String musicId, BaseDataHandler<Object, ?> baseDataHandler) {
        // Unlike topMusic and deleteMusic, only musicId is sent, with no chooseUserId.
        RoomService.chooseMusic(musicId, new DataResultCallback(baseDataHandler, "点歌失败") {
        });
    }


    @Override
    public void loadMyOrderedMusic(int page, int pageSize, BaseDataHandler<List<PlayListMusicBean>, ?> baseDataHandler) {
        // Paged list of songs the user ordered, separate from the unpaged room list in
        // loadRoomOrderedMusic.
        RoomService.getKtvSelfList(page, pageSize, new DataResultCallback<List<PlayListMusicBean>>(baseDataHandler, "我点过的歌曲获取失败") {
        });
    }

    @Override
    public void loadHotMusic(int page, int pageSize, BaseDataHandler<List<PlayListMusicBean>, ?> baseDataHandler) {
        RoomService.getHotMusicList(page, pageSize, new DataResultCallback<List<PlayListMusicBean>>(baseDataHandler, "数据获取失败") {
        });
    }

    @Override
    public void deleteMusic(String musicId, String chooseUserId, BaseDataHandler<Object, ?> baseDataHandler) {
        // Raw callback like topMusic, so the result type is unchecked.
        RoomService.deleteMusic(musicId, chooseUserId, new DataResultCallback(baseDataHandler, "删除失败") {
        });
    }
}
