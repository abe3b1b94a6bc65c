/*
 * Shows one page of room faces in a five-column grid, taking them from the FacePackageCache
 * singleton by the page number passed in the arguments. Refresh and load-more are disabled, so the
 * list is filled once in doYourJobsAfterInitList. Taps on a face are forwarded to the listener set
 * through setListener.
 */
package com.almefen.dating.page.im;

import android.os.Bundle;

import com.almefen.dating.adapter.room.FaceAdapter;
import com.almefen.dating.base.BaseMvpListFragment;
import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.FastScrollGridLayoutManager;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.face.FaceBean;
import com.almefen.dating.util.im.FacePackageCache;

/**
 * 房间表情选择内容
 */
public class RoomFaceFragment extends BaseMvpListFragment<FastScrollGridLayoutManager, FaceAdapter, BasePresenter> {

    /**
     * -1 marks an unset page, and doYourJobsAfterInitList refuses to load while it holds.
     */
    private int page = -1;
    private FaceAdapter.OnFaceClickListener listener;

    public static RoomFaceFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("page", page);
        RoomFaceFragment fragment = new RoomFaceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isRefreshEnable() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    protected boolean isRefreshJust1Time() {
        return false;
    }

    @Override
    protected FaceAdapter requestAdapter() {
        return new FaceAdapter(activity, baseListRecyclerView);
    }

    @Override
    protected FastScrollGridLayoutManager requestLayoutManager() {
        return new FastScrollGridLayoutManager(activity, 5);
    }

    public void setListener(FaceAdapter.OnFaceClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void doYourJobsAfterInitList() {
        if (page == -1) {
            Logger.wtf("'page' is illegal.礼物分页出错");
            toast("数据异常");
            return;
        }

        // Faces are read only when the cache reports it is loaded; otherwise the user gets a toast
        // and the grid stays empty.
        if (!FacePackageCache.getInstance().isLoaded()) {
            toast("房间表情数据异常");
            Logger.wtf("房间表情数据未初始化");
        } else {
            loadFaces();
        }


    }

    @Override
    protected void doYourJobsBeforeInitList() {
        showTransBackground();
        turnOffScrollTip();
    }

    @Override
    protected void getArgumentData(Bundle arguments) {
        // Bundle.getInt yields 0 for a missing key, so after this the page is -1 only if -1 was
        // stored.
        page = arguments.getInt("page");
    }

    private void loadFaces() {
        // Each face of the page is wrapped with the VH_CODE_FACE_ROOM view type before the list is
        // loaded.
        simpleLoadList(simpleProcessData(ViewHolderDictionary.VH_CODE_FACE_ROOM.ordinal(), FacePackageCache.getInstance().getFacesByPage(page)));
    }

    @Override
    protected void setListenerOnAdapter() {
        adapter.setOnFaceClickListener(new FaceAdapter.OnFaceClickListener() {
            @Override
            public void onFaceClick(FaceBean faceBean) {
                // Taps that arrive before setListener is called are logged and dropped.
                if (listener == null) {
                    Logger.wtf("listener is null");
                    return;
                }

                listener.onFaceClick(faceBean);
            }
        });
    }
}
