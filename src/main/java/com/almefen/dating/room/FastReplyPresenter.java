package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;

public interface FastReplyPresenter extends BasePresenter {

    void requestFastReplies();

    /**
     * Takes the same receiver id and Long reply id as FastReplyModel.sendFastReply.
     */
    void sendFastReply(String receiverId, Long replyId);

    void finishService(String userId);
}
