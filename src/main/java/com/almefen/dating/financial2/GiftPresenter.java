/*
 * Declares a no-argument, void request for the gift list.
 */
package com.almefen.dating.financial2;

import com.almefen.dating.base.BasePresenter;

public interface GiftPresenter extends BasePresenter {
    void getGiftList();
}
