/*
 * Files a report against a skill order through the older SkillOrderApi, with a report type, a
 * description and an evidence string. The handler receives an untyped Object result or the
 * callback's failure message.
 */
package com.almefen.dating.skillorder;

import com.almefen.dating.api.SkillOrderApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.contract.skill.SkillStatusModel;

public class OrderSubmitLogic extends BaseLogic implements SkillStatusModel {

    private static class OrderSubmitLogicHolder {
        static OrderSubmitLogic INSTANCE = new OrderSubmitLogic();
    }

    public static OrderSubmitLogic getInstance() {
        return OrderSubmitLogicHolder.INSTANCE;
    }

    @Override
    public void reportOrder(String orderId, int type, String desc, String evidences, BaseDataHandler<Object, ?> dataHandler) {
        // reportSkillOrder takes evidences before desc, the reverse of this method's order.
        SkillOrderApi.reportSkillOrder(orderId, type, evidences, desc, new DataResultCallback<Object>(dataHandler, "提交失败") {});
    }
}
