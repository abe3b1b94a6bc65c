/*
 * Displays the UserHonorDataBean that an honor load yields.
 */
package com.almefen.dating.contract.user;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.user.UserHonorDataBean;

public interface HonorView extends BaseView<HonorPresenter> {
    /**展示荣誉信息*/
    void showHonor(UserHonorDataBean userHonorDataBean);
}
