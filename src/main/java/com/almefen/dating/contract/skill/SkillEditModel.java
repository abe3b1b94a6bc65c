/*
 * Declares model calls that load a skill for editing, load the labels of an int type, and save the
 * skill's settings.
 */
package com.almefen.dating.contract.skill;

import com.ralnonor.base.bean.LabelItemBean;
import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.skill.SkillDetailBean;

import java.util.List;

public interface SkillEditModel extends BaseModelInterface {

    /**
     * certifyId comes before skillId here, the reverse of SkillDetailModel.
     */
    void loadSkillForEdit(int certifyId, String skillId, BaseDataHandler<SkillDetailBean, ?> handler);

    void loadSkillLabelList(int type, BaseDataHandler<List<LabelItemBean>, ?> handler);

    /**
     * Every setting is a separate argument, several of them ints, so a swap compiles silently; the
     * handler yields Object.
     */
    void saveSkillSettings(int certifyId, String skillId, int switchOn, int gameLevel, String gameCover, int price, String voice, int voiceLength, String intro, List<String> tags,
                           BaseDataHandler<Object, ?> handler);

}
