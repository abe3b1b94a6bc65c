/*
 * Connects the favorite-rooms screen to the model from ModelFactory.getChatRoomFavoredInterface. A
 * list request ends in view.showMyRoom, and an unfavor request ends in view.showRoomUnfavored.
 * Only the success path is handled here.
 */
package com.almefen.dating.page.room;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.room.TabMyRoomBean;
import com.almefen.dating.room2.MyRoomModel;
import com.almefen.dating.room2.MyRoomPresenter;
import com.almefen.dating.room2.MyRoomView;

public class FavoriteRoomPresenterImpl extends BasePresenterImpl<MyRoomView, MyRoomModel> implements MyRoomPresenter {

    public FavoriteRoomPresenterImpl(MyRoomView view) {
        super(view);
        // Set after super so this presenter uses the favorites model.
        this.model = ModelFactory.getChatRoomFavoredInterface();
    }

    @Override
    public void requestMyRoom(int page, int pageSize) {
        model.loadMyRoom(page, pageSize, new BaseDataHandler<TabMyRoomBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(TabMyRoomBean data) {
                view.showMyRoom(data);
            }
        });
    }

    @Override
    public void unfavorRoom(String roomId) {
        model.unfavorRoom(roomId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                // Passes back the roomId from the request, not the response data, so the view
                // knows which row to remove.
                view.showRoomUnfavored(roomId);
            }
        });
    }
}
