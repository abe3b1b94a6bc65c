/*
 * Declares the home data source with three handler-based calls: two take no input and report an
 * untyped Object, and one queries HomeDataBean by String order and filter plus page and pageSize.
 */
package com.almefen.dating.contract;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.home.HomeDataBean;

public interface HomeModel extends BaseModelInterface {
    void dismissRecommendNotice(BaseDataHandler<Object, ?> dataHandler);
    void turnOnRecommend(BaseDataHandler<Object, ?> dataHandler);
    void getHomeData(String order, String filter, int page, int pageSize, BaseDataHandler<HomeDataBean, ?> dataHandler);
}
