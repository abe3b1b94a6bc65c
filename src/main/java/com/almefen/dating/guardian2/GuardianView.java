package com.almefen.dating.guardian2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.BasePageBean;
import com.almefen.dating.bean.guardian.GuardianUserBean;

/**
 * showGuardianHidden gets the new hide state, keyed by userId.
 */
public interface GuardianView extends BaseView<GuardianPresenter> {
    void showGuardianList(BasePageBean<GuardianUserBean> pageList);
    void showGuardianHidden(String userId, boolean hidden);
}
