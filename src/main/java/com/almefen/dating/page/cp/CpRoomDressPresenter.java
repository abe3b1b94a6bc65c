package com.almefen.dating.page.cp;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.cp2.CpModel;
import com.almefen.dating.cp2.CpPresenter;
import com.almefen.dating.cp2.CpView;

/**
 * Sends the dress request for a title and a background. The view is told only about success, through
 * showCpRoomDressSaved.
 */
public class CpRoomDressPresenter extends BasePresenterImpl<CpView, CpModel> implements CpPresenter {

  public CpRoomDressPresenter(CpView view) {
    super(view);
    model = ModelFactory.getCpRoomDressInterface();
  }

  @Override
  public void requestDressCpRoom(String title, String background) {
    model.dressCpRoom(title, background, new BaseDataHandler<Object, BasePresenterImpl>(this) {
      @Override
      public void onSuccess(Object o) {
        CpRoomDressPresenter.this.view.showCpRoomDressSaved();
      }
    });
  }
}
