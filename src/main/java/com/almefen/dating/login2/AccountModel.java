/*
 * Data contract for SMS code requests and password reset by phone number; both pass an Object
 * result to a BaseDataHandler.
 */
package com.almefen.dating.login2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;

public interface AccountModel extends BaseModelInterface {

    void sendSmsCode(String phone,int type,BaseDataHandler<Object,?> handleModel);

    void resetPassword(String phone,String code,String pass,BaseDataHandler<Object,?> handleModel);
}
