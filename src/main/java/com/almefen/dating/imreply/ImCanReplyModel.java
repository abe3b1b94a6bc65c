/*
 * Data contract for reply permission and blacklisting, keyed by an account ID string; three of its
 * five calls deliver results through a BaseDataHandler.
 */
package com.almefen.dating.imreply;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.im.ImCanReply;

public interface ImCanReplyModel extends BaseModelInterface{

    void refreshImUserInfo(String accid);

    void addToBlacklist(String accid, BaseDataHandler<Object,?> handler);

    void removeFromBlacklist(String accid,BaseDataHandler<Object,?> handler);

    /**
     * Answers directly, unlike queryCanReply's handler.
     */
    boolean isReplyAllowed(String accid);

    void queryCanReply(String currentID, BaseDataHandler<ImCanReply,?> handleModel);
}
