/*
 * Loads a page of shop goods of one EGoodsType from DressApi2 for GoodsModel callers. Each
 * returned GoodsItemBean is stamped with that type before the list is passed to the base callback.
 */
package com.almefen.dating.goods;

import com.almefen.dating.api.DressApi2;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.goods.GoodsItemBean;
import com.almefen.dating.enumeration.goods.EGoodsType;
import com.almefen.dating.goods2.GoodsModel;

import java.util.List;

public class GoodsListLogic extends BaseLogic implements GoodsModel {

    public static GoodsListLogic getInstance() {
        return GoodsListLogicHolder.instance;
    }

    static class GoodsListLogicHolder {
        static GoodsListLogic instance = new GoodsListLogic();
    }

    @Override
    public void getGoodsList(int page, int count, EGoodsType type, BaseDataHandler<List<GoodsItemBean>, ?> dataHandler) {
        DressApi2.getDressList(page, count, type.getCode(), new DataResultCallback<List<GoodsItemBean>>(dataHandler, "商品信息获取失败") {
            @Override
            public void onSuccess(List<GoodsItemBean> data) {
                // Tagging runs before super.onSuccess, so the list passed on has every item set to
                // the requested type; the loop needs a non-null list.
                for (GoodsItemBean itemBean : data) {
                    itemBean.setGoodsType(type);
                }
                super.onSuccess(data);
            }
        });
    }
}
