/*
 * Model call that loads VIP dictionary items for one EVipPurchaseChannel value and returns them as
 * a list through a BaseDataHandler.
 */
package com.almefen.dating.vip2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.vip.VipDictItemBean;
import com.almefen.dating.enumeration.common.EVipPurchaseChannel;

import java.util.List;

public interface VipChannelModel extends BaseModelInterface {
    void loadVipDictItems(EVipPurchaseChannel channel, BaseDataHandler<List<VipDictItemBean>, ?> callback);
}
