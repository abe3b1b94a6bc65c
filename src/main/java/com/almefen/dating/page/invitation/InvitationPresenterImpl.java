/*
 * Loads an invitation for InvitationFragment. fetchInvitationDetail passes the id to the model
 * from ModelFactory and, on success, hands the bean to view.showInvitationDetail. Failure is not
 * overridden here, so BaseDataHandler handles it on its own and the view receives no detail from
 * this call.
 */
package com.almefen.dating.page.invitation;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.InvitationDetailBean;
import com.almefen.dating.invitation2.InvitationModel;
import com.almefen.dating.invitation2.InvitationPresenter;
import com.almefen.dating.invitation2.InvitationView;

public class InvitationPresenterImpl extends BasePresenterImpl<InvitationView, InvitationModel> implements InvitationPresenter {

    public InvitationPresenterImpl(InvitationView view) {
        super(view);
        model = ModelFactory.getInvitationInterface();
    }

    @Override
    public void fetchInvitationDetail(String invForId) {
        model.loadInvitationDetail(invForId, new BaseDataHandler<InvitationDetailBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(InvitationDetailBean result) {
                view.showInvitationDetail(result);
            }
        });
    }
}
