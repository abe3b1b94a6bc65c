/*
 * Declares the skill detail screen's calls: loading the skill and its paged comments, and
 * following or unfollowing the skill's owner.
 */
package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BasePresenter;

public interface ISkillDetailPresenter extends BasePresenter {

    void unfollowUser(String userId);

    void followUser(String userId);

    void requestSkillDetail(String skillId, int certifyId);

    void requestSkillComments(String skillId, int certifyId, int page, int count);

}
