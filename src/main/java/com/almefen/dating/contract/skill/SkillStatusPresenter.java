package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BasePresenter;

public interface SkillStatusPresenter extends BasePresenter {

    /**
     * The audit result comes before the forbid reason, the reverse of
     * SkillStatusModel.updateSkillStatus.
     */
    void requestSkillStatusUpdate(String url, int status, String optionAuditResult, String optionForbidReason);

}
