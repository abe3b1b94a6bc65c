package com.almefen.dating.certify;

import com.ralnonor.base.bean.CertifyDetailBean;
import com.almefen.dating.api.CertifySkillApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.certify2.CertifyModel;

/**
 * 技能认证申请与查询逻辑
 */
public class CertifyLogic extends BaseLogic implements CertifyModel {

    /**
     * Single shared instance, created on first call through the holder class.
     */
    public static CertifyLogic getInstance() {
        return CertifyLogicHolder.INSTANCE;
    }

    @Override
    public void submitCertify(int skillId, String skillName, int skillTag, String certifyId, String imgUrl1, String imgUrl2, String introduction, int duration, BaseDataHandler<Object, ?> dataHandler) {
        // All fields go through unchanged, with no local checks. The two image URLs keep their
        // order.
        CertifySkillApi.applySkill(skillId, skillName, skillTag, certifyId, imgUrl1, imgUrl2, introduction, duration, new DataResultCallback<Object>(dataHandler, "提交失败") {
        });
    }

    @Override
    public void loadCertifyDetail(int certifyId, final BaseDataHandler<CertifyDetailBean, ?> handler) {
        // The id is an int here, while submitCertify takes certifyId as a String.
        CertifySkillApi.getCertifyDetail(certifyId, new DataResultCallback<CertifyDetailBean>(handler, "数据获取失败") {
        });
    }

    private static class CertifyLogicHolder {
        static CertifyLogic INSTANCE = new CertifyLogic();
    }
}
