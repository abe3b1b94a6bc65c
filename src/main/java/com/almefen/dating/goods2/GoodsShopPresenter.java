/*
 * Declares the same two requests as GoodsShopModel, with matching parameters minus the handler.
 */
package com.almefen.dating.goods2;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.enumeration.goods.EGoodsType;

public interface GoodsShopPresenter extends BasePresenter {
    void getMyGoods(int page, int pageSize, EGoodsType goodsType);
    void changeDress(String dressId);
}
