/*
 * Presenter request for the dictionary items of a given purchase channel.
 */
package com.almefen.dating.vip2;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.enumeration.common.EVipPurchaseChannel;

public interface VipChannelPresenter extends BasePresenter {
    void requestVipDictItems(EVipPurchaseChannel channel);
}
