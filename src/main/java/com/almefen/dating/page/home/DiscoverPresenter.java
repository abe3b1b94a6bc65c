/*
 * Fetches discover data for the fragment. The model comes from ModelFactory when the presenter is
 * constructed. Each getDiscoverData call passes the page and count to the model with a handler,
 * and on success that handler gives the response to the view's showDiscoverData for row building.
 */
package com.almefen.dating.page.home;

import com.almefen.dating.contract.DiscoverModel;
import com.almefen.dating.contract.DiscoverView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.home.DiscoverDataBean;

public class DiscoverPresenter extends BasePresenterImpl<DiscoverView, DiscoverModel> implements com.almefen.dating.contract.DiscoverPresenter {

    public DiscoverPresenter(DiscoverView view) {
        super(view);
        model = ModelFactory.getDiscoverInterface();
    }

    @Override
    public void getDiscoverData(int page, int count) {
        model.getDiscoverData(page, count, new BaseDataHandler<DiscoverDataBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(DiscoverDataBean data) {
                view.showDiscoverData(data);
            }
        });
    }
}
