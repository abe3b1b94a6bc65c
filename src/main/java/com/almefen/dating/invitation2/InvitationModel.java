/*
 * Loads one invitation's detail by its string ID, delivering an InvitationDetailBean through the
 * supplied BaseDataHandler.
 */
package com.almefen.dating.invitation2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.InvitationDetailBean;

public interface InvitationModel extends BaseModelInterface{

    void loadInvitationDetail(String invitationId, BaseDataHandler<InvitationDetailBean,?> handleModel);
}
