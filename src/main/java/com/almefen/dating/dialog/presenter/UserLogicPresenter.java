/*
 * Sends a request to hide or show a medal and, on success, tells the view the new hidden state.
 */
package com.almefen.dating.dialog.presenter;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.room.RoomSwitchPresenter;
import com.almefen.dating.room.RoomSwitchView;
import com.almefen.dating.remote.UserActionApi;

/**
 * 用户逻辑处理Presenter实现类
 */
public class UserLogicPresenter extends BasePresenterImpl<RoomSwitchView, UserActionApi>
        implements RoomSwitchPresenter {

    public UserLogicPresenter(RoomSwitchView view) {
        super(view);
        model = ModelFactory.getUserLogicInterface();
    }

    /**
     * 隐藏或显示勋章
     *
     * @param medalId 勋章id
     * @param hidden  是否隐藏
     */
    @Override
    public void setMedalHidden(String medalId, boolean hidden) {
        model.setMedalHidden(medalId, hidden, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                // Only the hidden flag captured from the call reaches the view; neither the
                // medalId nor the response is passed, so the view gets no medal id from here.
                view.showMedalHidden(hidden);
            }
        });
    }

}
