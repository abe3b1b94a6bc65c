/*
 * Reports that the gender was saved; no data comes back.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BaseView;

public interface RoomAdminView extends BaseView<RoomAdminPresenter> {

    void showGenderSaved();
}
