/*
 * Loads the guardian rule; it takes no user id or other input.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;

public interface GuardianRulePresenter extends BasePresenter {

    void loadGuardianRule();
}
