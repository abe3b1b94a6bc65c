/*
 * Loads the preset quick replies, sends one of them to a receiver and ends a service session for a
 * user, each through the model, and reports success to the view. Only success is overridden here;
 * failures are left to BaseDataHandler's default handling.
 */
package com.almefen.dating.dialog.presenter;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.im.FastReply;
import com.almefen.dating.room.FastReplyModel;
import com.almefen.dating.room.FastReplyView;

import java.util.List;

public class FastReplyPresenter extends BasePresenterImpl<FastReplyView, FastReplyModel>
        implements com.almefen.dating.room.FastReplyPresenter {

    public FastReplyPresenter(FastReplyView view) {
        super(view);
        model = ModelFactory.getFastReplyInterface();
    }

    @Override
    public void requestFastReplies() {
        model.loadFastReplies(new BaseDataHandler<List<FastReply>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<FastReply> data) {
                // The loaded list goes to the view as returned, with no filtering or sorting.
                view.showFastReplies(data);
            }
        });
    }

    @Override
    public void sendFastReply(String receiverId, Long replyId) {
        // On success, showFastReplySent is reported.
        model.sendFastReply(receiverId, replyId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                view.showFastReplySent();
            }
        });
    }

    @Override
    public void finishService(String userId) {
        // On success, showServiceFinished is reported.
        model.finishService(userId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                view.showServiceFinished();
            }
        });
    }
}
