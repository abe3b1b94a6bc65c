package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;

public interface SkillStatusModel extends BaseModelInterface {

    /**
     * desc comes before evidences. Both are Strings, so a swap compiles silently.
     */
    void reportOrder(String orderId, int type, String desc, String evidences, BaseDataHandler<Object, ?> handler);

}
