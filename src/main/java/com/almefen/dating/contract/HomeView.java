package com.almefen.dating.contract;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.home.HomeDataBean;

public interface HomeView extends BaseView<HomePresenter> {
    /**
     * The refresh indicator is controlled separately from delivery of the data.
     */
    void setRefreshing(boolean refreshing);
    void showHomeData(HomeDataBean dataBean);
}
