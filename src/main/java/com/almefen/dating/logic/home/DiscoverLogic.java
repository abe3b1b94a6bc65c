/*
 * Serves paged discover data from HomeApi through one shared DiscoverLogic instance, handing the
 * outcome to the caller's handler.
 */
package com.almefen.dating.logic.home;

import com.almefen.dating.api.HomeApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.home.DiscoverDataBean;
import com.almefen.dating.contract.DiscoverModel;

/**
 * @description 发现-逻辑
 */

public class DiscoverLogic extends BaseLogic implements DiscoverModel {
    public static DiscoverLogic getInstance() {
        return DiscoverHolder.instance;
    }

    @Override
    public void getDiscoverData(int pageNum, int pageSize, BaseDataHandler<DiscoverDataBean,?> handler) {
        // The anonymous callback overrides nothing; it is given handler and a fixed failure
        // message. pageNum and pageSize pass through unchanged.
        HomeApi.getDiscover(pageNum, pageSize, new DataResultCallback<DiscoverDataBean>(handler, "数据获取失败") {});
    }

    private static class DiscoverHolder {
        static DiscoverLogic instance = new DiscoverLogic();
    }
}
