package com.almefen.dating.room;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.im.FastReply;

import java.util.List;

public interface FastReplyView extends BaseView<FastReplyPresenter> {

    void showFastReplies(List<FastReply> fastReplies);

    /**
     * A save reports through its own callback, separate from the list display.
     */
    void onFastReplySaved();

    void showFastReplySent();
}
