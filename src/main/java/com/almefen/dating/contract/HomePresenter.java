/*
 * Declares presenter requests matching HomeModel's three calls, each with the same inputs minus
 * the handler.
 */
package com.almefen.dating.contract;

import com.almefen.dating.base.BasePresenter;

public interface HomePresenter extends BasePresenter {
    void dismissRecommendNotice();
    void turnOnRecommend();
    void getHomeData(String order, String filter, int page, int pageSize);
}
