/*
 * Loads the Cp history of one user id, with the handler typed to a single CpHistoryDataBean.
 */
package com.almefen.dating.cp2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.cp.CpHistoryDataBean;

public interface CpHistoryModel extends BaseModelInterface {

    void loadCpHistory(String userId, BaseDataHandler<CpHistoryDataBean, ?> handler);
}
