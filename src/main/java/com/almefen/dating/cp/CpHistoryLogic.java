/*
 * Fetches a user's couple history records through CoupleApi and passes them to the handler by way
 * of a DataResultCallback. Failures are reported with "数据获取失败".
 */
package com.almefen.dating.cp;

import com.almefen.dating.api.CoupleApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.cp.CpHistoryDataBean;
import com.almefen.dating.cp2.CpHistoryModel;

/**
 * CP 历史记录查询逻辑
 */
public class CpHistoryLogic extends BaseLogic implements CpHistoryModel {

    public static CpHistoryLogic getInstance() {
        return CpHistoryLogicHolder.INSTANCE;
    }

    @Override
    public void loadCpHistory(String userId, BaseDataHandler<CpHistoryDataBean, ?> handler) {
        // The user id is passed through as given, and the result is not changed on success.
        CoupleApi.getCoupleRecords(userId, new DataResultCallback<CpHistoryDataBean>(handler, "数据获取失败") {
        });
    }

    private static class CpHistoryLogicHolder {
        static CpHistoryLogic INSTANCE = new CpHistoryLogic();
    }
}
