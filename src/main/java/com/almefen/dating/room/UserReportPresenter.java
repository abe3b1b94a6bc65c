package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;

public interface UserReportPresenter extends BasePresenter {


    /**
     * A report is submitted with only the user id.
     */
    void submitUserReport(String userId);
}
