/*
 * Hides or shows one gift, named by int id, within a given gift list type.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.enumeration.EGiftListType;

public interface GiftListPresenter extends BasePresenter {

    void setGiftHidden(int giftId, EGiftListType giftListType, boolean hidden);
}
