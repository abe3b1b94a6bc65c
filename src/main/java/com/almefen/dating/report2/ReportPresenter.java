package com.almefen.dating.report2;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.enumeration.EReportCategory;

public interface ReportPresenter extends BasePresenter {

    /**
     * Same argument order as ReportModel.submitReport, minus its handler.
     */
    void sendReport(String token,String reportAccid, short reportRid, EReportCategory category, String reportType);

    void loadReportTypes();
}
