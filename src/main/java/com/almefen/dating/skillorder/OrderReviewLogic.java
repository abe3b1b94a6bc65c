/*
 * Backs order reviews. It loads the label tags a reviewer can pick from and submits a score, tag
 * ids and comment for an order. Both calls hand their results to the caller's handler through a
 * DataResultCallback, and no state is kept between calls.
 */
package com.almefen.dating.skillorder;

import com.ralnonor.base.bean.LabelItemBean;
import com.almefen.dating.api.DictApi;
import com.almefen.dating.api.SkillOrderApi2;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.order.OrderDetailBean;
import com.almefen.dating.contract.skill.OrderDetailModel;

import java.util.List;

public class OrderReviewLogic extends BaseLogic implements OrderDetailModel {

    private static class OrderReviewLogicHolder {
        static OrderReviewLogic INSTANCE = new OrderReviewLogic();
    }

    public static OrderReviewLogic getInstance() {
        return OrderReviewLogicHolder.INSTANCE;
    }

    @Override
    public void loadOrderLabels(int type, BaseDataHandler<List<LabelItemBean>, ?> dataHandler) {
        // The dictionary key is "certify_" followed by the type, so type 3 requests "certify_3".
        // SkillApplyLogic.loadSkillLabelList builds the same key.
        DictApi.getLabelTags("certify_" + type, new DataResultCallback<List<LabelItemBean>>(dataHandler, "评价标签获取失败") {});
    }

    @Override
    public void submitOrderComment(String orderId, int score, List<Integer> tagIds, String comment, BaseDataHandler<OrderDetailBean, ?> dataHandler) {
        // Goes through commentOrder, sending score, tags and comment for this order. The handler
        // receives an OrderDetailBean.
        SkillOrderApi2.commentOrder(orderId, score, tagIds, comment, new DataResultCallback<OrderDetailBean>(dataHandler, "提交失败") {});
    }
}
