package com.almefen.dating.remote;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;

public interface UserActionApi extends BaseModelInterface {
    /**
     * UserActionRepository sends isVisible unchanged to UserApi.hideMedal.
     */
    void performUserAction(String mCurrentUserId, boolean isVisible, BaseDataHandler<Object, ?> handler);
}
