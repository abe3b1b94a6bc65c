/*
 * Holds the personal center's counters: gold and diamond balances, follow and fan counts, and
 * total and new visitor counts, each a plain int with a getter and setter.
 * MineDataBean.isUserDataChanged compares follow, fans, visitors and newVisitors, but not gold or
 * diamond.
 */
package com.almefen.dating.bean.account;

/**
 * @Description: 个人中心用户数据
 */
public class PersonalCenterUserData {
    private int gold;// 黄金数量
    private int diamond;// 宝石数量
    private int follow;// 关注数量
    private int fans;// 粉丝数量
    private int visitors;// 累计访客总数
    private int newVisitors;// 新增访客数量

    public int getDiamond() {
        return diamond;
    }

    public int getFans() {
        return fans;
    }

    public int getFollow() {
        return follow;
    }

    public int getGold() {
        return gold;
    }

    public int getNewVisitors() {
        return newVisitors;
    }

    public int getVisitors() {
        return visitors;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setNewVisitors(int newVisitors) {
        this.newVisitors = newVisitors;
    }

    public void setVisitors(int visitors) {
        this.visitors = visitors;
    }

    @Override
    public String toString() {
        // Writes one field per line for log output.
        return "\nExtraData{" +
                "\ngold=" + gold +
                ", \ndiamond=" + diamond +
                ", \nfollow=" + follow +
                ", \nfans=" + fans +
                ", \nvisitors=" + visitors +
                ", \nnewVisitors=" + newVisitors +
                '}';
    }
}
