/*
 * Presenter for a goods list screen that takes its model from ModelFactory, requests one page of
 * goods of a given type, and on success passes the list unchanged to the view's showGoodsList.
 */
package com.almefen.dating.page.goods;

import com.almefen.dating.goods2.GoodsModel;
import com.almefen.dating.goods2.GoodsView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.goods.GoodsItemBean;
import com.almefen.dating.enumeration.goods.EGoodsType;

import java.util.List;

/**
 * The implemented interface is written fully qualified because it shares the simple name
 * GoodsPresenter with this class.
 */
public class GoodsPresenter extends BasePresenterImpl<GoodsView, GoodsModel> implements com.almefen.dating.goods2.GoodsPresenter {

    public GoodsPresenter(GoodsView view) {
        super(view);

        model = ModelFactory.getGoodsInterface();
    }

    /**
     * 获取商品列表
     */
    @Override
    public void getGoodsList(int pageIndex, int pageSize, EGoodsType type) {
        model.getGoodsList(pageIndex, pageSize, type, new BaseDataHandler<List<GoodsItemBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<GoodsItemBean> data) {
                view.showGoodsList(data);
            }
        });
    }
}
