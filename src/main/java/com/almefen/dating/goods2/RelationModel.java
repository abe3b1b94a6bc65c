/*
 * Declares the relation queries, a plain page and a keyword search, which both deliver
 * RelationUiBean lists, plus a buyDress call that reports an untyped Object.
 */
package com.almefen.dating.goods2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.medium.RelationUiBean;

import java.util.List;

public interface RelationModel extends BaseModelInterface {
    void getRelationList(int page, int pageSize, BaseDataHandler<List<RelationUiBean>, ?> dataHandler);
    /**
     * Search takes page and pageSize first, then the keyword, matching getRelationList's leading
     * arguments.
     */
    void searchRelations(int page, int pageSize, String keyword, BaseDataHandler<List<RelationUiBean>, ?> dataHandler);
    /**
     * Both ids are Strings, so swapping skuId and receiverId compiles without error.
     */
    void buyDress(String skuId, String receiverId, BaseDataHandler<Object, ?> dataHandler);
}
