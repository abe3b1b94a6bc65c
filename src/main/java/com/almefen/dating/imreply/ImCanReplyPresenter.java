/*
 * User actions on reply permission and the blacklist, each taking only a currentID string and
 * returning nothing.
 */
package com.almefen.dating.imreply;

import com.almefen.dating.base.BasePresenter;

public interface ImCanReplyPresenter extends BasePresenter {

    void checkReply(String currentID);

    void removeFromBlacklist(String currentID);

    void addToBlacklist(String currentID);

    void refreshImUserInfo(String currentID);
}
