package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.skill.SkillCommentBean;
import com.almefen.dating.bean.skill.SkillDetailBean;

/**
 * Detail and comments each have their own empty callback.
 */
public interface SkillDetailView extends BaseView<ISkillDetailPresenter> {

    void showSkillComment(SkillCommentBean skillComment);

    void showFollowed();

    void showCommentsEmpty();

    void showSkillDetail(SkillDetailBean skillDetail);

}
