/*
 * Loads VIP center data for a VipView through the model from ModelFactory and passes the results
 * back: the detail goes to showVipDetail and a purchase order string to showPurchaseResult. Each
 * request wraps its callback in a BaseDataHandler tied to this presenter.
 */
package com.almefen.dating.page.vip;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.vip.VipDetailBean;
import com.almefen.dating.vip2.VipModel;
import com.almefen.dating.vip2.VipPresenter;
import com.almefen.dating.vip2.VipView;
import com.almefen.dating.enumeration.common.EChargeChannel;

/**
 * 会员中心Presenter
 **/
public class VipCenterPresenter extends BasePresenterImpl<VipView, VipModel>
        implements VipPresenter {

    public VipCenterPresenter(VipView view) {
        super(view);
        model = ModelFactory.getVipCenterInterface();
    }

    @Override
    public void requestVipDetail() {
        // Every successful load, including each reload after a payment or a resume, goes straight
        // to showVipDetail.
        model.loadVipDetail(new BaseDataHandler<VipDetailBean, BasePresenterImpl>(this) {

            @Override
            public void onSuccess(VipDetailBean bean) {
                view.showVipDetail(bean);
            }
        });
    }

    @Override
    public void requestVipInfo(long vipId) {
        // vipId is narrowed to int for checkVipState, so an id outside int range would wrap.
        model.checkVipState((int) vipId, new BaseDataHandler<Boolean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Boolean isVip) {
            }
        });
    }

    @Override
    public void requestVipPurchase(long vipId, short channel) {
        // Requests an order for vipId on the given channel code; the handler's onSuccess receives
        // it as a string.
        model.loadPurchaseOrder(vipId, channel, new BaseDataHandler<String, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(String s) {
                if (channel == EChargeChannel.WECHAT.getCode()) {
                    view.showPurchaseResult(s);
                }
            }
        });
    }
}
