/*
 * Supports editing a skill. It loads the current skill detail, loads the label tags for a certify
 * type and saves the edited settings. All three calls go to remote APIs, and their results reach
 * the caller's handler through a DataResultCallback.
 */
package com.almefen.dating.skillorder;

import com.ralnonor.base.bean.LabelItemBean;
import com.almefen.dating.api.CertifySkillApi;
import com.almefen.dating.api.DictApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.skill.SkillDetailBean;
import com.almefen.dating.contract.skill.SkillEditModel;

import java.util.List;

/**
 * Holds no fields of its own, so the shared instance carries no state between calls.
 */
public class SkillApplyLogic extends BaseLogic implements SkillEditModel {

    private static class SkillApplyLogicHolder {
        static SkillApplyLogic INSTANCE = new SkillApplyLogic();
    }

    public static SkillApplyLogic getInstance() {
        return SkillApplyLogicHolder.INSTANCE;
    }

    @Override
    public void loadSkillForEdit(int certifyId, String skillId, BaseDataHandler<SkillDetailBean, ?> dataHandler) {
        // This method takes certifyId first, but getSkillDetail takes skillId first. Keep the swap
        // when editing.
        CertifySkillApi.getSkillDetail(skillId, certifyId, new DataResultCallback<SkillDetailBean>(dataHandler, "技能详情获取失败") {});
    }

    @Override
    public void saveSkillSettings(int certifyId, String skillId, int switchOn, int gameLevel, String gameCover, int price, String voice, int voiceLength, String intro, List<String> tags, BaseDataHandler<Object, ?> dataHandler) {
        // All ten values pass through unchanged and in the same order. tags is forwarded as
        // given.
        CertifySkillApi.modifySkillDetail(certifyId, skillId, switchOn, gameLevel, gameCover, price, voice, voiceLength, intro, tags, new DataResultCallback<Object>(dataHandler, "提交失败") {});
    }

    @Override
    public void loadSkillLabelList(int type, BaseDataHandler<List<LabelItemBean>, ?> dataHandler) {
        // Same "certify_" + type key as OrderReviewLogic.loadOrderLabels, so type 1 gives
        // "certify_1"; only the failure message differs.
        DictApi.getLabelTags("certify_" + type, new DataResultCallback<List<LabelItemBean>>(dataHandler, "标签获取失败") {});
    }
}
