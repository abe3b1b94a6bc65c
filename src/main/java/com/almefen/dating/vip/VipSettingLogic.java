/*
 * Sends one VIP preference switch to the server through VipApi, reporting failures with "设置失败".
 */
package com.almefen.dating.vip;

import com.almefen.dating.api.VipApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.vip2.VipActionModel;

/**
 * 会员偏好设置提交逻辑
 */
public class VipSettingLogic extends BaseLogic implements VipActionModel {

    public static VipSettingLogic getInstance() {
        return VipSettingLogicHolder.INSTANCE;
    }

    @Override
    public void submitVipAction(String typeDataStr, boolean state, BaseDataHandler<Object, ?> dataHandler) {
        // The boolean is sent as a number, 1 for true and 0 for false, and typeDataStr is passed
        // through unchanged.
        VipApi.switchVip(typeDataStr, state ? 1 : 0, new DataResultCallback<Object>(dataHandler, "设置失败") {
        });
    }

    static class VipSettingLogicHolder {
        static VipSettingLogic INSTANCE = new VipSettingLogic();
    }
}
