/*
 * Loads the data a skill-editing screen needs and saves the edited settings. requestSkillLabels
 * and requestSkillForEdit fill the view with the label list and the current skill, and saveSkill
 * sends the full set of settings back. Each result reaches the view only through the onSuccess of
 * a handler tied to this presenter.
 */
package com.almefen.dating.page.skill;

import com.ralnonor.base.bean.LabelItemBean;
import com.almefen.dating.contract.skill.SkillEditModel;
import com.almefen.dating.contract.skill.SkillEditView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.skill.SkillDetailBean;

import java.util.List;

public class SkillEditPresenter extends BasePresenterImpl<SkillEditView, SkillEditModel> implements com.almefen.dating.contract.skill.ISkillEditPresenter {
    public SkillEditPresenter(SkillEditView view) {
        super(view);
        bind(view);
        model = ModelFactory.getSkillEditInterface();
    }

    @Override
    public void requestSkillLabels(int certifyId) {
        model.loadSkillLabelList(certifyId, new BaseDataHandler<List<LabelItemBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<LabelItemBean> labelItemBeans) {
                view.showSkillLabels(labelItemBeans);
            }
        });
    }

    @Override
    public void saveSkill(int certifyId, String skillId, int switchOn, int gameLevel, String gameCover, int price, String voice, int voiceLength, String intro, List<String> tags) {
        // All ten settings go to saveSkillSettings unchanged and in the same order, so the caller
        // supplies every field on each save. The reply body is ignored, and only showSaveSuccess
        // follows.
        model.saveSkillSettings(certifyId, skillId, switchOn, gameLevel, gameCover, price, voice, voiceLength, intro, tags, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object o) {
                view.showSaveSuccess();
            }
        });
    }

    @Override
    public void requestSkillForEdit(int certifyId) {
        // The second argument is always null here, so certifyId is the only caller value that
        // reaches loadSkillForEdit.
        model.loadSkillForEdit(certifyId, null, new BaseDataHandler<SkillDetailBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(SkillDetailBean result) {
                view.showSkillForEdit(result);
            }
        });
    }
}
