package com.almefen.dating.goods2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.goods.GoodsItemBean;

import java.util.List;

/**
 * onBuySuccess carries no data about the purchased item.
 */
public interface GoodsShopView extends BaseView<GoodsShopPresenter> {
    void showShopGoods(List<GoodsItemBean> list);
    void onBuySuccess();
}
