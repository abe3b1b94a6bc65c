/*
 * Screen callbacks for login: captcha fetched, password reset, and the chosen launch page paired
 * with its cost.
 */
package com.almefen.dating.login2;

import android.util.Pair;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.calling.CostQueryBean;
import com.almefen.dating.enumeration.ELaunchPage;

public interface LoginView extends BaseView<LoginPresenter>{

    void fetchCaptchaSuccess();

    void showPasswordReset();

    void showLaunchPage(Pair<ELaunchPage, CostQueryBean> page);
}
