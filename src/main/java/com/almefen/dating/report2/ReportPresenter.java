/*
 * Presenter actions for loading report types and sending a report; sendReport takes submitReport's
 * arguments in the same order without the handler.
 */
package com.almefen.dating.report2;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.enumeration.EReportCategory;

public interface ReportPresenter extends BasePresenter {

    void sendReport(String mediaKeys,String reportDetail, short reportType, EReportCategory category, String targetId);

    void loadReportTypes();
}
