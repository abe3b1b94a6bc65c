/*
 * Data contract for captcha login, sending and checking, each keyed by phone number and reporting
 * through a BaseDataHandler. Only login yields a launch page paired with its cost.
 */
package com.almefen.dating.login2;

import android.util.Pair;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.calling.CostQueryBean;
import com.almefen.dating.enumeration.ELaunchPage;
import com.almefen.dating.enumeration.common.ECaptchaType;

public interface CaptchaModel extends BaseModelInterface {

    /**
     * Same parameters and result type as LaunchCostModel.loginWithPassword.
     */
    void loginWithCaptcha(String phone, String captcha, BaseDataHandler<Pair<ELaunchPage, CostQueryBean>,?> handle);

    /**
     * Result is a Long rather than an untyped Object.
     */
    void sendCaptcha(String phone, ECaptchaType type,BaseDataHandler<Long,?> handle);

    void verifyCaptcha(String phone, String code,ECaptchaType type, BaseDataHandler<Object,?> handle);
}
