package com.almefen.dating.service;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.gift.GiftItemBean;
import com.almefen.dating.bean.user.UserInfoBean;
import com.almefen.dating.enumeration.EGiftListType;

import java.util.List;

/**
 * Gift sending and gift list queries, with results reported asynchronously through the given
 * BaseDataHandler. Gift ids are long in sendGift and sendTweetGift but String in
 * sendGiftToUsers, so callers convert between the two.
 */
public interface GiftService extends BaseModelInterface {
    /**
     * 房间送礼
     *
     * @param giftId     礼物id
     * @param receiverId 接收礼物用户
     * @param count      数量
     */
    void sendGift(long giftId, String receiverId, int isPrivate, int fromPack, int count, BaseDataHandler<Object, ?> handler);

    /**
     * 个人中心送礼
     *
     * @param tweetId        动态id
     * @param giftId         礼物id
     * @param count          礼物数量
     * @param resultCallback 回调
     */
    void sendTweetGift(String tweetId, long giftId, int fromPack, int count
            , BaseDataHandler<Object, ?> resultCallback);


    /**
     * 隐藏或显示礼物
     */
    void setGiftHidden(int giftId, EGiftListType eGiftListType, boolean hidden, BaseDataHandler<Object, ?> handler);

    /**
     * 获取用户信息
     */
    void getUserInfo(String userId, BaseDataHandler<UserInfoBean, ?> handler);


    /**
     * 群发礼物
     *
     * @param receiverIdList 领取人的id
     * @param quantity       礼物数量
     * @param giftId         礼物id
     * @param isPrivate      是否隐身送礼
     */
    void sendGiftToUsers(List<String> receiverIdList, int quantity, String giftId,
                         boolean fromPack, boolean sendAll, boolean isPrivate, BaseDataHandler<Object, ?> handler);


    /**
     * 获取房间礼物列表
     */
    void getGiftItems(BaseDataHandler<List<GiftItemBean>, ?> handler);


}
