/*
 * Wraps two gift-related server calls behind a lazily created single instance. Each method passes
 * the caller's handler, together with a Chinese failure text, into a DataResultCallback, so the
 * API result reaches the handler without further processing.
 */
package com.almefen.dating.intention;

import com.almefen.dating.api.DictApi;
import com.almefen.dating.api.IntentionApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.intention.RandomIntentionMsgBean;
import com.almefen.dating.intention2.RandomIntentionModel;

public class IntentionGiftLogic extends BaseLogic implements RandomIntentionModel {

    /**
     * The JVM initializes this holder class only when getInstance first reads INSTANCE, so exactly
     * one instance is created, on first use.
     */
    static class SingletonHolder {
        static IntentionGiftLogic INSTANCE = new IntentionGiftLogic();
    }

    public static IntentionGiftLogic getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void loadRandomIntention(BaseDataHandler<RandomIntentionMsgBean, ?> handler) {
        // Nothing is sent first: the random text is fetched directly and goes back to the handler
        // through the callback.
        DictApi.getRandomGiftMsg(new DataResultCallback<RandomIntentionMsgBean>(handler, "文案获取失败") {
        });
    }

    @Override
    public void sendRandomIntention(String senderUid, long intentionId, String content, int giftId, int count, BaseDataHandler<Object, ?> handler) {
        // All six arguments go to the API in the order received, with no checks on count or giftId
        // here.
        IntentionApi.sendGift(senderUid, intentionId, content, giftId, count, new DataResultCallback<Object>(handler, "礼物赠送失败") {
        });
    }
}
