/*
 * View side of verification: it shows a notice string, the loaded config bean, and the given name
 * and ID number.
 */
package com.almefen.dating.verify2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.verify.VerifyConfigBean;

public interface VerifyView extends BaseView<VerifyPresenter> {
    void showVerifyNotice(String notice);

    void showVerifyConfig(VerifyConfigBean data);

    void showVerifyMessage(String name,String idNumber);
}
