/*
 * Receives Cp room results: the room bean, a wish with no data, and the check-in bean.
 */
package com.almefen.dating.cp2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.cp.CpRoomBean;
import com.almefen.dating.bean.cp.CpToastBean;

public interface CpRoomView extends BaseView<CpRoomPresenter> {

    void showCpRoom(CpRoomBean cpRoomInfoBean);

    void showCpWished();

    void showCheckInResult(CpToastBean toastBean);
}
