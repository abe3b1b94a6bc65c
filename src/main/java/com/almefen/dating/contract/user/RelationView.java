/*
 * Receives relation lists as RelationUserBean items, while each action success callback gets a
 * list position and a RelationUiBean, the same pair RelationPresenter's action calls take.
 */
package com.almefen.dating.contract.user;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.medium.RelationUiBean;
import com.almefen.dating.bean.user.RelationUserBean;

import java.util.List;

public interface RelationView extends BaseView<RelationPresenter> {
    /**关注成功*/
    void showFollowed(int position, RelationUiBean relationUiBean);

    /**取关成功*/
    void showUnfollowed(int position, RelationUiBean relationUiBean);

    /**展示关系列表*/
    void showRelations(List<RelationUserBean> relationUserBeans);

    /**拉黑成功*/
    void showBlocked(int position, RelationUiBean relationUiBean);

    /**取消拉黑成功*/
    void showUnblocked(int position, RelationUiBean relationUiBean);
}
