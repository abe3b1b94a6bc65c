/*
 * Fetches invitation details by their String id through one lazily created instance. The caller's
 * handler and a failure text go into a DataResultCallback, so the server result or the error
 * reaches that handler unchanged.
 */
package com.almefen.dating.invitation;

import com.almefen.dating.api.InvitationApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.InvitationDetailBean;
import com.almefen.dating.invitation2.InvitationModel;

public class InvitationLogic extends BaseLogic implements InvitationModel {

    /**
     * Holder class initialization by the JVM creates the instance on the first getInstance call
     * and never again.
     */
    private static class SingletonHolder {
        static InvitationLogic INSTANCE = new InvitationLogic();
    }

    public static InvitationLogic getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void loadInvitationDetail(String invitationId, BaseDataHandler<InvitationDetailBean, ?> handler) {
        InvitationApi.getInvitationDetail(invitationId, new DataResultCallback<InvitationDetailBean>(handler, "获取请柬详情失败") {
        });
    }
}
