/*
 * Delivers a loaded list of conversations, or a failure described only by a message string.
 */
package com.almefen.dating.base.interfaces.im.conversation;

import com.almefen.dating.bean.im.ConversationListBean;

import java.util.List;

public interface ConversationDataCallback {
    void onSuccess(List<ConversationListBean> data);

    void onFailed(String errorMsg);
}
