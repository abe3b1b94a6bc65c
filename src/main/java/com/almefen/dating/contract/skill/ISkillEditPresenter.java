package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BasePresenter;

import java.util.List;

public interface ISkillEditPresenter extends com.almefen.dating.contract.upload.MediaUploadPreviewPresenter {

    void requestSkillForEdit(int certifyId);

    void requestSkillLabels(int certifyId);

    void saveSkill(int skillId, String data, int userId, int status, String json, int profit, String label,
                   int bindStatus, String platform, List<String> bitmap);

}
