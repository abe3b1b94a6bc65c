/*
 * Receives the loaded guardian message as one GuardianMsgBean, with no failure callback.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.guardian.GuardianMsgBean;

public interface GuardianMsgView extends BaseView<GuardianMsgPresenter> {

    void showGuardianMsg(GuardianMsgBean guardianMsgBean);
}
