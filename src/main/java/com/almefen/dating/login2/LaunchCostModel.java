package com.almefen.dating.login2;

import android.util.Pair;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.calling.CostQueryBean;
import com.almefen.dating.enumeration.ELaunchPage;

public interface LaunchCostModel extends BaseModelInterface{

    /**
     * The result pairs a launch page with its cost; CaptchaModel.loginWithCaptcha delivers the same
     * shape.
     */
    void loginWithPassword(String phone, String password,BaseDataHandler<Pair<ELaunchPage, CostQueryBean>,?> handle);

    void resetPassword(String phone, String captcha, String password,BaseDataHandler<Object,?> handle);

}
