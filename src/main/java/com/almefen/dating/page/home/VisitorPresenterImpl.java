/*
 * Requests one page of visitors from the model given by ModelFactory.getMyVisitorInterface and
 * passes the returned list to the view unchanged. onFailed is not overridden, so failures go to
 * the BaseDataHandler default.
 */
package com.almefen.dating.page.home;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.user.VisitorUserBean;
import com.almefen.dating.contract.VisitorModel;
import com.almefen.dating.contract.VisitorPresenter;
import com.almefen.dating.contract.VisitorView;

import java.util.List;

public class VisitorPresenterImpl extends BasePresenterImpl<VisitorView, VisitorModel> implements
	VisitorPresenter {

	public VisitorPresenterImpl(VisitorView view) {
		super(view);
		model = ModelFactory.getMyVisitorInterface();
	}

	@Override
	public void getVisitorList(int count, int page) {
		// The count comes before the page here, the opposite of the page-then-size order used by
		// the other list presenters in this package.
		model.getVisitorList(count, page,
			new BaseDataHandler<List<VisitorUserBean>, BasePresenterImpl>(this) {
				@Override
				public void onSuccess(List<VisitorUserBean> data) {
					view.showVisitorList(data);
				}
			});
	}
}
