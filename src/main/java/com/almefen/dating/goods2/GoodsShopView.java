package com.almefen.dating.goods2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.goods.GoodsItemBean;

import java.util.List;

/**
 * showDressChanged carries no data about the changed item.
 */
public interface GoodsShopView extends BaseView<GoodsShopPresenter> {
    void showMyGoods(List<GoodsItemBean> list);
    void showDressChanged();
}
