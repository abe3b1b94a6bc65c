/*
 * Requests the history of one couple by coupleId through the model from ModelFactory, and on
 * success hands the returned bean unchanged to the view's showCpHistory. The constructor sets the
 * model, so it is in place before requestCpHistory can be called.
 */
package com.almefen.dating.page.cp;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.cp.CpHistoryDataBean;
import com.almefen.dating.cp2.CpHistoryModel;
import com.almefen.dating.cp2.CpHistoryView;

public class CpHistoryPresenter extends BasePresenterImpl<CpHistoryView, CpHistoryModel> implements com.almefen.dating.cp2.CpHistoryPresenter {

  public CpHistoryPresenter(CpHistoryView view) {
    super(view);
    model = ModelFactory.getCpHistoryInterface();
  }

  @Override
  public void requestCpHistory(String coupleId) {
    // Only onSuccess is overridden here; any other outcome gets whatever BaseDataHandler does by
    // default.
    model.loadCpHistory(coupleId, new BaseDataHandler<CpHistoryDataBean, BasePresenterImpl>(this) {
      @Override
      public void onSuccess(CpHistoryDataBean historyDataBean) {
        CpHistoryPresenter.this.view.showCpHistory(historyDataBean);
      }
    });
  }
}
