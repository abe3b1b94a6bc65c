package com.almefen.dating.remote.logic;

import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.event.TweetEvent;
import com.almefen.dating.bean.gift.GiftItemBean;
import com.almefen.dating.bean.user.UserInfoBean;
import com.almefen.dating.enumeration.EGiftListType;
import com.almefen.dating.api.RoomService;
import com.almefen.dating.api.TweetApi;
import com.almefen.dating.api.UserApi;
import com.almefen.dating.service.GiftService;
import com.almefen.dating.util.gift.GiftCacheManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 礼物
 */
public class GiftLogic extends BaseLogic implements GiftService {

    public static GiftLogic getInstance() {
        return GiftHolder.instance;
    }

    @Override
    public void sendGift(long giftId, String receiverId, int isPrivate, int fromPack, int count, BaseDataHandler<Object, ?> handler) {
        // The default gift cache is refreshed only after a successful send from the backpack.
        UserApi.sendGift(giftId, receiverId, isPrivate, fromPack, count, new DataResultCallback<Object>(handler, "送礼失败") {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (fromPack == 1) {
                    GiftCacheManager.getInstance().refreshDefault();
                }
            }
        });
    }

    @Override
    public void sendTweetGift(String momentId, long giftId, int fromPack, int number, BaseDataHandler<Object, ?> handler) {
        // On success, the default gift cache is refreshed when fromPack is 1. Then a send-gift event
        // for this moment and count goes to the default EventBus.
        TweetApi.sendTweetGift(momentId, giftId, fromPack, number, new DataResultCallback<Object>(handler, "送礼失败") {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (fromPack == 1) {
                    GiftCacheManager.getInstance().refreshDefault();
                }
                EventBus.getDefault().post(TweetEvent.genSendGiftEvent(momentId, number));
            }
        });
    }

    @Override
    public void setGiftHidden(int giftId, EGiftListType giftListType, boolean hidden, BaseDataHandler<Object, ?> handler) {
        // Only the TYPE_SEND_GIFTS list type passes true. Any other type, including null, passes
        // false, because equals is called on the constant.
        UserApi.hideGift(giftId, EGiftListType.TYPE_SEND_GIFTS.equals(giftListType), hidden, new DataResultCallback<Object>(handler, "操作失败") {
        });
    }

    @Override
    public void getUserInfo(String useId, BaseDataHandler<UserInfoBean, ?> handler) {
        UserApi.getSimpleUser(useId, new DataResultCallback<UserInfoBean>(handler, "用户信息获取失败") {
        });
    }

    @Override
    public void sendGiftToUsers(List<String> userIds, int count, String giftId, boolean fromPack, boolean sendAll, boolean isPrivate, BaseDataHandler<Object, ?> handler) {
        // Joins the ids with commas, then drops the trailing comma. ["12","34"] builds "12,34,"
        // and sends "12,34". An empty list sends "". A null list throws at the loop.
        String uIds = "";
        for (String userId : userIds) {
            uIds += userId + ",";

        }
        uIds = uIds.endsWith(",") ? uIds.substring(0, uIds.length() - 1) : uIds;

        // Booleans are sent as 1 or 0. The room id comes from getRoomId() when the request is
        // built.
        RoomService.sendGift(getRoomId(), giftId, uIds,
                fromPack ? 1 : 0, count, sendAll ? 1 : 0, isPrivate ? 1 : 0,
                new DataResultCallback<Object>(handler, "送礼失败") {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        // The default gift cache is refreshed only when the send succeeded and the
                        // gift came from the backpack.
                        if (fromPack) {
                            GiftCacheManager.getInstance().refreshDefault();
                        }
                    }
                });
    }

    @Override
    public void getGiftItems(BaseDataHandler<List<GiftItemBean>, ?> handler) {
        // Results are forwarded to the handler unchanged, in both the success and the failure
        // case.
        GiftCacheManager.getInstance().refreshGiftItems(2, new DataCallback<List<GiftItemBean>>() {
            @Override
            public void onSuccess(List<GiftItemBean> data) {
                handler.onSuccess(data);
            }

            @Override
            public void onFailed(String errorMessage) {
                handler.onFailed(errorMessage);
            }
        });
    }

    private static class GiftHolder {
        static GiftLogic instance = new GiftLogic();
    }
}
