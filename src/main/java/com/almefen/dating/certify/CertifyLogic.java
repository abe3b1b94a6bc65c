/*
 * Sends skill certification applications and reads back a certification's details through
 * CertifySkillApi. Each call wraps the caller's handler in a DataResultCallback with a failure
 * message and adds no logic of its own on success. Callers share one instance from getInstance.
 */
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

    public static CertifyLogic getInstance() {
        return CertifyLogicHolder.INSTANCE;
    }

    @Override
    public void submitCertify(int certifyId, String gameId, int gameLevel, String gameCover, String avatar, String intro, String voice, int voiceLength, BaseDataHandler<Object, ?> dataHandler) {
        // All fields go through unchanged, with no local checks.
        CertifySkillApi.applySkill(certifyId, gameId, gameLevel, gameCover, avatar, intro, voice, voiceLength, new DataResultCallback<Object>(dataHandler, "提交失败") {
        });
    }

    @Override
    public void loadCertifyDetail(int certifyId, final BaseDataHandler<CertifyDetailBean, ?> handler) {
        // The detail bean reaches the handler untouched, and a failed request is reported with
        // "数据获取失败".
        CertifySkillApi.getCertifyDetail(certifyId, new DataResultCallback<CertifyDetailBean>(handler, "数据获取失败") {
        });
    }

    private static class CertifyLogicHolder {
        /**
         * Created once, when this holder class is first initialized by getInstance.
         */
        static CertifyLogic INSTANCE = new CertifyLogic();
    }
}
