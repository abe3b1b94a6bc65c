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
     * 隐藏或显示礼物
     *
     * @param type    礼物列表类型
     */
    @Override
    public void setGiftHidden(int giftId, EGiftListType type, boolean hidden) {
        // The response data is ignored. On success the view only gets the giftId and hidden
        // captured from this call.
        model.setGiftHidden(giftId, type, hidden, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                view.showGiftHidden(giftId, hidden);
            }
        });
    }
}
