package com.almefen.dating.cp2;

import com.almefen.dating.base.BasePresenter;

public interface CpPresenter extends BasePresenter {

    /**
     * Same two ids as CpModel.bindCp, in the same order.
     */
    void requestBindCp(String cpUserId,String toCpId);
}
