package com.almefen.dating.page.home;

import com.almefen.dating.contract.HomeModel;
import com.almefen.dating.contract.HomeView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.home.HomeDataBean;

public class HomePresenter extends BasePresenterImpl<HomeView, HomeModel> implements com.almefen.dating.contract.HomePresenter {

    public HomePresenter(HomeView view) {
        super(view);
        model = ModelFactory.getHomeInterface();
    }

    @Override
    public void getHomeData(String order, String filters, int page, int count) {
        // Filters are sent as the JSON string built by the fragment. Only success reaches the
        // view.
        model.getHomeData(order, filters, page, count, new BaseDataHandler<HomeDataBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(HomeDataBean data) {
                view.showHomeData(data);
            }
        });
    }

    @Override
    public void dismissRecommendNotice() {
        // This is reached from the notice's negative button. Success calls
        // onRecommendNoticeClosed(false), which removes the notice without a toast.
        model.dismissRecommendNotice(new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object result) {
                view.onRecommendNoticeClosed(false);
            }
        });
    }

    @Override
    public void turnOnRecommend() {
        // This is reached from the notice's positive button. Success calls
        // onRecommendNoticeClosed(true), which shows a toast and removes the notice.
        model.turnOnRecommend(new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object result) {
                view.onRecommendNoticeClosed(true);
            }
        });
    }
}
