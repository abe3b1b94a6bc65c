package com.almefen.dating.phone;

import com.almefen.dating.base.BaseView;

/**
 * Declares only pending and done states and no failure callback.
 */
public interface PhoneVerifyView extends BaseView<PhoneVerifyPresenter> {

    void showPasswordSet();

    void showPasswordChanged();

}
