/*
 * Implements GuardianModel by mapping each call onto GuardianApi: the rules, the hide switch, the
 * guardian message for a user, and paged guardian users. Arguments are converted where the API
 * needs numbers, and each callback wraps the caller's dataHandler with a fixed failure text.
 */
package com.almefen.dating.guardian;

import com.almefen.dating.api.GuardianApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.BasePageBean;
import com.almefen.dating.bean.guardian.GuardianMsgBean;
import com.almefen.dating.bean.guardian.GuardianRuleBean;
import com.almefen.dating.bean.guardian.GuardianUserBean;
import com.almefen.dating.enumeration.EGuardianType;

public class GuardianLogic extends BaseLogic implements GuardianModel {

    /**
     * Returns the shared instance, which the private holder builds once on first use.
     */
    public static GuardianLogic getInstance() {
        return GuardianLogicHolder.instance;
    }

    static private class GuardianLogicHolder {
        static GuardianLogic instance = new GuardianLogic();
    }

    @Override
    public void getGuardianRule(BaseDataHandler<GuardianRuleBean, ?> dataHandler) {
        GuardianApi.getGuardianRules(new DataResultCallback<GuardianRuleBean>(dataHandler, "数据获取失败") {
        });
    }

    @Override
    public void switchGuardian(boolean state, String userId, BaseDataHandler<Object, ?> dataHandler) {
        // The boolean is sent as a number: true becomes 1 and false becomes 0.
        GuardianApi.hideGuardian(state ? 1 : 0, userId, new DataResultCallback<Object>(dataHandler, "操作失败") {
        });
    }

    @Override
    public void getGuardianMsg(String userId, BaseDataHandler<GuardianMsgBean, ?> dataHandler) {
        GuardianApi.getGuardianIndex(userId, new DataResultCallback<GuardianMsgBean>(dataHandler, "数据获取失败") {
        });
    }

    @Override
    public void getGuardianUsers(EGuardianType guardianType, String pageId, BaseDataHandler<BasePageBean<GuardianUserBean>, ?> dataHandler) {
        // ordinal() follows the declaration order in EGuardianType, so reordering or inserting
        // constants changes the value sent; pageId is passed through unchanged for paging.
        GuardianApi.getGuardianList(guardianType.ordinal(), pageId, new DataResultCallback<BasePageBean<GuardianUserBean>>(dataHandler, "数据获取失败") {
        });
    }

}
