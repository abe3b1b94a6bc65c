package com.almefen.dating.page.room;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.room.PlayListMusicBean;
import com.almefen.dating.room2.PlayListModel;
import com.almefen.dating.room2.PlayListPresenter;
import com.almefen.dating.room2.PlayListView;

import java.util.List;

/**
 * Maps each PlayListPresenter call to one model request and passes the result to the view. All
 * four list loads end in showKtvMusicList.
 */
public class KtvMusicPresenterImpl extends BasePresenterImpl<PlayListView, PlayListModel> implements PlayListPresenter {

    public KtvMusicPresenterImpl(PlayListView view) {
        super(view);
        this.model = ModelFactory.getKtvMusicListInterface();
    }

    @Override
    public void requestMyUploadedMusic(int page, int pageSize) {
        model.loadMyUploadedMusic(page, pageSize, new BaseDataHandler<List<PlayListMusicBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<PlayListMusicBean> data) {
                view.showKtvMusicList(data);
            }
        });
    }

    /**
     * Loads the default list with no paging and shows it through the same view method as the paged
     * loads.
     */
    @Override
    public void requestRoomOrderedMusic() {
        model.loadRoomOrderedMusic(new BaseDataHandler<List<PlayListMusicBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<PlayListMusicBean> data) {
                view.showKtvMusicList(data);
            }
        });
    }

    /**
     * Fetches one page of search results for keyword and returns it together with the keyword, so
     * the view knows which search the page belongs to.
     */
    @Override
    public void searchMusic(String keyword, int page, int pageSize) {
        model.searchMusic(keyword, page, pageSize, new BaseDataHandler<List<PlayListMusicBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<PlayListMusicBean> data) {
                view.showSearchResult(keyword, data);
            }
        });
    }

    /**
     * Sends the music id and the orderer's user id through deleteMusic and reports success with
     * showMusicDeleted.
     */
    @Override
    public void deleteMusic(String musicId, String chooseUserId) {
        model.deleteMusic(musicId, chooseUserId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                view.showMusicDeleted(musicId);
            }
        });
    }

    @Override
    public void requestMyOrderedMusic(int page, int pageSize) {
        model.loadMyOrderedMusic(page, pageSize, new BaseDataHandler<List<PlayListMusicBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<PlayListMusicBean> data) {
                view.showKtvMusicList(data);
            }
        });
    }

    /**
     * Success is reported only as showMusicTopped(musicId).
     */
    @Override
    public void topMusic(String musicId, String chooseUserId) {
        model.topMusic(musicId, chooseUserId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                view.showMusicTopped(musicId);
            }
        });
    }

    @Override
    public void requestHotMusic(int page, int pageSize) {
        model.loadHotMusic(page, pageSize, new BaseDataHandler<List<PlayListMusicBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<PlayListMusicBean> data) {
                view.showKtvMusicList(data);
            }
        });
    }

    /**
     * Only success is handled; the view gets the chosen id back so it can update that entry.
     */
    @Override
    public void chooseMusic(String musicId) {
        model.chooseMusic(musicId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                view.showMusicChosen(musicId);
            }
        });
    }
}
