/*
 * Sends each verify request to the model that ModelFactory supplies and passes the data from each
 * successful reply to the VerifyView. Every call wraps its callback in a BaseDataHandler tied to
 * this presenter. Only onSuccess is overridden, so failures are handled however BaseDataHandler
 * handles them.
 */
package com.almefen.dating.page.verify;

import com.almefen.dating.verify2.VerifyModel;
import com.almefen.dating.verify2.VerifyPresenter;
import com.almefen.dating.verify2.VerifyView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.verify.VerifyConfigBean;
import com.almefen.dating.bean.verify.VerifyResultBean;
import com.almefen.dating.bean.verify.VerifyTipsBean;

/**
 * 实名认证界面Presenter
 *
 * @see VerifyView
 */
public class VerifyPresenterImpl extends BasePresenterImpl<VerifyView, VerifyModel> implements VerifyPresenter {

	public VerifyPresenterImpl(VerifyView view) {
		super(view);
		// The model is set in the constructor, so every request method can use it straight away.
		model = ModelFactory.getVerifyInterface();
	}

	@Override
	public void requestVerifyTips() {
		model.loadVerifyTips(new BaseDataHandler<VerifyTipsBean, BasePresenterImpl>(this) {
			@Override
			public void onSuccess(VerifyTipsBean data) {
				view.showVerifyNotice(data.getTips());
			}
		});
	}

	@Override
	public void requestVerifyConfig(String name, String idNumber) {
		model.loadVerifyConfig(name, idNumber, new BaseDataHandler<VerifyConfigBean, BasePresenterImpl>(this) {
			@Override
			public void onSuccess(VerifyConfigBean data) {
				view.showVerifyConfig(data);
				// Dismisses the loading dialog that submitVerify showed, after the view has
				// received the config and started the SDK.
				dismissLoading();
			}
		});
	}

	@Override
	public void requestVerifyStatus(String orderNo) {
		// Looks up the result of the given order after a successful face check. Both this and
		// loadVerifyResult fill the verified name and ID number.
		model.submitVerify(orderNo, new BaseDataHandler<VerifyResultBean, BasePresenterImpl>(this) {
			@Override
			public void onSuccess(VerifyResultBean data) {
				view.showVerifyMessage(data.getName(),data.getIdNo());
			}
		});
	}

	@Override
	public void loadVerifyResult() {
		model.loadVerifyResult(new BaseDataHandler<VerifyResultBean,BasePresenterImpl>(this){
			@Override
			public void onSuccess(VerifyResultBean data) {
				view.showVerifyMessage(data.getName(),data.getIdNo());
			}
		});
	}
}
