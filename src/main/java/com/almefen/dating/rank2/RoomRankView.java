/*
 * Two display callbacks for RoomRankModel's results: a list of rank details, and room rank user
 * data.
 */
package com.almefen.dating.rank2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.rank.RankDetailBean;
import com.almefen.dating.bean.rank.RoomRankUserDataBean;

import java.util.List;

public interface RoomRankView extends BaseView<RoomRankPresenter>{
    void showRankDetails(List<RankDetailBean> rankBeans);
    void showRoomRankUser(RoomRankUserDataBean dataBean);
}
