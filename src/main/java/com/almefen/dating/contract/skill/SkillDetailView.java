/*
 * Declares view callbacks for skill detail, a comment page and the follow state; its presenter
 * type is ISkillDetailPresenter.
 */
package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.skill.SkillCommentBean;
import com.almefen.dating.bean.skill.SkillDetailBean;

public interface SkillDetailView extends BaseView<ISkillDetailPresenter> {

    void showSkillComment(SkillCommentBean skillComment);

    void showFollowed();

    void showUnfollowed();

    void showSkillDetail(SkillDetailBean skillDetail);

}
