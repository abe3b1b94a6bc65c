/*
 * Declares the wallet operations: submitting and previewing a currency exchange, reading the
 * diamond and gold-coin wallets, fetching the recharge configuration for a channel, and creating a
 * recharge order. The methods return nothing; results come back through the BaseDataHandler
 * argument, typed by the result it carries. Exchange amounts are passed as strings, while the
 * recharge amount is an int.
 */
package com.almefen.dating.service;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.financial.ChargeConfig;
import com.almefen.dating.bean.financial.DiamondWalletBean;
import com.almefen.dating.bean.financial.ExchangeTipBean;
import com.almefen.dating.bean.financial.GoldCoinDataBean;
import com.almefen.dating.enumeration.EExchangeType;
import com.almefen.dating.enumeration.common.EChargeChannel;

public interface FinanceService extends BaseModelInterface {

    /**
     * 提交兑换申请
     *
     * @param exchangeType 兑换类型
     * @param amount       兑换数量
     */
    void submitExchange(EExchangeType exchangeType, String amount, BaseDataHandler<Object, ?> handler);


    /**
     * 获取钻石钱包信息
     */
    void getDiamondWallet(BaseDataHandler<DiamondWalletBean, ?> handler);


    /**
     * 获取金币钱包信息
     */
    void getGoldCoinData(BaseDataHandler<GoldCoinDataBean, ?> handler);


    /**
     * 获取充值配置
     */
    void getChargeConfig(EChargeChannel channel, BaseDataHandler<ChargeConfig, ?> handler);


    /**
     * 获取兑换提示
     *
     * @param exchangeType 兑换类型
     */
    void getExchangeTip(EExchangeType exchangeType, String amount, BaseDataHandler<ExchangeTipBean, ?> handler);

    /**
     * 创建充值订单
     *
     * @param chargeAmount 支付金额
     */
    void createChargeOrder(int chargeAmount,EChargeChannel channel, BaseDataHandler<String, ?> handler);
}
