/*
 * One no-argument request for the list of room categories.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;

public interface RoomCategoryPresenter extends BasePresenter {


    void requestRoomCategories();


}
