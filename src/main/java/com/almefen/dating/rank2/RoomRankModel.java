package com.almefen.dating.rank2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.rank.RankBean;
import com.almefen.dating.bean.rank.RoomRankUserDataBean;

public interface RoomRankModel extends BaseModelInterface{

    void loadRankDetail(String type,int page,int count,int category,BaseDataHandler<RankBean,?> handleModel);
    /**
     * Takes the same values as loadRankDetail, with type last instead of first.
     */
    void loadRoomRankUser(int page,int count,int category,String type,BaseDataHandler<RoomRankUserDataBean,?> handleModel);
}
