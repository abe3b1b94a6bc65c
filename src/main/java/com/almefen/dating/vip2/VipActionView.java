/*
 * Callback the view receives once a VIP action has completed.
 */
package com.almefen.dating.vip2;

import com.almefen.dating.base.BaseView;

public interface VipActionView extends BaseView<VipActionPresenter> {
    void onVipActionDone();
}
