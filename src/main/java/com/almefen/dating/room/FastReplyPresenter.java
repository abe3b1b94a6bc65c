package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;

public interface FastReplyPresenter extends BasePresenter {

    void requestFastReplies();

    /**
     * Takes the same content and Long id as FastReplyModel.updateFastReply.
     */
    void editFastReply(String content, Long replyId);

    void removeFastReply(String replyId);
}
