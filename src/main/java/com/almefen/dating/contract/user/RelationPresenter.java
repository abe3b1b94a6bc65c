/*
 * Loads a relation list chosen by ERelationType with count and page, and runs block, follow and
 * their undo actions, each taking the list position and RelationUiBean that RelationView's success
 * callbacks also take.
 */
package com.almefen.dating.contract.user;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.bean.medium.RelationUiBean;
import com.almefen.dating.enumeration.ERelationType;

public interface RelationPresenter extends BasePresenter {
    /**加载关系列表*/
    void loadRelations(ERelationType relationType, int count, int page);

    /**拉黑*/
    void blockUser(int position, RelationUiBean relationUiBean);

    /**关注*/
    void followUser(int position, RelationUiBean relationUiBean);

    /**取消拉黑*/
    void unblockUser(int position, RelationUiBean relationUiBean);

    /**取消关注*/
    void unfollowUser(int position, RelationUiBean relationUiBean);
}
