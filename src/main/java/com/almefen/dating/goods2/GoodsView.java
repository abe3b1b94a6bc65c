/*
 * Declares the view callback that receives the goods list as GoodsItemBean items.
 */
package com.almefen.dating.goods2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.goods.GoodsItemBean;

import java.util.List;

public interface GoodsView extends BaseView<GoodsPresenter> {
    void showGoodsList(List<GoodsItemBean> list);
}
