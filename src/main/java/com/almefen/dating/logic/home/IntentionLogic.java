/*
 * Drives the wish wall: paged list fetches, sending and cancelling a wish by id, and refreshing a
 * single entry. Most requests go to IntentionApi with a callback bound to the caller's handler and
 * a failure message. The headline refresh builds its own callback so it can hand back only the top
 * item.
 */
package com.almefen.dating.logic.home;

import com.almefen.dating.api.IntentionApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.intention.IntentionBean;
import com.almefen.dating.bean.intention.IntentionListBean;
import com.almefen.dating.contract.IntentionModel;

/**
 * @description 心意墙-逻辑
 */

public class IntentionLogic extends BaseLogic implements IntentionModel {
    public static IntentionLogic getInstance() {
        return IntentionHolder.instance;
    }

    @Override
    public void getIntentionList(int pageNum, int pageSize, BaseDataHandler<IntentionListBean, ?> handler) {
        IntentionApi.getIntentionList(pageNum, pageSize, new DataResultCallback<IntentionListBean>(handler, "获取心意墙数据失败") {});
    }

    @Override
    public void cancelWish(long wishId, BaseDataHandler<Object,?> handler) {
        // cancelWish and sendWish take the same wishId and differ only in endpoint and failure
        // text.
        IntentionApi.cancelWish(wishId, new DataResultCallback<Object>(handler, "取消点赞失败") {});
    }

    @Override
    public void sendWish(long wishId, BaseDataHandler<Object,?> handler) {
        IntentionApi.wish(wishId, new DataResultCallback<Object>(handler, "点赞失败") {});
    }

    @Override
    public void refreshIntention(boolean isHeadline, long wishId, BaseDataHandler<IntentionBean, ?> handler) {
        // With isHeadline, page 0 is fetched with size 1 and only its top item is passed on, and
        // wishId is ignored. Without it, that single wish is fetched by wishId.
        if (isHeadline) {
            // This callback is built without handler, so the overrides below pass each outcome to
            // handler themselves.
            IntentionApi.getIntentionList(0,1, new DataResultCallback<IntentionListBean>(){
                @Override
                public void onSuccess(IntentionListBean data) {
                    super.onSuccess(data);
                    // Passes data.getTop() instead of the whole list, matching the IntentionBean
                    // type that handler expects.
                    handler.onSuccess(data.getTop());
                }

                @Override
                public void onError(int code, Throwable error) {
                    super.onError(code, error);
                    // The failure is routed to handler through BaseLogic's errCallback, with the
                    // refresh failure text.
                    IntentionLogic.this.errCallback(error, handler, "刷新失败");
                }
            });
        }else {
            IntentionApi.getIntentionDetail(wishId, new DataResultCallback<IntentionBean>(handler, "刷新失败") {});
        }
    }

    private static class IntentionHolder {
        static IntentionLogic instance = new IntentionLogic();
    }
}
