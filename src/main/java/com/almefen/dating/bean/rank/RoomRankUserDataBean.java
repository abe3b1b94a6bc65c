/*
 * Bundles a room's ranking: the ranked entries as RankUserDataBean and the current user's own
 * entry as RoomMyRankBean. Both are stored and returned as the given references, and each is null
 * until set.
 */
package com.almefen.dating.bean.rank;

import java.util.List;

/**
 * 房间用户排名总对象
 */
public class RoomRankUserDataBean {

    /**
     * 用户排行
     */
    private List<RankUserDataBean> ranks;

    /**
     * 当前用户自己的排行信息
     */
    private RoomMyRankBean selfUser;

    public List<RankUserDataBean> getRanks() {
        return ranks;
    }

    public RoomMyRankBean getSelfUser() {
        return selfUser;
    }

    public void setRanks(List<RankUserDataBean> ranks) {
        this.ranks = ranks;
    }

    public void setSelfUser(RoomMyRankBean selfUser) {
        this.selfUser = selfUser;
    }

    @Override
    public String toString() {
        return "RoomRankUserDataBean{" +
                "\nselfUser=" + selfUser +
                ", \nranks=" + ranks +
                '}';
    }
}
