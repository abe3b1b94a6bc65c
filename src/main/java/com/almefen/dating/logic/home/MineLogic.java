/*
 * Loads personal-centre data. On the earliest call it shows a cached copy first, then refreshes
 * from the server. Each successful fetch rewrites that cache and updates the gold and diamond
 * balances held by UserInfoManager.
 */
package com.almefen.dating.logic.home;

import com.quararen.json.Json;
import com.almefen.dating.api.SelfApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.account.MineDataBean;
import com.almefen.dating.contract.MineModel;
import com.almefen.dating.util.gift.DisposableSpCache;
import com.almefen.dating.util.gift.UserInfoManager;

/**
 * @description 个人中心-逻辑
 */

public class MineLogic extends BaseLogic implements MineModel {
    public static MineLogic getInstance() {
        return MineHolder.instance;
    }

    /**
     * This is instance state on the shared singleton, so the cached copy is offered once per
     * loaded instance, not once per screen.
     */
    private boolean firstLoad = true;
    @Override
    public void getMineData(BaseDataHandler<MineDataBean,?> handler) {
        if (firstLoad) {
            String cache = DisposableSpCache.getInstance().getPersonalCenterData();
            if (!NullCheckUtils.isNullOrEmpty(cache)) {
                // With a non-empty cache, handler can receive onSuccess twice: first with this
                // parsed copy, then again if the request below succeeds.
                handler.onSuccess(Json.fromJson(cache, MineDataBean.class));
            }
            // Cleared even when no cache was found, so later calls go straight to the network.
            firstLoad = false;
        }
        SelfApi.getMineData(new DataResultCallback<MineDataBean>(handler, "个人中心数据获取失败") {
            @Override
            public void onSuccess(MineDataBean data) {
                super.onSuccess(data);
                DisposableSpCache.getInstance().savePersonalCenterData(data);
                // Balances come from the fresh response's user data, so they follow the server
                // after every successful load.
                UserInfoManager.getInstance().setGoldCoinBalance(data.getUserData().getGold());
                UserInfoManager.getInstance().setDiamondBalance(data.getUserData().getDiamond());
            }
        });
    }

    private static class MineHolder {
        static MineLogic instance = new MineLogic();
    }
}
