/*
 * Holds one block of home search results: a type code, a tips button bean, tag groups and users.
 * The type code decides which kind of item the block is, through isUserItem, isSkillItem and
 * isCardItem.
 */
package com.almefen.dating.bean.home;

import com.almefen.dating.bean.common.ServerBtnWithDescBean;
import com.almefen.dating.bean.user.HomeUserInfoBean;

import java.util.List;

/**
 * @Describe 首页搜索数据
 */
public class HomeDataBean {
    /**
     * Read as 1 for user, 2 for skill or 3 for card. There is no setter, so unless it is filled
     * some other way it stays 0 and none of the three checks is true.
     */
    private int type;
    private ServerBtnWithDescBean tips;
    private List<HomeTagBean> tags;
    private List<HomeUserInfoBean> users;

    public List<HomeTagBean> getTags() {
        return tags;
    }

    public List<HomeUserInfoBean> getUsers() {
        return users;
    }

    public int getType() {
        return type;
    }

    public ServerBtnWithDescBean getTips() {
        return tips;
    }

    public boolean isUserItem(){
        return type==1;
    }

    public boolean isSkillItem(){
        return type==2;
    }

    public boolean isCardItem(){
        return type==3;
    }

    public void setTags(List<HomeTagBean> tags) {
        this.tags = tags;
    }

    public void setUsers(List<HomeUserInfoBean> users) {
        this.users = users;
    }

    public void setTips(ServerBtnWithDescBean tips) {
        this.tips = tips;
    }

    @Override
    public String toString() {
        return "\nHomeDataBean{" +
                "\ntags=" + tags +
                ", \nusers=" + users +
                ", \ntype=" + type +
                ", \ntips=" + tips +
                '}';
    }
}
