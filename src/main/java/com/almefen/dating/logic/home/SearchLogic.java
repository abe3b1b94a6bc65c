/*
 * Runs user search and keeps search history in DisposableSpCache, with an in-memory copy in
 * searchHistory. Searching records the key and reloads that copy, and clearing empties both.
 * Reading loads the copy only when it is null.
 */
package com.almefen.dating.logic.home;

import com.almefen.dating.api.HomeApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.search.SearchHistoryBean;
import com.almefen.dating.bean.search.SearchResultBean;
import com.almefen.dating.contract.SearchModel;
import com.almefen.dating.util.gift.DisposableSpCache;

/**
 * @description 搜索-逻辑
 */

public class SearchLogic extends BaseLogic implements SearchModel {

    public static SearchLogic getInstance() {
        return SearchHolder.instance;
    }

    @Override
    public void clearSearchHistory(BaseDataHandler<Object,?> handler) {
        DisposableSpCache.getInstance().clearSearchHistory();
        // Set to null instead of an empty bean, so the next getSearchHistory reloads from the
        // cleared cache.
        searchHistory = null;
        handler.onSuccess(0);
    }

    @Override
    public void searchUsers(int pageNum, int pageSize, String key, BaseDataHandler<SearchResultBean,?> handler) {
        HomeApi.searchList(pageNum, pageSize, key, new DataResultCallback<SearchResultBean>(handler, "搜索失败") {});
        // The key is recorded when the request is sent, not when it succeeds, so keys from failed
        // searches still appear in history.
        DisposableSpCache.getInstance().addSearchHistory(key);
        searchHistory = DisposableSpCache.getInstance().getSearchHistory();
    }

    private SearchHistoryBean searchHistory;
    @Override
    public void getSearchHistory(BaseDataHandler<SearchHistoryBean, ?> handler) {
        // The field is null only before first use or after clearing, so the cache is read just in
        // those cases.
        if (searchHistory == null) {
            searchHistory = DisposableSpCache.getInstance().getSearchHistory();
        }
        handler.onSuccess(searchHistory);
    }

    private static class SearchHolder {
        static SearchLogic instance = new SearchLogic();
    }
}
