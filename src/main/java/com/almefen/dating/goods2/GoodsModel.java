/*
 * Declares the paged goods query, filtered by EGoodsType, which delivers a List of GoodsItemBean
 * through the handler.
 */
package com.almefen.dating.goods2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.goods.GoodsItemBean;
import com.almefen.dating.enumeration.goods.EGoodsType;

import java.util.List;

public interface GoodsModel extends BaseModelInterface {
    void getGoodsList(int page, int pageSize, EGoodsType goodsType, BaseDataHandler<List<GoodsItemBean>, ?> dataHandler);
}
