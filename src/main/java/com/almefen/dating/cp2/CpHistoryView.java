/*
 * Bound to CpHistoryPresenter; receives the whole history as one bean.
 */
package com.almefen.dating.cp2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.cp.CpHistoryDataBean;

public interface CpHistoryView extends BaseView<CpHistoryPresenter> {

    void showCpHistory(CpHistoryDataBean cpHistoryDataBean);
}
