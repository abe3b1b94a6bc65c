package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.skill.SkillCommentBean;
import com.almefen.dating.bean.skill.SkillDetailBean;

public interface SkillDetailModel extends BaseModelInterface {

    void loadSkillDetail(String skillId, int certifyId, BaseDataHandler<SkillDetailBean, ?> handler);

    /**
     * Takes a page number plus two int type codes. All four values come before the handler.
     */
    void loadSkillComments(String targetId, int currentPage, int skillType, int commentType, BaseDataHandler<SkillCommentBean, ?> handler);

}
