/*
 * Singleton model for reporting: it loads the list of report types and submits a report. Both
 * calls go to ReportService with a DataResultCallback and a fixed failure message. The holder
 * class at the end of the file builds the instance on the first getInstance call.
 */
package com.almefen.dating.report;

import com.almefen.dating.api.ReportService;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.ReportTypeBean;
import com.almefen.dating.enumeration.EReportCategory;
import com.almefen.dating.report2.ReportModel;

import java.util.List;

/**
 * description：举报逻辑
 */

public class ReportLogic extends BaseLogic implements ReportModel {

    public static ReportLogic getInstance() {
        return SingletonHolder.instance;
    }


    @Override
    public void loadReportTypes(BaseDataHandler<List<ReportTypeBean>, ?> baseDataHandler) {
        // Report types come back as a list of ReportTypeBean.
        ReportService.getReportTypes(new DataResultCallback<List<ReportTypeBean>>(baseDataHandler, "举报类型获取失败") {
        });
    }

    @Override
    public void submitReport(String mediaKeys, String reportDetail, short reportType, EReportCategory reportCategory, String targetId, BaseDataHandler<Object, ?> baseDataHandler) {
        // All fields go through unchanged, mediaKeys as one string; nothing here checks reportType
        // against the loaded types.
        ReportService.commitReport(mediaKeys, reportDetail, reportType, reportCategory, targetId, new DataResultCallback<Object>(baseDataHandler, "提交失败") {
        });
    }

    /**
     * Declared after its use in getInstance, which Java allows.
     */
    private static class SingletonHolder {
        static ReportLogic instance = new ReportLogic();
    }

}
