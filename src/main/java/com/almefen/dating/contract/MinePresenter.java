/*
 * Declares a no-argument, void presenter request for the mine data.
 */
package com.almefen.dating.contract;

import com.almefen.dating.base.BasePresenter;

public interface MinePresenter extends BasePresenter {
    void getMineData();
}
