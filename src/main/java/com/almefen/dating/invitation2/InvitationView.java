/*
 * Single screen callback that receives the loaded InvitationDetailBean for display.
 */
package com.almefen.dating.invitation2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.InvitationDetailBean;

public interface InvitationView extends BaseView<InvitationPresenter> {
    void showInvitationDetail(InvitationDetailBean bean);
}
