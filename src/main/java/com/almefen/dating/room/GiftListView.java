/*
 * Echoes back the gift id and its new hidden state.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BaseView;

public interface GiftListView extends BaseView<GiftListPresenter> {

    void showGiftHidden(int giftId, boolean hidden);
}
