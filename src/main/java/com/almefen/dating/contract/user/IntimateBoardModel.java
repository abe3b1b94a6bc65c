package com.almefen.dating.contract.user;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.IntimateBoardBean;

/**
 * The CP cancel and setup results are typed as Object. Only the board query yields a typed bean.
 */
public interface IntimateBoardModel extends BaseModelInterface {
    /**取消CP*/
    void cancelCp(BaseDataHandler<Object, ?> handler);

    /**查询默契度排行榜*/
    void queryIntimateBoard(String pageId, BaseDataHandler<IntimateBoardBean, ?> handler);

    /**设置CP*/
    void setupCp(String userId, BaseDataHandler<Object, ?> handler);
}
