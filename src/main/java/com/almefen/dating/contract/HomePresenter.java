package com.almefen.dating.contract;

import com.almefen.dating.base.BasePresenter;

/**
 * Mirrors HomeModel, minus the handlers.
 */
public interface HomePresenter extends BasePresenter {
    void checkVersion();
    void checkNewMessage();
    void getHomeData(String area, String city, int page, int pageSize);
}
