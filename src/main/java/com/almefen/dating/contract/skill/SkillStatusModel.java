package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;

public interface SkillStatusModel extends BaseModelInterface {

    /**
     * The forbid reason comes before the audit result. Both are Strings, so a swap compiles
     * silently.
     */
    void updateSkillStatus(String url, int status, String optionForbidReason, String optionAuditResult, BaseDataHandler<Object, ?> handler);

}
