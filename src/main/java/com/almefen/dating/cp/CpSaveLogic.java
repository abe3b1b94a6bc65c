package com.almefen.dating.cp;

import com.almefen.dating.api.CoupleApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.cp2.CpModel;

/**
 * CP 配饰保存逻辑
 */
public class CpSaveLogic extends BaseLogic implements CpModel {

    /**
     * Single shared instance, created on first call through the holder class.
     */
    public static CpSaveLogic getInstance() {
        return CpSaveLogicHolder.INSTANCE;
    }

    @Override
    public void dressCpRoom(String coupleId, String shopId, BaseDataHandler<Object, ?> dataHandler) {
        // Saving goes through dressCouple with the couple id and the shop item id.
        CoupleApi.dressCouple(coupleId, shopId, new DataResultCallback<Object>(dataHandler, "保存失败") {
        });
    }

    private static class CpSaveLogicHolder {
        static CpSaveLogic INSTANCE = new CpSaveLogic();
    }
}
