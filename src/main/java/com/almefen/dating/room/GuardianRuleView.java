/*
 * Receives the guardian rule as one bean; no failure callback is declared.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.guardian.GuardianRuleBean;

public interface GuardianRuleView extends BaseView<GuardianRulePresenter> {

    void showGuardianRule(GuardianRuleBean guardianRuleBean);
}
