/*
 * Declares view callbacks for the two typed search results; no callback is declared for the
 * outcome of clearing the history.
 */
package com.almefen.dating.contract;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.search.SearchHistoryBean;
import com.almefen.dating.bean.search.SearchResultBean;

public interface SearchView extends BaseView<SearchPresenter> {
    void showSearchHistory(SearchHistoryBean historyBean);
    void showSearchResult(SearchResultBean result);
}
