/*
 * Mirrors GiftModel's two paged queries as load calls taking the same arguments but no handler.
 */
package com.almefen.dating.contract.user;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.enumeration.EGiftListType;

public interface GiftPresenter extends BasePresenter {
    /**加载分类礼物列表*/
    void loadGiftsByType(int pageIndex, int pageSize, String userId, EGiftListType giftType);

    /**加载动态礼物列表*/
    void loadTweetGifts(int pageIndex, int pageSize, String tweetId);
}
