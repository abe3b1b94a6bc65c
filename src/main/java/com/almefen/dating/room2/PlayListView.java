package com.almefen.dating.room2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.room.PlayListMusicBean;

import java.util.List;

public interface PlayListView extends BaseView<PlayListPresenter> {

    void showMusicTopped(String musicId);

    /**
     * The list name comes with the music. showMusicAdded and showMusicRemoved receive only the
     * name.
     */
    void showPlayListMusic(String playListName, List<PlayListMusicBean> playListMusic);

    void showMusicDeleted(String musicId);

    void showMusicChosen(String musicId);

    void showKtvMusicList(List<PlayListMusicBean> musicList);

}
