/*
 * Paged song list for one KTV list type, chosen by the enum ordinal passed to newInstance under
 * "param". Refresh and load-more go to the presenter request that matches the type, and replies
 * come back through the PlayListView methods, which tag each item with the list type before
 * loading it. Choose, delete and set-top actions from the adapter show a loading state that the
 * matching success callback dismisses, then update the adapter in place. A SEARCH_LIST page is fed
 * instead by searchMusic, clearSearchResult and showSearchResult, which keep only replies for the
 * latest keyword.
 */
package com.almefen.dating.page.room;

import android.os.Bundle;
import android.view.View;

import com.almefen.dating.adapter.room.KtvPlaylistAdapter;
import com.almefen.dating.base.BaseMvpListFragment;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.rv.FastScrollLinearLayoutManager;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.KtvMusicListEvent;
import com.almefen.dating.bean.room.PlayListMusicBean;
import com.almefen.dating.room2.PlayListPresenter;
import com.almefen.dating.room2.PlayListView;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.enumeration.room.EKtvMusicListEventType;
import com.almefen.dating.enumeration.room.EKtvMusicListType;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * KTV音乐列表
 **/
public class KtvMusicListFragment extends BaseMvpListFragment<FastScrollLinearLayoutManager, KtvPlaylistAdapter, PlayListPresenter> implements PlayListView {

    /**
     * Set only in getArgumentData from the "param" ordinal.
     */
    private EKtvMusicListType listType;
    /**
     * Latest keyword sent by searchMusic; empty until the first search.
     */
    private String searchKeyword = "";

    /**
     * Only the ordinal is stored in the bundle; getArgumentData maps it back to the enum value.
     */
    public static KtvMusicListFragment newInstance(int ordinal) {
        Bundle bundle = new Bundle();
        bundle.putInt("param", ordinal);
        KtvMusicListFragment fragment = new KtvMusicListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void doYourJobsBeforeInitList() {
        // The presenter receives this fragment as its PlayListView, so replies arrive in the show
        // methods below.
        bindPresenter(new KtvMusicPresenterImpl(this));
        showTransBackground();
    }

    public void clearSearchResult() {
        // Only a search page may clear; other list types keep their data.
        if (!EKtvMusicListType.SEARCH_LIST.equals(listType)) {
            Logger.wtf("clearResult:当前页面类型非搜索结果类型 不支持此方法");
            return;
        }
        if (adapter == null) {
            Logger.wtf("clearResult:adapter is null");
            return;
        }
        // Replacing the data with an empty list clears the results on screen; searchKeyword is
        // left unchanged.
        adapter.refreshData(new ArrayList<>());

    }

    @Override
    protected void getArgumentData(Bundle argument) {
        int index = argument.getInt("param");
        // An index outside the enum, such as -1 or values().length, shows a toast and leaves
        // listType unset.
        if (index < 0 || index >= EKtvMusicListType.values().length) {
            toast("数据异常");
            return;
        }
        listType = EKtvMusicListType.values()[index];
    }

    @Override
    protected void doYourJobsAfterInitList() {

    }

    @Override
    protected boolean isRefreshEnable() {
        // Only HOT and the three ordered or uploaded lists allow pull-to-refresh; any other type,
        // such as SEARCH_LIST, returns false.
        switch (listType) {
            case HOT:
            case ORDERED_FROM_ME:
            case UPLOADED_FROM_ME:
            case ORDERED_LIST:
                return true;
        }
        return false;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    protected boolean isRefreshJust1Time() {
        return false;
    }

    @Override
    protected void onDataLoadMore(Callback<Boolean> autoLoadMoreCallback) {
        super.onDataLoadMore(autoLoadMoreCallback);
        // SEARCH_LIST has no case, so load-more on a search page sends no request from here;
        // ORDERED_LIST asks for the whole room queue without page or count.
        switch (listType) {
            case HOT:
                mPresenter.requestHotMusic(page, count);
                break;
            case ORDERED_FROM_ME:
                mPresenter.requestMyOrderedMusic(page, count);
                break;
            case ORDERED_LIST:
                mPresenter.requestRoomOrderedMusic();
                break;
            case UPLOADED_FROM_ME:
                mPresenter.requestMyUploadedMusic(page, count);
                break;
        }
    }

    @Override
    protected void onDataRefresh(Callback<Object> CallbackObject) {
        // Refresh sends the same requests as load-more; page is read after super.onDataRefresh has
        // run.
        super.onDataRefresh(CallbackObject);
        switch (listType) {
            case HOT:
                mPresenter.requestHotMusic(page, count);
                break;
            case ORDERED_FROM_ME:
                mPresenter.requestMyOrderedMusic(page, count);
                break;
            case ORDERED_LIST:
                mPresenter.requestRoomOrderedMusic();
                break;
            case UPLOADED_FROM_ME:
                mPresenter.requestMyUploadedMusic(page, count);
                break;
        }
    }


    @Override
    protected KtvPlaylistAdapter requestAdapter() {
        return new KtvPlaylistAdapter(activity, baseListRecyclerView);
    }

    @Override
    protected FastScrollLinearLayoutManager requestLayoutManager() {
        return new FastScrollLinearLayoutManager(activity, 1);
    }

    @Override
    protected void setListenerOnAdapter() {
        adapter.setMusicListener(new KtvPlaylistAdapter.OnPlaylistMusicListener() {

            @Override
            public void onMusicChosen(PlayListMusicBean musicBean) {
                // The loading state stays until showMusicChosen dismisses it.
                showLoading("");
                mPresenter.chooseMusic(musicBean.getMusicId());
            }

            @Override
            public void onMusicDelete(final PlayListMusicBean musicBean) {
                // Deletion asks for confirmation first; only the confirm button sends the request,
                // and the cancel button has no listener.
                new BaseMessageDialog(dialog, null, "是否删除当前歌曲", "删除", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading("");
                        mPresenter.deleteMusic(musicBean.getMusicId(), musicBean.getUserId());
                    }
                }, null).showPopupWindow();
            }

            @Override
            public void onMusicSetTop(PlayListMusicBean musicBean) {
                showLoading("");
                // The owner's user id is sent with the music id, as it is for deletion.
                mPresenter.topMusic(musicBean.getMusicId(), musicBean.getUserId());
            }
        });
    }

