/*
 * Its only callback reports that the room dress was saved, with no data.
 */
package com.almefen.dating.cp2;

import com.almefen.dating.base.BaseView;

public interface CpView extends BaseView<CpPresenter> {

    void showCpRoomDressSaved();
}
