package com.almefen.dating.room;

import com.almefen.dating.base.BaseView;

public interface UserReportView extends BaseView<UserReportPresenter> {

    /**
     * Submission success has a callback with no data.
     */
    void onUserReportSubmitted();
}
