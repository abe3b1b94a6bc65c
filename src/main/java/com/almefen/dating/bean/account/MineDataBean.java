/*
 * Extends the base user data with the personal center's counters, its groups of function links and
 * its banners. It adds three checks that compare this bean with one loaded earlier. Each check
 * returns true when the old bean is null, so a first load always counts as changed. Otherwise the
 * check compares field by field through CompareUtils, so a caller can refresh only the part of the
 * page whose data differs.
 */
package com.almefen.dating.bean.account;

import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.util.image.CompareUtils;

import java.util.List;

/**
 * @Description: 我的页面——个人数据
 */
public class MineDataBean extends BaseUserBean {
    private PersonalCenterUserData userData;// 黄金宝石、关注粉丝数据
    private List<PersonalCenterLinkListBean> links;// 功能列表
    private List<MineBannerBean> banners;// 轮播图

    public List<MineBannerBean> getBanners() {
        return banners;
    }

    public List<PersonalCenterLinkListBean> getLinks() {
        return links;
    }

    public PersonalCenterUserData getUserData() {
        return userData;
    }

    /**
     * @Description: 轮播图是否有发生变化
     * @Param: [oldBean] 原始数据
     * @Return: boolean true发生变化，false未变化
     */
    public boolean isBannersChanged(MineDataBean oldBean) {
        // A null old bean leaves nothing to compare against, so the result is reported as changed.
        if (null == oldBean) {
            return true;
        }
        return !CompareUtils.listsEqual(banners, oldBean.banners);
    }

    /**
     * @Description: 功能列表是否有发生变化
     * @Param: [oldBean] 原始数据
     * @Return: boolean true发生变化，false未变化
     */
    public boolean isLinksChanged(MineDataBean oldBean) {
        if (null == oldBean) {
            return true;
        }
        return !CompareUtils.listsEqual(links, oldBean.links);
    }

    /**
     * @Description: 个人数据是否有发生变化
     * @Param: [oldBean] 原始数据
     * @Return: boolean true发生变化，false未变化
     */
    public boolean isUserDataChanged(MineDataBean oldBean) {
        if (null == oldBean) {
            return true;
        }
        // Compares the inherited avatar, cover, nick, icons, age, sex, number and status, plus
        // four counters from userData. Gold and diamond are not compared, so if only the balances
        // differ this returns false. Both beans must carry non-null userData, because it is
        // dereferenced directly.
        return
                !(CompareUtils.stringsEqual(avatar, oldBean.avatar) &&
                        CompareUtils.stringsEqual(getAvatarCover(), oldBean.getAvatarCover()) &&
                        CompareUtils.stringsEqual(nick, oldBean.getNick()) &&
                        CompareUtils.listsEqual(getIcons(), oldBean.getIcons()) &&
                        getAge() == oldBean.getAge() &&
                        sex == oldBean.getSex() &&
                        CompareUtils.stringsEqual(number, oldBean.getNumber()) &&
                        getStatus() == oldBean.getStatus() &&
                        userData.getFollow() == oldBean.getUserData().getFollow() &&
                        userData.getFans() == oldBean.getUserData().getFans() &&
                        userData.getVisitors() == oldBean.getUserData().getVisitors() &&
                        userData.getNewVisitors() == oldBean.getUserData().getNewVisitors());
    }

    public void setBanners(List<MineBannerBean> banners) {
        this.banners = banners;
    }

    public void setLinks(List<PersonalCenterLinkListBean> links) {
        this.links = links;
    }

    public void setUserData(PersonalCenterUserData userData) {
        this.userData = userData;
    }

    @Override
    public String toString() {
        // Prints this bean's own fields first, then appends the inherited fields through
        // super.toString().
        return "\nMineDataBean{" +
                "\nuserData=" + userData +
                ", \nlinks=" + links +
                ", \nbanners=" + banners +
                "} \n" + super.toString();
    }
}
