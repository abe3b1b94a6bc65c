/*
 * Sends privilege switch changes from a VipActionView to the model from ModelFactory and tells the
 * view when one succeeds.
 */
package com.almefen.dating.page.vip;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.vip2.VipActionModel;
import com.almefen.dating.vip2.VipActionPresenter;
import com.almefen.dating.vip2.VipActionView;

/**
 * Vip特权操作Presenter
 **/
public class VipPrivilegeSwitchPresenter extends BasePresenterImpl<VipActionView, VipActionModel>
        implements VipActionPresenter {

    public VipPrivilegeSwitchPresenter(VipActionView view) {
        super(view);
        model = ModelFactory.getVipPrivilegeInterface();
    }

    @Override
    public void requestVipAction(String key, boolean isOpen) {
        // Each call submits the key and open state. The result object is ignored, and success is
        // reported only through onVipActionDone.
        model.submitVipAction(key, isOpen, new BaseDataHandler<Object, BasePresenterImpl>(this) {

            @Override
            public void onSuccess(Object o) {
                view.onVipActionDone();
            }
        });
    }
}
