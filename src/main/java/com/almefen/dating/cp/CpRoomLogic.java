/*
 * Backs the couple room with three requests through CoupleApi: the daily check-in, sending a wish
 * to a couple, and loading a user's room data. None of them changes the result on success.
 * Failures are reported with the message given to each DataResultCallback, which is "操作失败" for
 * both actions.
 */
package com.almefen.dating.cp;

import com.almefen.dating.api.CoupleApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.cp.CpRoomBean;
import com.almefen.dating.bean.cp.CpToastBean;
import com.almefen.dating.cp2.CpRoomModel;

/**
 * CP 房间数据逻辑
 */
public class CpRoomLogic extends BaseLogic implements CpRoomModel {

    public static CpRoomLogic getInstance() {
        return CpRoomLogicHolder.INSTANCE;
    }

    @Override
    public void checkIn(BaseDataHandler<CpToastBean, ?> handler) {
        // The check-in takes no arguments; the toast bean from the response goes to the handler.
        CoupleApi.checkIn(new DataResultCallback<CpToastBean>(handler, "操作失败") {
        });
    }

    @Override
    public void sendCpWish(String coupleId, BaseDataHandler<Object, ?> dataHandler) {
        // The couple id is sent as given, with no local checks.
        CoupleApi.sendCoupleWish(coupleId, new DataResultCallback<Object>(dataHandler, "操作失败") {
        });
    }

    @Override
    public void loadCpRoom(String userId, BaseDataHandler<CpRoomBean, ?> dataHandler) {
        // checkIn, sendCpWish and this method all share the same base callback pattern.
        CoupleApi.getCoupleIndex(userId, new DataResultCallback<CpRoomBean>(dataHandler, "数据获取失败") {
        });
    }

    private static class CpRoomLogicHolder {
        /**
         * The single shared instance, created when this holder class is first initialized.
         */
        static CpRoomLogic INSTANCE = new CpRoomLogic();
    }
}
