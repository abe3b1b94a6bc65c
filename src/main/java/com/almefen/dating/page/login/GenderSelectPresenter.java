/*
 * Saves the chosen gender together with an invite code through the model from
 * ModelFactory.getGenderSelectLogicInterface, and tells the RoomAdminView once the save succeeds.
 * Failures are left to BaseDataHandler's default handling, because only onSuccess is overridden.
 */
package com.almefen.dating.page.login;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.room.RoomAdminModel;
import com.almefen.dating.room.RoomAdminPresenter;
import com.almefen.dating.room.RoomAdminView;

public class GenderSelectPresenter
    extends BasePresenterImpl<RoomAdminView, RoomAdminModel>
    implements RoomAdminPresenter
{

  public GenderSelectPresenter(RoomAdminView roomAdminView) {
    super(roomAdminView);
    model = ModelFactory.getGenderSelectLogicInterface();
  }

  @Override
  public void saveGender(int gender, String inviteCode) {
    model.saveGender(gender, inviteCode, new BaseDataHandler<Object, BasePresenterImpl>(this) {
      @Override
      public void onSuccess(Object data) {
        GenderSelectPresenter.this.view.showGenderSaved();
      }
    });
  }
}
