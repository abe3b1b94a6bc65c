package com.almefen.dating.rank2;

import com.almefen.dating.base.BasePresenter;

public interface RoomRankPresenter extends BasePresenter{

    /**
     * Argument order matches loadRoomRankUser, not loadRankDetail; isUserRank is the only extra.
     */
    void requestRoomRank(int page,int count,int category,String type,boolean isUserRank);
}
