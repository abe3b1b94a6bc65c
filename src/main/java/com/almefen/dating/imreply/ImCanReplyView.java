/*
 * Screen updates for reply permission and blacklist changes, tied to ImCanReplyPresenter through
 * the BaseView type parameter.
 */
package com.almefen.dating.imreply;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.im.ImCanReply;

public interface ImCanReplyView extends BaseView<ImCanReplyPresenter> {

    void setReplyEnabled(boolean isEnable);

    void showAddedToBlacklist();

    void showCanReply(ImCanReply canReply);

    void showRemovedFromBlacklist();
}
