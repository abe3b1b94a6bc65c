/*
 * Holds the users shown as avatars for a home-page ranking, together with its title and a link,
 * each only stored and returned.
 */
package com.almefen.dating.bean.home;

import com.ralnonor.base.bean.HomeUserListBean;

import java.util.List;

/**
 * @Describe 首页排行榜头像
 */
public class HomeRankBean {
    /**
     * Entries are HomeUserListBean from a separate base package, not the HomeUserInfoBean used by
     * HomeDataBean.
     */
    private List<HomeUserListBean> users;
    private String title;
    private String link;

    public List<HomeUserListBean> getUsers() {
        return users;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public void setUsers(List<HomeUserListBean> users) {
        this.users = users;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public String toString() {
        return "\nHomeRankBean{" +
                "\ntitle='" + title + '\'' +
                ", \nlink='" + link + '\'' +
                ", \nusers=" + users +
                '}';
    }
}
