/*
 * Drives the user home screen by turning view requests into model calls and passing successes on
 * to UserHomeView. Profile info, skills and visit recording go through the UserHomeModel held in
 * model, while follow, unfollow, block and unblock go to the relation model fetched from
 * ModelFactory on each call. Each handler is built with this presenter and overrides only
 * onSuccess, so failures are left to BaseDataHandler's own handling.
 */
package com.almefen.dating.contract.user;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.skill.UserHomeSkillBean;
import com.almefen.dating.bean.user.UserInfoBean;

import java.util.List;

/**
 * 用户主页 Presenter 实现
 */
public class UserHomePresenterImpl extends BasePresenterImpl<UserHomeView, UserHomeModel> implements UserHomePresenter {

    public UserHomePresenterImpl(UserHomeView view) {
        super(view);
        // model must be set here, since loadUserInfo, visitUser and loadUserSkills dereference it.
        this.model = ModelFactory.getUserHomeInterface();
    }

    @Override
    public void unfollowUser(String userId) {
        // On success the view field is cast to UserHomeView and the relation result object is
        // ignored.
        ModelFactory.getRelationInterface().unfollowUser(userId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override public void onSuccess(Object result) {
                ((UserHomeView) UserHomePresenterImpl.this.view).showUnfollowed();
            }
        });
    }

    @Override
    public void unblockUser(String userId) {
        ModelFactory.getRelationInterface().unblockUser(userId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override public void onSuccess(Object result) {
                ((UserHomeView) UserHomePresenterImpl.this.view).showUnblocked();
            }
        });
    }

    @Override
    public void followUser(String userId) {
        ModelFactory.getRelationInterface().followUser(userId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override public void onSuccess(Object result) {
                ((UserHomeView) UserHomePresenterImpl.this.view).showFollowed();
            }
        });
    }

    @Override
    public void blockUser(String userId) {
        ModelFactory.getRelationInterface().blockUser(userId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override public void onSuccess(Object result) {
                ((UserHomeView) UserHomePresenterImpl.this.view).showBlocked();
            }
        });
    }

    @Override
    public void loadUserInfo(String userId) {
        model.queryUserInfo(userId, new BaseDataHandler<UserInfoBean, BasePresenterImpl>(this) {
            @Override public void onSuccess(UserInfoBean data) {
                ((UserHomeView) UserHomePresenterImpl.this.view).showUserInfo(data);
            }
        });
    }

    @Override
    public void visitUser(String userId) {
        // UserHomeModel.visitUser takes no handler, so neither success nor failure reaches the
        // view.
        model.visitUser(userId);
    }

    @Override
    public void loadUserSkills(String userId) {
        model.queryUserSkills(userId, new BaseDataHandler<List<UserHomeSkillBean>, BasePresenterImpl>(this) {
            // The skill list goes to the view as received, with no null or empty check.
            @Override public void onSuccess(List<UserHomeSkillBean> data) {
                ((UserHomeView) UserHomePresenterImpl.this.view).showUserSkills(data);
            }
        });
    }
}
