package com.almefen.dating.guardian2;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.enumeration.EGuardianType;

public interface GuardianPresenter extends BasePresenter {
    /**
     * Takes no page number; isRefresh is the only paging input.
     */
    void switchGuardianHidden(boolean isRefresh, String keyword);
    void loadGuardianList(EGuardianType type, String pageId);
}
