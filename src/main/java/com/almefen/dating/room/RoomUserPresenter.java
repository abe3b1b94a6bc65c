/*
 * Loads room users by room id, page number, size and option, or loads a contact page by a string
 * page id; every other action takes one user id.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.enumeration.room.ERoomUserOption;

public interface RoomUserPresenter extends BasePresenter {

    void loadUsersByOption(String roomId, int pageNo, int pageSize, ERoomUserOption roomUserOption);

    void inviteToSeat(String userId);

    void loadContactPage(String pageId);

    void removeFromBlacklist(String userId);

    void cancelManager(String userId);

    void inviteToRoom(String userId);

    void addToBlacklist(String userId);
}
