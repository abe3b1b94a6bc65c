/*
 * Saves the couple room's decoration, a title and a background, through CoupleApi, using a
 * DataResultCallback that reports failures with "保存失败".
 */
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

    public static CpSaveLogic getInstance() {
        return CpSaveLogicHolder.INSTANCE;
    }

    @Override
    public void dressCpRoom(String title, String background, BaseDataHandler<Object, ?> dataHandler) {
        // Saving goes through dressCouple with the title and the background.
        CoupleApi.dressCouple(title, background, new DataResultCallback<Object>(dataHandler, "保存失败") {
        });
    }

    private static class CpSaveLogicHolder {
        /**
         * The single shared instance, created on the first getInstance call.
         */
        static CpSaveLogic INSTANCE = new CpSaveLogic();
    }
}
