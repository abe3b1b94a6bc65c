/*
 * Declares two paged gift-list queries, one keyed by a tweet id and one by a user id plus an
 * EGiftListType, each handing a GiftListBean to a BaseDataHandler.
 */
package com.almefen.dating.contract.user;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.GiftListBean;
import com.almefen.dating.enumeration.EGiftListType;

public interface GiftModel extends BaseModelInterface {
    /**查询动态礼物列表*/
    void queryTweetGifts(int pageIndex, int pageSize, String tweetId, BaseDataHandler<GiftListBean, ?> handler);

    /**查询分类礼物列表*/
    void queryGiftsByType(int pageIndex, int pageSize, String userId, EGiftListType giftType, BaseDataHandler<GiftListBean, ?> handler);
}
