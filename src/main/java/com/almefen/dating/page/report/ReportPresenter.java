/*
 * Sends a report and loads the list of report types through the model obtained from ModelFactory,
 * passing each success to the ReportView: showReportSuccess after submission, and showReportTypes
 * with the loaded list.
 */
package com.almefen.dating.page.report;

import com.almefen.dating.contract.report.IReportPresenter;
import com.almefen.dating.report2.ReportModel;
import com.almefen.dating.report2.ReportView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.ReportTypeBean;
import com.almefen.dating.enumeration.EReportCategory;

import java.util.List;

public class ReportPresenter extends BasePresenterImpl<ReportView, ReportModel> implements IReportPresenter {

    public ReportPresenter(ReportView view) {
        super(view);

        this.model = ModelFactory.getReportInterface();
    }

    @Override
    public void sendReport(String mediaKeys, String reportDetail, short reportType, EReportCategory category, String targetId) {
        // mediaKeys is the single string built from npvReport's keys; only success is handled
        // here, so a failed submit gets just BaseDataHandler's own handling.
        model.submitReport(mediaKeys, reportDetail, reportType, category, targetId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object o) {
                view.showReportSuccess();
            }
        });
    }

    @Override
    public void loadReportTypes() {
        model.loadReportTypes(new BaseDataHandler<List<ReportTypeBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<ReportTypeBean> reportTypeBeans) {
                view.showReportTypes(reportTypeBeans);
            }
        });
    }
}
