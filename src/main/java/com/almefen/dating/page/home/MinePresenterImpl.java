/*
 * Fetches the "mine" tab data from the model given by ModelFactory.getTabMineInterface and passes
 * each successful result to the view's showMineData. onFailed is not overridden, so failures are
 * left to the BaseDataHandler default and the view is not told.
 */
package com.almefen.dating.page.home;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.account.MineDataBean;
import com.almefen.dating.contract.MineModel;
import com.almefen.dating.contract.MinePresenter;
import com.almefen.dating.contract.MineView;

public class MinePresenterImpl extends BasePresenterImpl<MineView, MineModel> implements MinePresenter {

    public MinePresenterImpl(MineView view) {
        super(view);
        model = ModelFactory.getTabMineInterface();
    }

    @Override
    public void getMineData() {
        model.getMineData(new BaseDataHandler<MineDataBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(MineDataBean data) {
                view.showMineData(data);
            }
        });
    }
}
