/*
 * Its one request takes a password string; UserReportView answers with showPasswordSet.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;

public interface UserReportPresenter extends BasePresenter {


    /**
     * Sets the first password.
     */
    void initPassword(String password);
}
