package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.enumeration.EGiftListType;

public interface GiftListPresenter extends BasePresenter {

    /**
     * hidden is the state asked for the gift with giftId.
     */
    void setGiftHidden(int giftId, EGiftListType giftListType, boolean hidden);
}
