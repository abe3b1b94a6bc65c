/*
 * Declares model calls that load a skill's detail and one page of its comments, both keyed by a
 * String skill id together with an int certifyId.
 */
package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.skill.SkillCommentBean;
import com.almefen.dating.bean.skill.SkillDetailBean;

public interface SkillDetailModel extends BaseModelInterface {

    void loadSkillDetail(String skillId, int certifyId, BaseDataHandler<SkillDetailBean, ?> handler);

    void loadSkillComments(String skillId, int certifyId, int page, int count, BaseDataHandler<SkillCommentBean, ?> handler);

}
