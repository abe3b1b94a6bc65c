package com.almefen.dating.room;

import com.almefen.dating.base.BaseView;

public interface GiftListView extends BaseView<GiftListPresenter> {

    /**
     * Reports the gift id and its new hidden state rather than gift beans.
     */
    void showGiftHidden(int giftId, boolean hidden);
}
