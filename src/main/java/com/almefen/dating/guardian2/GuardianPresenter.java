package com.almefen.dating.guardian2;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.enumeration.EGuardianType;

public interface GuardianPresenter extends BasePresenter {
    /**
     * The hide flag goes to GuardianModel.switchGuardian with the user id.
     */
    void switchGuardianHidden(boolean hide, String userId);
    void loadGuardianList(EGuardianType type, String pageId);
}