    /**
     * Public for callers outside the list; HOT and SEARCH_LIST pages are left as they are.
     */
    public void finishRefreshForOrdered() {
        switch (listType) {
            case ORDERED_LIST:
            case ORDERED_FROM_ME:
            case UPLOADED_FROM_ME:
                baseListRefreshLayout.m();
                break;
        }
    }

    @Override
    public void showKtvMusicList(List<PlayListMusicBean> resultBeanList) {
        // Each bean is tagged with this page's type, so every item carries the type of the page
        // that shows it.
        for (PlayListMusicBean musicBean : resultBeanList) {
            musicBean.setListType(listType);
        }
        // All items use the KTV_PLAYLIST_MUSIC_ITEM view-holder type.
        simpleLoadList(simpleProcessData(ViewHolderDictionary.KTV_PLAYLIST_MUSIC_ITEM.ordinal(), resultBeanList));
    }

    @Override
    public void showMusicTopped(String musicId) {
        dismissLoading();
        toast("置顶成功");
        adapter.setTopMusic(musicId);
    }


    @Override
    public void showMusicDeleted(String  musicId) {
        dismissLoading();
        toast("删除成功");
        adapter.deleteMusic(musicId);
    }
    @Override
    public void showMusicChosen(String  musicId) {
        dismissLoading();
        toast("点歌成功");
        adapter.chooseMusic(musicId);
        // After the adapter is updated, a MY_ORDERED_MUSIC_DATA_CHANGE event is posted so other
        // subscribers can reload the user's ordered songs.
        EventBus.getDefault().post(new KtvMusicListEvent(EKtvMusicListEventType.MY_ORDERED_MUSIC_DATA_CHANGE));
    }

    @Override
    public void showSearchResult(String keyword, List<PlayListMusicBean> musicList) {
        // Results are dropped unless their keyword equals the latest keyword, so a reply to an
        // older search cannot replace newer results. A null or empty keyword is always dropped.
        if (NullCheckUtils.isNullOrEmpty(keyword) || !keyword.equals(searchKeyword)) {
            return;
        }
        showKtvMusicList(musicList);
    }


    /**
     * Works only on a search page with a bound presenter; otherwise it logs and returns without
     * changing searchKeyword.
     */
    public void searchMusic(String keyword) {
        if (!EKtvMusicListType.SEARCH_LIST.equals(listType)) {
            Logger.wtf("clearResult:当前页面类型非搜索结果类型 不支持此方法");
            return;
        }
        if (mPresenter == null) {
            Logger.wtf("search:mPresenter is null");
            return;
        }
        // The keyword is saved before the request so showSearchResult can match the reply. Paging
        // restarts at zero for each new search.
        searchKeyword = keyword;
        page = 0;
        // The literal 0 matches the page just reset; for example, searching "a" then "ab" sends
        // two page-0 requests and only the "ab" reply is shown.
        mPresenter.searchMusic(keyword, 0, count);
    }

}
