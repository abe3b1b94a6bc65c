package com.almefen.dating.room;

import com.almefen.dating.base.BaseView;

public interface GiftListView extends BaseView<GiftListPresenter> {

    /**
     * Reports a count and an isLast flag rather than gift beans.
     */
    void showGiftList(int giftNum, boolean isLast);
}
