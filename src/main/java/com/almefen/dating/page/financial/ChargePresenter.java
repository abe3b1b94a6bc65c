/*
 * Presenter for the charge screen: each request method calls the FinanceService model from
 * ModelFactory and passes a successful result to the ChargeView. Results come back through
 * BaseDataHandler callbacks bound to this presenter. requestChargeConfig loads gold coin data,
 * selectChargeChannel loads the config for one channel, and submitCharge creates an order. The
 * class keeps no state of its own beyond the inherited view and model.
 */
package com.almefen.dating.page.financial;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.financial.ChargeConfig;
import com.almefen.dating.bean.financial.GoldCoinDataBean;
import com.almefen.dating.enumeration.common.EChargeChannel;
import com.almefen.dating.room.ChargeView;
import com.almefen.dating.service.FinanceService;

public class ChargePresenter extends BasePresenterImpl<ChargeView, FinanceService>
 implements com.almefen.dating.room.ChargePresenter {

    public ChargePresenter(ChargeView view) {
        super(view);
        this.model = ModelFactory.getFinancialLogicInterface();
    }

    @Override
    public void requestChargeConfig() {
        model.getGoldCoinData(new BaseDataHandler<GoldCoinDataBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(GoldCoinDataBean bean) {
                view.showGoldCoins(bean);
            }
        });
    }

    @Override
    public void selectChargeChannel(EChargeChannel channel) {
        model.getChargeConfig(channel, new BaseDataHandler<ChargeConfig, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(ChargeConfig bean) {
                view.showChargeConfig(bean);
            }
        });
    }

    @Override
    public void submitCharge(int i, EChargeChannel channel) {
        // The integer argument and the channel go to createChargeOrder unchanged.
        model.createChargeOrder(i, channel, new BaseDataHandler<String, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(String bean) {
                // Only the WECHAT channel sends the returned string to the view. For any other
                // channel, a successful order makes no view call here.
                if (channel.equals(EChargeChannel.WECHAT)) {
                    view.showChargeError(bean);
                }
            }
        });
    }
}
