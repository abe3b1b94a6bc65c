package com.almefen.dating.intention2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.common.CommentBean;
import com.almefen.dating.bean.intention.IntentionBean;

import java.util.List;

public interface IntentionView extends BaseView<IntentionPresenter>{
    void showIntentionDetail(IntentionBean bean);

    void showIntentionUpdated(IntentionBean bean);
    void showWishCancelled();

    /**
     * Receives the deleted comment's list position, apart from the list passed to showComments.
     */
    void showCommentDeleted(int position);

    void showIntentionDeleted();

    void showWishSent();

    void showComments(List<CommentBean> commentBeans);
    void showCommentSent();
}
