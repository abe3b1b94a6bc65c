/*
 * Declares the model call that changes the password; the current password comes before the new
 * one.
 */
package com.almefen.dating.phone;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;

public interface PhoneVerifyModel extends BaseModelInterface {

    void changePassword(String password, String newPassword, BaseDataHandler<Object, ?> handler);

}
