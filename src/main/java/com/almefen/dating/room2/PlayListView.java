/*
 * Declares view callbacks for per-song results keyed by music id, a search result paired with its
 * keyword, and a plain music list.
 */
package com.almefen.dating.room2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.room.PlayListMusicBean;

import java.util.List;

public interface PlayListView extends BaseView<PlayListPresenter> {

    void showMusicTopped(String musicId);

    void showSearchResult(String keyword, List<PlayListMusicBean> musicList);

    void showMusicDeleted(String musicId);

    void showMusicChosen(String musicId);

    void showKtvMusicList(List<PlayListMusicBean> musicList);

}
