package com.almefen.dating.dialog.presenter;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.room.GiftListPresenter;
import com.almefen.dating.room.GiftListView;
import com.almefen.dating.enumeration.EGiftListType;
import com.almefen.dating.service.GiftService;

/**
 * 礼物逻辑处理Presenter实现类
 */
public class CommonGiftPresenter extends BasePresenterImpl<GiftListView, GiftService> implements GiftListPresenter {

    /**
     * The view is only passed to the base constructor and is not bound here. The model comes from
     * ModelFactory.
     */
    public CommonGiftPresenter(GiftListView view) {
        super(view);
        model = ModelFactory.getCommonGiftInterface();
    }

    /**
     * 加载礼物列表
     *
     * @param type    礼物列表类型
     */
    @Override
    public void loadGiftList(int tabId, EGiftListType type, boolean isDemon) {
        // The response data is ignored. On success the view only gets the tabId and isDemon
        // captured from this call.
        model.setGiftHidden(tabId, type, isDemon, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                view.showGiftList(tabId, isDemon);
            }
        });
    }
}
