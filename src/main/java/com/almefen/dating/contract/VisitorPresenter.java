/*
 * Declares the visitor list request, taking count before page, like VisitorModel.
 */
package com.almefen.dating.contract;

import com.almefen.dating.base.BasePresenter;

public interface VisitorPresenter extends BasePresenter {
    void getVisitorList(int count, int page);
}
