package com.almefen.dating.page.im;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.im.ImCanReply;
import com.almefen.dating.imreply.ImCanReplyModel;
import com.almefen.dating.imreply.ImCanReplyPresenter;
import com.almefen.dating.imreply.ImCanReplyView;

/**
 * Links ImCanReplyView to the chat model taken from ModelFactory.getChatInterface(). Each method
 * passes the chat id to the model, and the handlers send successful results back to the matching
 * view method. checkReply gives two answers: the model's synchronous isReplyAllowed value first,
 * then the async queryCanReply result through showCanReply. refreshImUserInfo is a pass-through
 * with no view callback.
 */
public class ImChatPresenter extends BasePresenterImpl<ImCanReplyView, ImCanReplyModel> implements ImCanReplyPresenter {

    public ImChatPresenter(ImCanReplyView view) {
        super(view);
        this.model = ModelFactory.getChatInterface();
    }

    @Override
    public void removeFromBlacklist(String chatId) {
        // On success showRemovedFromBlacklist clears the blacklist flag.
        model.removeFromBlacklist(chatId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object o) {
                view.showRemovedFromBlacklist();
            }
        });
    }

    @Override
    public void refreshImUserInfo(String chatId) {
        model.refreshImUserInfo(chatId);
    }

    @Override
    public void checkReply(String chatId) {
        // The input bar's visibility is set right away from the synchronous answer; showCanReply
        // may change it again when the query returns.
        view.setReplyEnabled(model.isReplyAllowed(chatId));
        model.queryCanReply(chatId, new BaseDataHandler<ImCanReply, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(ImCanReply imCanReply) {
                view.showCanReply(imCanReply);
            }
        });
    }

    @Override
    public void addToBlacklist(String chatId) {
        // On success showAddedToBlacklist sets the blacklist flag.
        model.addToBlacklist(chatId, new BaseDataHandler<Object, BasePresenterImpl>(this){
            @Override
            public void onSuccess(Object o) {
                view.showAddedToBlacklist();
            }
        });
    }
}
