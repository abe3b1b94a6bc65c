/*
 * Loads the list of certification categories through CertifySkillApi and hands it to the handler,
 * turning a missing list into an empty one so that a success handler never receives null.
 */
package com.almefen.dating.certify;

import com.almefen.dating.api.CertifySkillApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.certify.CertificationCategoryBean;
import com.almefen.dating.certify2.CertifyCategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证分类数据获取逻辑
 */
public class SkillCategoryLogic extends BaseLogic implements CertifyCategoryModel {

    public static SkillCategoryLogic getInstance() {
        return SkillCategoryLogicHolder.INSTANCE;
    }

    @Override
    public void loadCertifyCategories(BaseDataHandler<List<CertificationCategoryBean>, ?> handler) {
        CertifySkillApi.listCertifications(new DataResultCallback<List<CertificationCategoryBean>>(handler, "获取技能列表失败") {
            @Override
            public void onSuccess(List<CertificationCategoryBean> data) {
                // A null body on success becomes a new empty ArrayList; an empty list from the
                // server passes through as it is.
                if (data == null) {
                    data = new ArrayList<>();
                }
                // The handler is called directly with the checked list, not through the base
                // callback's onSuccess.
                handler.onSuccess(data);
            }
        });
    }

    private static class SkillCategoryLogicHolder {
        static SkillCategoryLogic INSTANCE = new SkillCategoryLogic();
    }
}
