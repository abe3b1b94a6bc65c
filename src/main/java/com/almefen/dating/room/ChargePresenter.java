/*
 * Requests the charge config, selects a channel, and submits a charge for an int id over a given
 * channel.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.enumeration.common.EChargeChannel;

public interface ChargePresenter extends BasePresenter {

    void requestChargeConfig();

    void submitCharge(int id,EChargeChannel channelTypeEnum);

    void selectChargeChannel(EChargeChannel channelTypeEnum);
}
