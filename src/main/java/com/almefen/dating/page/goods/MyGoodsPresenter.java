/*
 * Each public method forwards to the GoodsShopModel with a BaseDataHandler bound to this
 * presenter, overriding only onSuccess to call one view method. Failures get no view callback here
 * and are left to the handler's base behaviour.
 */
package com.almefen.dating.page.goods;

import com.almefen.dating.goods2.GoodsShopModel;
import com.almefen.dating.goods2.GoodsShopPresenter;
import com.almefen.dating.goods2.GoodsShopView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.goods.GoodsItemBean;
import com.almefen.dating.enumeration.goods.EGoodsType;

import java.util.List;

/**
 * Loads the user's own goods and changes the dress through the model from ModelFactory.
 */
public class MyGoodsPresenter extends BasePresenterImpl<GoodsShopView, GoodsShopModel> implements GoodsShopPresenter {

    public MyGoodsPresenter(GoodsShopView view) {
        super(view);

        model = ModelFactory.getMyGoodsInterface();
    }

    @Override
    public void getMyGoods(int pageIndex, int pageSize, EGoodsType type) {
        // Page index, size and type go to the model unchanged, and the resulting list reaches
        // showMyGoods as is; no paging state is kept in the presenter.
        model.getMyGoods(pageIndex, pageSize, type, new BaseDataHandler<List<GoodsItemBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<GoodsItemBean> data) {
                view.showMyGoods(data);
            }
        });
    }

    /**
     * 更换装扮
     */
    @Override
    public void changeDress(String dressId) {
        // The response body is ignored; any success calls showDressChanged.
        model.changeDress(dressId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object res) {
                view.showDressChanged();
            }
        });
    }
}
