/*
 * Declares relation list queries and the follow and block actions. The four paged queries take
 * count before page, the reverse of the page-then-size order of the gift queries, and every list
 * query delivers a List of RelationUserBean. Follow, unfollow, block and unblock take a raw
 * BaseDataHandler, so their result type goes unchecked.
 */
package com.almefen.dating.contract.user;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.user.RelationUserBean;

import java.util.List;

public interface RelationModel extends BaseModelInterface {
    /**
     * Unpaged, unlike the fan, contact, blacklist and following queries below.
     */
    void queryRelations(BaseDataHandler<List<RelationUserBean>, ?> handler);

    /** 移除黑名单 */
    void unblockUser(String userId, BaseDataHandler handler);

    void queryFans(int count, int page, BaseDataHandler<List<RelationUserBean>, ?> handler);

    void queryContacts(int count, int page, BaseDataHandler<List<RelationUserBean>, ?> handler);

    void queryBlacklist(int count, int page, BaseDataHandler<List<RelationUserBean>, ?> handler);

    void queryFollowings(int count, int page, BaseDataHandler<List<RelationUserBean>, ?> handler);

    /** 取消关注 */
    void unfollowUser(String userId, BaseDataHandler handler);

    /** 关注用户 */
    void followUser(String userId, BaseDataHandler handler);

    /** 加入黑名单 */
    void blockUser(String userId, BaseDataHandler handler);
}
