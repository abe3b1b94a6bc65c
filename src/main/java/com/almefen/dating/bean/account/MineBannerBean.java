package com.almefen.dating.bean.account;

/**
 * 我的页轮播图: the same icon, title, desc and link as a function list item.
 */
public class MineBannerBean extends PersonalCenterLinkBean {
}
