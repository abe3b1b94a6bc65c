package com.almefen.dating.room;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.im.FastReply;

import java.util.List;

public interface FastReplyView extends BaseView<FastReplyPresenter> {

    void showFastReplies(List<FastReply> fastReplies);

    /**
     * Finishing the service reports through its own callback, separate from the list display.
     */
    void showServiceFinished();

    void showFastReplySent();
}
