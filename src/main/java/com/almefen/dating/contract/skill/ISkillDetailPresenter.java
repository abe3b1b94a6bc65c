package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BasePresenter;

public interface ISkillDetailPresenter extends BasePresenter {

    void unfollowUser(String userId);

    void followUser(String userId);

    void requestSkillDetail(String skillId, int certifyId);

    /**
     * Carries servicePrice, which SkillDetailModel.loadSkillComments has no parameter for.
     */
    void requestSkillComments(String skillId, int skillType, int commentType, int servicePrice);

}
