package com.almefen.dating.room;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.im.FastReply;

import java.util.List;

public interface FastReplyModel extends BaseModelInterface {

    void loadFastReplies(BaseDataHandler<List<FastReply>, ?> handler);

    /**
     * The id is a boxed Long and can be null, while finishService takes the user id as a String.
     */
    void sendFastReply(String receiverId, Long replyId, BaseDataHandler<Object, ?> handler);

    void finishService(String userId, BaseDataHandler<Object, ?> handler);
}
