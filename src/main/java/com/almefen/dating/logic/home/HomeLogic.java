/*
 * Backs the home screen. It fetches paged home data with an order and a filter, dismisses the
 * recommend notice locally, and switches recommendation on at the server. After a successful
 * switch, the locally held user is updated to match, so later reads see recommendOn set without a
 * refetch.
 */
package com.almefen.dating.logic.home;

import com.almefen.dating.api.HomeApi;
import com.almefen.dating.api.SelfApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.home.HomeDataBean;
import com.almefen.dating.bean.user.LoginUserBean;
import com.almefen.dating.contract.HomeModel;
import com.almefen.dating.util.gift.DisposableSpCache;
import com.almefen.dating.util.gift.UserInfoManager;

/**
 * @description 首页-逻辑
 */

public class HomeLogic extends BaseLogic implements HomeModel {
    public static HomeLogic getInstance() {
        return HomeHolder.instance;
    }

    @Override
    public void dismissRecommendNotice(BaseDataHandler<Object, ?> handler) {
        // No network call is made here: the flag is written to the local cache, and handler is
        // told of success at once with an empty string as data.
        DisposableSpCache.getInstance().enableRecommendNotice();
        handler.onSuccess("");
    }

    @Override
    public void getHomeData(String order, String filter, int pageNum, int pageSize, BaseDataHandler<HomeDataBean,?> handler) {
        HomeApi.getHomeData(order, filter, pageNum, pageSize, new DataResultCallback<HomeDataBean>(handler, "数据获取失败") {});
    }

    @Override
    public void turnOnRecommend(BaseDataHandler<Object,?> handler) {
        SelfApi.switchSetting("recommendOn", 1, new DataResultCallback<Object>(handler, "开启失败") {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // This runs after super.onSuccess. The cached user is read, set to recommendOn 1
                // and stored back, keeping it in step with the server setting.
                LoginUserBean userBean = UserInfoManager.getInstance().getUser();
                userBean.setRecommendOn(1);
                UserInfoManager.getInstance().setUser(userBean);
            }
        });
    }

    private static class HomeHolder {
        static HomeLogic instance = new HomeLogic();
    }
}
