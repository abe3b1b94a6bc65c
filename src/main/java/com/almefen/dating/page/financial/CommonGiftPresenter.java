/*
 * Fetches the common gift list for a gift view. The constructor takes its model from ModelFactory,
 * and getGiftList passes the model a handler bound to this presenter. On success the handler sends
 * the list to the view; on failure it runs the base handler's failure handling first and then
 * shows the message as a toast.
 */
package com.almefen.dating.page.financial;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.gift.GiftItemBean;
import com.almefen.dating.financial2.GiftPresenter;
import com.almefen.dating.financial2.GiftView;
import com.almefen.dating.service.GiftService;

import java.util.List;

public class CommonGiftPresenter extends BasePresenterImpl<GiftView, GiftService> implements GiftPresenter {
    public CommonGiftPresenter(GiftView view) {
        super(view);
        // getGiftList uses this model directly, so it has to be assigned before any request is
        // made.
        model = ModelFactory.getCommonGiftInterface();
    }

    @Override
    public void getGiftList() {
        model.getGiftItems(new BaseDataHandler<List<GiftItemBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<GiftItemBean> giftItemBeans) {
                view.showGiftList(giftItemBeans);
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                view.toast(message);
            }
        });
    }
}
