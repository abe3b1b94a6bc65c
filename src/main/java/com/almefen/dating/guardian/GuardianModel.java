/*
 * Declares the guardian operations that GuardianLogic implements: rule lookup, the hide switch, a
 * user's guardian message and paged guardian users. Each reports through a BaseDataHandler typed
 * to its result.
 */
package com.almefen.dating.guardian;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.BasePageBean;
import com.almefen.dating.bean.guardian.GuardianMsgBean;
import com.almefen.dating.bean.guardian.GuardianRuleBean;
import com.almefen.dating.bean.guardian.GuardianUserBean;
import com.almefen.dating.enumeration.EGuardianType;

/**
 * Extends BaseModelInterface, so implementations can be used wherever that base model type is
 * expected.
 */
public interface GuardianModel extends BaseModelInterface {

    /**
     * 守护规则查询
     */
    void getGuardianRule(BaseDataHandler<GuardianRuleBean, ?> dataHandler);

    /**
     * 守护隐藏
     */
    void switchGuardian(boolean state, String userId, BaseDataHandler<Object, ?> dataHandler);

    /**
     * 守护消息
     */
    void getGuardianMsg(String userId, BaseDataHandler<GuardianMsgBean, ?> dataHandler);

    /**
     * 守护用户数据，guardianType 以其序号传给接口
     */
    void getGuardianUsers(EGuardianType guardianType, String pageId, BaseDataHandler<BasePageBean<GuardianUserBean>, ?> dataHandler);
}
