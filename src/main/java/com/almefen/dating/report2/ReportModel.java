package com.almefen.dating.report2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.ReportTypeBean;
import com.almefen.dating.enumeration.EReportCategory;

import java.util.List;

public interface ReportModel extends BaseModelInterface {

    void loadReportTypes(BaseDataHandler<List<ReportTypeBean>,?> handleModel);

    /**
     * reportType is a short; Java method calls will not narrow an int, so cast explicitly.
     */
    void submitReport(String mediaKeys, String reportDetail, short reportType, EReportCategory category, String targetId, BaseDataHandler<Object,?> handleModel);
}
