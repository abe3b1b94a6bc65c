package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BasePresenter;

import java.util.List;

public interface ISkillEditPresenter extends com.almefen.dating.contract.upload.MediaUploadPreviewPresenter {

    /**
     * Takes one int named platform, whereas the model load needs an int skillId and a String
     * platform.
     */
    void requestSkillForEdit(int platform);

    void requestSkillLabels(int skillId);

    void saveSkill(int skillId, String data, int userId, int status, String json, int profit, String label,
                   int bindStatus, String platform, List<String> bitmap);

}
