package com.almefen.dating.page.cp;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.cp.CpRoomBean;
import com.almefen.dating.bean.cp.CpToastBean;
import com.almefen.dating.cp2.CpRoomModel;
import com.almefen.dating.cp2.CpRoomView;

/**
 * Serves CpRoomView. Each action calls one model method and reports success to one view callback,
 * and failures are left to BaseDataHandler.
 */
public class CpRoomPresenter extends BasePresenterImpl<CpRoomView, CpRoomModel> implements com.almefen.dating.cp2.CpRoomPresenter {

  public CpRoomPresenter(CpRoomView view) {
    super(view);
    model = ModelFactory.getCpRoomInterface();
  }

  @Override
  public void checkIn() {
    // checkIn takes no room id. Its success reaches showCheckInResult, which also dismisses the
    // check-in loading.
    model.checkIn(new BaseDataHandler<CpToastBean, BasePresenterImpl>(this) {
      @Override
      public void onSuccess(CpToastBean cpToastBean) {
        CpRoomPresenter.this.view.showCheckInResult(cpToastBean);
      }
    });
  }

  @Override
  public void loadCpRoom(String userId) {
    // A call is made on every entry and on each resume after the first load. Each success replaces
    // the view's cached room.
    model.loadCpRoom(userId, new BaseDataHandler<CpRoomBean, BasePresenterImpl>(this) {
      @Override
      public void onSuccess(CpRoomBean cpRoomBean) {
        CpRoomPresenter.this.view.showCpRoom(cpRoomBean);
      }
    });
  }

  @Override
  public void sendCpWish(String coupleId) {
    // The success result is not read. showCpWished only learns that the update went through
    // and applies the local plus-one count.
    model.sendCpWish(coupleId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
      @Override
      public void onSuccess(Object cpWishedBean) {
        CpRoomPresenter.this.view.showCpWished();
      }
    });
  }
}
