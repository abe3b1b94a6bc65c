/*
 * Loads a call's result and, when needed, the tags a user can rate it with, and sends the chosen
 * tag ids back through saveCallingTags. loadCallingResult chains two requests: the call channel
 * result comes first, and its needComment flag decides whether the comment tag list is fetched at
 * all. One shared instance is created lazily by the nested holder class.
 */
package com.almefen.dating.remote.logic;

import com.almefen.dating.api.CallingService;
import com.almefen.dating.api.DictApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.calling.CallingResultBean;
import com.almefen.dating.bean.calling.TagItemBean;
import com.almefen.dating.room.CallingTagModel;
import com.almefen.dating.enumeration.ETagListType;

import java.util.List;

/**
 * 通话结果
 */
public class CallResultLogic extends BaseLogic implements CallingTagModel {

    public static CallResultLogic getInstance() {
        return CallResultHolder.instance;
    }

    @Override
    public void saveCallingTags(String callId, String commentUserId, List<Long> tagIds, BaseDataHandler<Object, ?> handler) {
        CallingService.sendChannelComment(callId, commentUserId, tagIds, new DataResultCallback<Object>(handler, "操作失败") {
        });
    }

    @Override
    public void loadCallingResult(String callId, BaseDataHandler<CallingResultBean, ?> dataHandler, BaseDataHandler<List<TagItemBean>, ?> tagHandler) {
        CallingService.getCallingChannel(callId, new DataResultCallback<CallingResultBean>(dataHandler, "通话结果获取失败") {
            @Override
            public void onSuccess(CallingResultBean bean) {
                // The call result reaches dataHandler before any tag request starts, so it can be
                // shown while the tags are still loading.
                super.onSuccess(bean);
                if (bean.isNeedComment()) {
                    DictApi.getTagItems(ETagListType.COMMENT.getGroupName(), new DataResultCallback<List<TagItemBean>>(tagHandler, "评价列表获取失败") {
                    });
                } else {
                    // No comment is needed, so tagHandler still gets a success, with null standing
                    // for no tags.
                    tagHandler.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                // When the call result fails, the tag list is never requested, so tagHandler is
                // failed here with an empty message so it does not wait.
                tagHandler.onFailed("");
            }
        });
    }

    private static class CallResultHolder {
        static CallResultLogic instance = new CallResultLogic();
    }
}
