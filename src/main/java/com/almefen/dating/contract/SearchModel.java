/*
 * Declares the search data source: history is read and cleared as a whole, with clearing reporting
 * an untyped Object, and user search takes page and pageSize plus a String keyword.
 */
package com.almefen.dating.contract;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.search.SearchHistoryBean;
import com.almefen.dating.bean.search.SearchResultBean;

public interface SearchModel extends BaseModelInterface {
    void getSearchHistory(BaseDataHandler<SearchHistoryBean, ?> dataHandler);
    void clearSearchHistory(BaseDataHandler<Object, ?> dataHandler);
    void searchUsers(int page, int pageSize, String keyword, BaseDataHandler<SearchResultBean, ?> dataHandler);
}
