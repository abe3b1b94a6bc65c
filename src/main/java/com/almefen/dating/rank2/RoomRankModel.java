package com.almefen.dating.rank2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.rank.RankBean;
import com.almefen.dating.bean.rank.RoomRankUserDataBean;

public interface RoomRankModel extends BaseModelInterface{

    void loadRankDetail(String type,int page,int count,int category,BaseDataHandler<RankBean,?> handleModel);
    /**
     * Same arguments as loadRankDetail in another order; the ints swap silently if misplaced.
     */
    void loadRoomRankUser(int index,int size,int sex,String category,BaseDataHandler<RoomRankUserDataBean,?> handleModel);
}
