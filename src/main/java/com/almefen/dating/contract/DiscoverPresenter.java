/*
 * Declares the presenter request for one page of discover data, without a handler.
 */
package com.almefen.dating.contract;

import com.almefen.dating.base.BasePresenter;

public interface DiscoverPresenter extends BasePresenter {
    void getDiscoverData(int page, int pageSize);
}
