/*
 * Fetches a page of visitor users for the current user from SelfApi through one shared
 * VisitorLogic instance.
 */
package com.almefen.dating.logic.home;

import com.almefen.dating.api.SelfApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.user.VisitorUserBean;
import com.almefen.dating.contract.VisitorModel;

import java.util.List;

/**
 * @description 访客-逻辑
 */

public class VisitorLogic extends BaseLogic implements VisitorModel {
    public static VisitorLogic getInstance() {
        return VisitorHolder.instance;
    }

    @Override
    public void getVisitorList(int count, int page, BaseDataHandler<List<VisitorUserBean>,?> handler) {
        // count comes before page here, unlike the pageNum, pageSize order used elsewhere. The
        // user id is supplied by getMyUserId from BaseLogic.
        SelfApi.getVisitorList(count, page, getMyUserId(), new DataResultCallback<List<VisitorUserBean>>(handler, "数据获取失败") {});
    }

    private static class VisitorHolder {
        static VisitorLogic instance = new VisitorLogic();
    }
}
