/*
 * Declares view callbacks for an order report's failure and success.
 */
package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BaseView;

public interface SkillStatusView extends BaseView<SkillStatusPresenter> {

    void showReportFailed();

    void showReportSubmitted();

}
