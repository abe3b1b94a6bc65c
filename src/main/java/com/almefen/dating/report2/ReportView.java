/*
 * Shows the loaded report types and confirms a submitted report, tied to ReportPresenter through
 * BaseView.
 */
package com.almefen.dating.report2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.ReportTypeBean;

import java.util.List;

public interface ReportView extends BaseView<ReportPresenter> {
    void showReportTypes(List<ReportTypeBean> typeBeans);

    void showReportSuccess();
}
