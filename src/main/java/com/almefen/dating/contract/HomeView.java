/*
 * Declares the view callbacks: one gets a boolean recommendOn when the notice closes, and the
 * other gets the HomeDataBean.
 */
package com.almefen.dating.contract;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.home.HomeDataBean;

public interface HomeView extends BaseView<HomePresenter> {
    void onRecommendNoticeClosed(boolean recommendOn);
    void showHomeData(HomeDataBean dataBean);
}
