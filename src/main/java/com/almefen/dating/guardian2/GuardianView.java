package com.almefen.dating.guardian2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.BasePageBean;
import com.almefen.dating.bean.guardian.GuardianUserBean;

/**
 * showGuardianHidden reports failures too, keyed by userId.
 */
public interface GuardianView extends BaseView<GuardianPresenter> {
    void showGuardianList(BasePageBean<GuardianUserBean> pageList);
    void showGuardianHidden(String userId, boolean success);
}
