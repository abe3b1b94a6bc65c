/*
 * Single presenter action: fetch an invitation's detail by string ID.
 */
package com.almefen.dating.invitation2;

import com.almefen.dating.base.BasePresenter;

public interface InvitationPresenter extends BasePresenter{

    void fetchInvitationDetail(String id);

}
