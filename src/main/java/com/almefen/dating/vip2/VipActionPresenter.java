/*
 * Presenter request to set the action named by key on or off.
 */
package com.almefen.dating.vip2;

import com.almefen.dating.base.BasePresenter;

public interface VipActionPresenter extends BasePresenter {
    void requestVipAction(String key, boolean isOpen);
}
