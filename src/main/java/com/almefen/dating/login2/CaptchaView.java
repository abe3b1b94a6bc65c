/*
 * Screen callbacks for captcha results: a launch page with its cost after login, a long value on
 * sending, and a verification notice.
 */
package com.almefen.dating.login2;

import android.util.Pair;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.calling.CostQueryBean;
import com.almefen.dating.enumeration.ELaunchPage;

public interface CaptchaView extends BaseView<CaptchaPresenter>{

    void showLaunchPageCost(Pair<ELaunchPage, CostQueryBean> page);

    void showCaptchaSent(long sentTime);

    void showCaptchaVerified();
}
