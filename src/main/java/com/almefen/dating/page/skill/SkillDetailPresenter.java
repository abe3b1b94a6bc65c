/*
 * Loads a skill's detail and its comments for one view and lets the user follow or unfollow
 * another user. Each request method makes one model call whose handler, built with this presenter,
 * passes the result to a matching view method. Detail and comments use the bound model from
 * ModelFactory, while follow state goes through the relation model.
 */
package com.almefen.dating.page.skill;

import com.almefen.dating.contract.skill.SkillDetailModel;
import com.almefen.dating.contract.skill.SkillDetailView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.skill.SkillCommentBean;
import com.almefen.dating.bean.skill.SkillDetailBean;

public class SkillDetailPresenter extends BasePresenterImpl<SkillDetailView, SkillDetailModel> implements com.almefen.dating.contract.skill.ISkillDetailPresenter {
    public SkillDetailPresenter(SkillDetailView view) {
        super(view);
        bind(view);
        model = ModelFactory.getSkillDetailInterface();
    }

    @Override
    public void requestSkillComments(String skillId, int certifyId, int page, int count) {
        // page and count are passed to the model unchanged. Paging state is kept by the caller,
        // and each call issues one request. Repeated calls are not merged.
        model.loadSkillComments(skillId, certifyId, page, count, new BaseDataHandler<SkillCommentBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(SkillCommentBean commentBean) {
                view.showSkillComment(commentBean);
            }
        });
    }

    @Override
    public void unfollowUser(String userId) {
        // The relation model is fetched from ModelFactory on each call rather than stored. The raw
        // BaseDataHandler ignores the payload, so the view only learns that the change succeeded.
        ModelFactory.getRelationInterface().unfollowUser(userId, new BaseDataHandler(this) {
            @Override
            public void onSuccess(Object o) {
                view.showUnfollowed();
            }
        });
    }

    @Override
    public void followUser(String userId) {
        // This mirrors unfollowUser and calls showFollowed on success. Neither method checks the
        // current follow state first, so repeated taps send repeated requests.
        ModelFactory.getRelationInterface().followUser(userId, new BaseDataHandler(this) {
            @Override
            public void onSuccess(Object o) {
                view.showFollowed();
            }
        });
    }

    @Override
    public void requestSkillDetail(String skillId, int certifyId) {
        model.loadSkillDetail(skillId, certifyId, new BaseDataHandler<SkillDetailBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(SkillDetailBean skillDetailBean) {
                view.showSkillDetail(skillDetailBean);
            }
        });
    }
}
