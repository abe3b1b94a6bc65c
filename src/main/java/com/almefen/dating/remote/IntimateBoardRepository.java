/*
 * Wraps three UserApi calls: setupCp for a user id, cancelCp with no target, and getIntimateBoard
 * for a page id. Each hands the handler to a DataResultCallback with its own failure message; the
 * board query is typed to IntimateBoardBean, while the two cp calls use Object.
 */
package com.almefen.dating.remote;

import com.almefen.dating.api.UserApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.IntimateBoardBean;
import com.almefen.dating.contract.user.IntimateBoardModel;

public class IntimateBoardRepository extends BaseLogic implements IntimateBoardModel {
    public static IntimateBoardRepository getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        static IntimateBoardRepository INSTANCE = new IntimateBoardRepository();
    }

    @Override
    public void cancelCp(final BaseDataHandler<Object, ?> handler) {
        UserApi.cancelCp(new DataResultCallback<Object>(handler, "操作失败") {
        });
    }

    @Override
    public void queryIntimateBoard(String pageId, final BaseDataHandler<IntimateBoardBean, ?> handler) {
        UserApi.getIntimateBoard(pageId, new DataResultCallback<IntimateBoardBean>(handler, "数据获取失败") {
        });
    }

    @Override
    public void setupCp(String userId, final BaseDataHandler<Object, ?> handler) {
        // Uses the same failure message as cancelCp.
        UserApi.setupCp(userId, new DataResultCallback<Object>(handler, "操作失败") {
        });
    }
}
