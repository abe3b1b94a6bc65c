/*
 * View that receives the list of VIP dictionary items to display.
 */
package com.almefen.dating.vip2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.vip.VipDictItemBean;

import java.util.List;

public interface VipChannelView extends BaseView<VipChannelPresenter> {
    void showVipDictItems(List<VipDictItemBean> beans);
}
