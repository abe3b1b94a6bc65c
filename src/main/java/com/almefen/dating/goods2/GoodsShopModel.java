/*
 * Declares a paged getMyGoods query, filtered by EGoodsType, that delivers GoodsItemBean lists,
 * and a changeDress call keyed by a String id that reports an untyped Object.
 */
package com.almefen.dating.goods2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.goods.GoodsItemBean;
import com.almefen.dating.enumeration.goods.EGoodsType;

import java.util.List;

public interface GoodsShopModel extends BaseModelInterface {
    void getMyGoods(int page, int pageSize, EGoodsType goodsType, BaseDataHandler<List<GoodsItemBean>, ?> dataHandler);
    /**
     * Changes by dress id alone; there is no quantity argument.
     */
    void changeDress(String dressId, BaseDataHandler<Object, ?> dataHandler);
}
