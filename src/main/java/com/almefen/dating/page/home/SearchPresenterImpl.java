/*
 * Runs the search screen: loading and clearing search history and paged user searches all go
 * through the model from ModelFactory.getSearchInterface. Each result comes back through a handler
 * bound to this presenter. Clearing reuses showSearchHistory with null to show an empty history,
 * and a failed search shows an empty SearchResultBean. The view therefore renders both success and
 * failure through the same methods.
 */
package com.almefen.dating.page.home;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.search.SearchHistoryBean;
import com.almefen.dating.bean.search.SearchResultBean;
import com.almefen.dating.contract.SearchModel;
import com.almefen.dating.contract.SearchPresenter;
import com.almefen.dating.contract.SearchView;

public class SearchPresenterImpl extends BasePresenterImpl<SearchView, SearchModel> implements
	SearchPresenter {

	public SearchPresenterImpl(SearchView view) {
		super(view);
		model = ModelFactory.getSearchInterface();
	}

	@Override
	public void getSearchHistory() {
		model.getSearchHistory(new BaseDataHandler<SearchHistoryBean, BasePresenterImpl>(this) {
			@Override
			public void onSuccess(SearchHistoryBean data) {
				view.showSearchHistory(data);
			}

		});

	}

	@Override
	public void clearSearchHistory() {
		model.clearSearchHistory(new BaseDataHandler<Object, BasePresenterImpl>(this) {
			@Override
			public void onSuccess(Object data) {
				//清除成功
				view.showSearchHistory(null);
			}
		});

	}

	@Override
	public void searchUsers(int page, int pageSize, String keyword) {
		model.searchUsers(page, pageSize, keyword, new BaseDataHandler<SearchResultBean, BasePresenterImpl>(this) {
			@Override
			public void onSuccess(SearchResultBean data) {
				view.showSearchResult(data);
			}

			@Override
			public void onFailed(String msg) {
				super.onFailed(msg);
				// A fresh empty bean replaces any earlier results, so a failed search shows no
				// results instead of stale ones.
				view.showSearchResult(new SearchResultBean());
			}
		});

	}
}
