/*
 * Screen callbacks for a call, bound to CallingPresenter: the loaded peer, and the results of
 * creating, joining and denying a call.
 */
package com.almefen.dating.calling2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.user.BaseUserBean;

/**
 * 类描述：通话视图接口类
 */
public interface CallingView extends BaseView<CallingPresenter> {

    void showCallingUser(BaseUserBean user, boolean isSuc);

    void showJoinCallingResult(boolean joined);

    void showDenyCallingResult(boolean denied);

    void showCreateCallingResult(String channelName, boolean created);

}
