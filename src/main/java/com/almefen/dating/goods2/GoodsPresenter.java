/*
 * Declares the goods list request with the same page, pageSize and EGoodsType as GoodsModel.
 */
package com.almefen.dating.goods2;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.enumeration.goods.EGoodsType;

public interface GoodsPresenter extends BasePresenter {
    void getGoodsList(int page, int pageSize, EGoodsType goodsType);
}
