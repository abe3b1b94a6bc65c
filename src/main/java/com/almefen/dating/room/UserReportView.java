package com.almefen.dating.room;

import com.almefen.dating.base.BaseView;

public interface UserReportView extends BaseView<UserReportPresenter> {

    /**
     * The password was set; the callback carries no data.
     */
    void showPasswordSet();
}
