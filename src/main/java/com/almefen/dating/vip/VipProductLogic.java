/*
 * Loads the VIP product list for one purchase channel through WalletApi, sending the channel's
 * code and reporting failures with "商品数据获取失败".
 */
package com.almefen.dating.vip;

import com.almefen.dating.api.WalletApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.vip.VipDictItemBean;
import com.almefen.dating.enumeration.common.EVipPurchaseChannel;
import com.almefen.dating.vip2.VipChannelModel;

import java.util.List;

/**
 * VIP 商品字典拉取逻辑
 */
public class VipProductLogic extends BaseLogic implements VipChannelModel {

    public static VipProductLogic getInstance() {
        return VipProductLogicHolder.INSTANCE;
    }

    @Override
    public void loadVipDictItems(EVipPurchaseChannel channel, BaseDataHandler<List<VipDictItemBean>, ?> dataHandler) {
        // The channel is dereferenced before the request, so a null channel throws here and no
        // request is sent.
        WalletApi.getVipDict(channel.getCode(), new DataResultCallback<List<VipDictItemBean>>(dataHandler, "商品数据获取失败") {
        });
    }

    static class VipProductLogicHolder {
        static VipProductLogic INSTANCE = new VipProductLogic();
    }
}
