/*
 * Loads all of the rank data as one RankBean through a BaseDataHandler, with no paging arguments.
 */
package com.almefen.dating.rank2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.rank.RankBean;

public interface RankModel extends BaseModelInterface{

    void loadRankList(BaseDataHandler<RankBean,?> handleModel);
}
