/*
 * Loads a user's medal list and, separately, that user's medal profile.
 */
package com.almefen.dating.contract.user;

import com.almefen.dating.base.BasePresenter;

public interface MedalPresenter extends BasePresenter {
    /**加载用户勋章列表*/
    void loadMedals(String userId);

    /**加载用户勋章*/
    void loadMedalUser(String userId);
}
