/*
 * Declares the view callback that receives the MineDataBean the model delivers.
 */
package com.almefen.dating.contract;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.account.MineDataBean;

public interface MineView extends BaseView<MinePresenter> {
    void showMineData(MineDataBean mineDataBean);
}
