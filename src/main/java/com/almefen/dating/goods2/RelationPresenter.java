/*
 * Declares the relation requests; the dress request is named sendDress here but takes buyDress's
 * skuId and receiverId in the same order.
 */
package com.almefen.dating.goods2;

import com.almefen.dating.base.BasePresenter;

public interface RelationPresenter extends BasePresenter {
    void getRelationList(int page, int pageSize);
    void searchRelations(int page, int pageSize, String keyword);
    void sendDress(String skuId, String receiverId);
}
