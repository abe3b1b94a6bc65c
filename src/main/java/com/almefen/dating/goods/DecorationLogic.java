/*
 * Handles the user's own decorations for GoodsShopModel callers: changeDress switches the worn
 * item, and getMyGoods pages through owned items of one EGoodsType. getMyGoods tags each returned
 * bean with that type before the result moves on.
 */
package com.almefen.dating.goods;

import com.almefen.dating.api.DressApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.goods.GoodsItemBean;
import com.almefen.dating.enumeration.goods.EGoodsType;
import com.almefen.dating.goods2.GoodsShopModel;

import java.util.List;

public class DecorationLogic extends BaseLogic implements GoodsShopModel {

    public static DecorationLogic getInstance() {
        return DecorationLogicHolder.instance;
    }

    static class DecorationLogicHolder {
        static DecorationLogic instance = new DecorationLogic();
    }


    @Override
    public void changeDress(String dressId, BaseDataHandler<Object, ?> dataHandler) {
        // dressId is passed unchanged.
        DressApi.changeDress(dressId, new DataResultCallback<Object>(dataHandler, "装扮更换失败") {
        });
    }

    @Override
    public void getMyGoods(int page, int count, EGoodsType type, BaseDataHandler<List<GoodsItemBean>, ?> dataHandler) {
        // type is read for its code before the request, so a null type throws here; the same type
        // is kept for the success callback.
        DressApi.getMyDresses(page, count, type.getCode(), new DataResultCallback<List<GoodsItemBean>>(dataHandler, "我的装扮获取失败") {
            @Override
            public void onSuccess(List<GoodsItemBean> data) {
                for (GoodsItemBean itemBean : data) {
                    itemBean.setGoodsType(type);
                }
                // Called after tagging, so whatever super.onSuccess does sees every bean with its
                // goods type already set; an empty list passes through unchanged.
                super.onSuccess(data);
            }
        });
    }
}
