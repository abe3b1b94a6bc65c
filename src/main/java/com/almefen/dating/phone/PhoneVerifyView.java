package com.almefen.dating.phone;

import com.almefen.dating.base.BaseView;

/**
 * Declares only the password-set and password-changed states and no failure callback.
 */
public interface PhoneVerifyView extends BaseView<PhoneVerifyPresenter> {

    void showPasswordSet();

    void showPasswordChanged();

}
