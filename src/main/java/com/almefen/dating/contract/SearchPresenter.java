/*
 * Declares presenter requests matching SearchModel's three calls in the same order, minus the
 * handler.
 */
package com.almefen.dating.contract;

import com.almefen.dating.base.BasePresenter;

public interface SearchPresenter extends BasePresenter {
    void getSearchHistory();
    void clearSearchHistory();
    void searchUsers(int page, int pageSize, String keyword);
}
