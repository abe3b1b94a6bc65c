/*
 * Declares view callbacks for a saved edit, the skill loaded for editing and its label list; the
 * presenter type is ISkillEditPresenter.
 */
package com.almefen.dating.contract.skill;

import com.ralnonor.base.bean.LabelItemBean;
import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.skill.SkillDetailBean;

import java.util.List;

public interface SkillEditView extends BaseView<ISkillEditPresenter> {

    void showSaveSuccess();

    void showSkillForEdit(SkillDetailBean skillInfo);

    void showSkillLabels(List<LabelItemBean> labelList);

}
