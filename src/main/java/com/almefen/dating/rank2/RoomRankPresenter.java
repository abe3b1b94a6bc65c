package com.almefen.dating.rank2;

import com.almefen.dating.base.BasePresenter;

public interface RoomRankPresenter extends BasePresenter{

    /**
     * Argument order matches loadRoomRankUser, not loadRankDetail; isRefresh is the only extra.
     */
    void requestRoomRank(int index,int size,int sex,String category,boolean isRefresh);
}
