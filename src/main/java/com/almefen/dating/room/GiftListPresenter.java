package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.enumeration.EGiftListType;

public interface GiftListPresenter extends BasePresenter {

    /**
     * isFirst is passed with the int type and list-type enum on every load.
     */
    void loadGiftList(int type, EGiftListType giftListType, boolean isFirst);
}
