/*
 * Reads a skill for display: its detail and one page of its comments. Both are looked up by skill
 * id and certify id through CertifySkillApi, and the results go to the caller's handler.
 */
package com.almefen.dating.skillorder;

import com.almefen.dating.api.CertifySkillApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.skill.SkillCommentBean;
import com.almefen.dating.bean.skill.SkillDetailBean;
import com.almefen.dating.contract.skill.SkillDetailModel;

/**
 * Has no instance fields, so the one shared instance keeps no state between calls.
 */
public class SkillLogic extends BaseLogic implements SkillDetailModel {

    private static class SkillLogicHolder {
        static SkillLogic INSTANCE = new SkillLogic();
    }

    public static SkillLogic getInstance() {
        return SkillLogicHolder.INSTANCE;
    }

    @Override
    public void loadSkillDetail(String skillId, int certifyId, BaseDataHandler<SkillDetailBean, ?> dataHandler) {
        // certifyId becomes getSkillDetail's second argument. SkillApplyLogic.loadSkillForEdit
        // uses the same call.
        CertifySkillApi.getSkillDetail(skillId, certifyId, new DataResultCallback<SkillDetailBean>(dataHandler, "数据获取失败") {});
    }

    @Override
    public void loadSkillComments(String skillId, int certifyId, int page, int count, BaseDataHandler<SkillCommentBean, ?> dataHandler) {
        // Callers pass skillId, certifyId, page, count in this order; the API takes skillId,
        // certifyId, count, page.
        CertifySkillApi.getSkillComments(skillId, certifyId, count, page, new DataResultCallback<SkillCommentBean>(dataHandler, "评论获取失败") {});
    }
}
