/*
 * Bound to ChargePresenter; shows gold coins and the charge config as beans, and errors as a plain
 * message string.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.financial.ChargeConfig;
import com.almefen.dating.bean.financial.GoldCoinDataBean;

public interface ChargeView extends BaseView<ChargePresenter> {


    void showGoldCoins(GoldCoinDataBean beans);

    void showChargeConfig(ChargeConfig chargeConfig);

    void showChargeError(String msg);
}
