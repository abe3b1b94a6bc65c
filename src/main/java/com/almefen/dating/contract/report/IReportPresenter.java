package com.almefen.dating.contract.report;

import com.almefen.dating.contract.upload.MediaUploadPreviewPresenter;
import com.almefen.dating.report2.ReportPresenter;

/**
 * Presenter of the report screen: the report calls and the uploads of its pictures and videos.
 */
public interface IReportPresenter extends ReportPresenter, MediaUploadPreviewPresenter {
}
