/*
 * View that receives the payment URL string from a purchase and displays the VIP detail bean.
 */
package com.almefen.dating.vip2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.vip.VipDetailBean;

public interface VipView extends BaseView<VipPresenter> {
    void showPurchaseResult(String payUrl);

    void showVipDetail(VipDetailBean vipDetailBean);
}
