/*
 * Declares a no-input data source that delivers a MineDataBean through the handler.
 */
package com.almefen.dating.contract;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.account.MineDataBean;

public interface MineModel extends BaseModelInterface {
    void getMineData(BaseDataHandler<MineDataBean, ?> dataHandler);
}
