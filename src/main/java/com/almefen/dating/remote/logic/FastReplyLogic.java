package com.almefen.dating.remote.logic;

import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.im.FastReply;
import com.almefen.dating.api.CustomerServiceApi;
import com.almefen.dating.room.FastReplyModel;

import java.util.List;

public class FastReplyLogic extends BaseLogic implements FastReplyModel {

    public static FastReplyLogic getInstance() {
        return FastReplyHolder.instance;
    }

    /**
     * 获取快速回复列表
     */
    @Override
    public void loadFastReplies(BaseDataHandler<List<FastReply>, ?> dataHandler) {
        // The whole list is loaded in one call, with no paging arguments.
        CustomerServiceApi.listFastReplies(new DataResultCallback<List<FastReply>>(dataHandler, "获取快速回复列表失败") {
        });
    }

    /**
     * 结束服务
     */
    @Override
    public void finishService(String userId, BaseDataHandler<Object, ?> dataHandler) {
        // Calls CustomerServiceApi.finishService with the given user id. The handler gets an Object result.
        CustomerServiceApi.finishService(userId, new DataResultCallback<Object>(dataHandler, "服务结束失败") {
        });
    }

    /**
     * 发送回复
     */
    @Override
    public void sendFastReply(String receiverId, Long replyId, BaseDataHandler<Object, ?> dataHandler) {
        // Sends the quick reply replyId to receiverId. The boxed id is passed on as given, even when
        // null.
        CustomerServiceApi.replyService(receiverId, replyId, new DataResultCallback<Object>(dataHandler, "发送失败") {
        });
    }

    private static class FastReplyHolder {
        static FastReplyLogic instance = new FastReplyLogic();
    }
}
