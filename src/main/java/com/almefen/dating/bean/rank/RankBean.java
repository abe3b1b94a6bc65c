/*
 * Holds a leaderboard's data: the list of ranking categories and the list of ranked entries as
 * RankDetailBean. toString puts each list on its own line to make logs easier to read.
 */
package com.almefen.dating.bean.rank;

import java.util.List;

public class RankBean {

    private List<RankCategoryBean> category; // 榜单分类
    private List<RankDetailBean> list; // 榜单详情

    public List<RankCategoryBean> getCategory() {
        return category;
    }

    public List<RankDetailBean> getList() {
        return list;
    }

    public void setCategory(List<RankCategoryBean> category) {
        this.category = category;
    }

    public void setList(List<RankDetailBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "RankBean{" +
                "\ncategory=" + category +
                ",\nlist=" + list +
                '}';
    }
}
