package com.almefen.dating.phone;

import com.almefen.dating.base.BasePresenter;

public interface PhoneVerifyPresenter extends BasePresenter {

    void initPassword(String password);

    /**
     * The old password comes before the new one.
     */
    void changePassword(String oldPassword, String newPassword);

}
