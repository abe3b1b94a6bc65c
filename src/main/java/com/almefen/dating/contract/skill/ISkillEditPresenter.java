/*
 * Declares the skill edit screen's calls; it extends the upload presenter so covers and voice
 * clips can be uploaded before saving.
 */
package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BasePresenter;

import java.util.List;

public interface ISkillEditPresenter extends com.almefen.dating.contract.upload.MediaUploadPreviewPresenter {

    void requestSkillForEdit(int certifyId);

    void requestSkillLabels(int certifyId);

    /**
     * Sends every edited value in one call, with switchOn as an int rather than a boolean.
     */
    void saveSkill(int certifyId, String skillId, int switchOn, int gameLevel, String gameCover, int price, String voice,
                   int voiceLength, String intro, List<String> tags);

}
