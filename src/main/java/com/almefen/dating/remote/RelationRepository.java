/*
 * Follow, block and list operations on other users, each forwarded to one UserApi call with the
 * handler wrapped in a DataResultCallback and an action-specific failure message. The four paged
 * list queries share one message and return List<RelationUserBean>. queryRelations is the
 * exception: it answers from TestDataUtils without any request.
 */
package com.almefen.dating.remote;

import com.almefen.dating.api.UserApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.user.RelationUserBean;
import com.almefen.dating.contract.user.RelationModel;
import com.almefen.dating.util.TestDataUtils;

import java.util.List;

public class RelationRepository extends BaseLogic implements RelationModel {

    public static RelationRepository getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        static RelationRepository INSTANCE = new RelationRepository();
    }

    @Override
    public void unfollowUser(String userId, BaseDataHandler handler) {
        UserApi.unfollow(userId, new DataResultCallback<Object>(handler, "取消关注失败") {
        });
    }

    @Override
    public void blockUser(String userId, BaseDataHandler handler) {
        // Blocking goes through addToBlacklist; unblockUser reverses it with removeFromBlacklist.
        UserApi.addToBlacklist(userId, new DataResultCallback<Object>(handler, "拉黑失败") {
        });
    }

    @Override
    public void queryRelations(BaseDataHandler<List<RelationUserBean>, ?> handler) {
        // Calls onSuccess synchronously, before this method returns, with a sample list from
        // TestDataUtils; this method has no failure path.
        handler.onSuccess(TestDataUtils.createSampleRelationUsers());
    }

    @Override
    public void unblockUser(String userId, BaseDataHandler handler) {
        UserApi.removeFromBlacklist(userId, new DataResultCallback<Object>(handler, "取消拉黑失败") {
        });
    }

    @Override
    public void queryFans(int count, int page, BaseDataHandler<List<RelationUserBean>, ?> handler) {
        // getFans takes count before page, matching this method's parameters.
        UserApi.getFans(count, page, new DataResultCallback<List<RelationUserBean>>(handler, "获取列表失败") {
        });
    }

    @Override
    public void queryContacts(int count, int page, final BaseDataHandler<List<RelationUserBean>, ?> handler) {
        UserApi.getContacts(count, page, new DataResultCallback<List<RelationUserBean>>(handler, "获取列表失败") {
        });
    }

    @Override
    public void queryBlacklist(int count, int page, final BaseDataHandler<List<RelationUserBean>, ?> handler) {
        // getBlacklist is called with page first and count second, the reverse of this method's
        // parameter order and of the other list calls.
        UserApi.getBlacklist(page, count, new DataResultCallback<List<RelationUserBean>>(handler, "获取列表失败") {
        });
    }

    @Override
    public void queryFollowings(int count, int page, final BaseDataHandler<List<RelationUserBean>, ?> handler) {
        UserApi.getFollowings(count, page, new DataResultCallback<List<RelationUserBean>>(handler, "获取列表失败") {
        });
    }

    @Override
    public void followUser(String userId, BaseDataHandler handler) {
        UserApi.follow(userId, new DataResultCallback<Object>(handler, "关注失败") {
        });
    }
}
