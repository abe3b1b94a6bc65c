package com.almefen.dating.contract.user;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.IntimateBoardBean;

/**
 * Summary and removal results are typed as Object. Only the board query yields a typed bean.
 */
public interface IntimateBoardModel extends BaseModelInterface {
    /**查询默契度总览*/
    void cancelCp(BaseDataHandler<Object, ?> handler);

    /**查询默契度排行榜*/
    void queryIntimateBoard(String userId, BaseDataHandler<IntimateBoardBean, ?> handler);

    /**解除默契关系*/
    void setupCp(String userId, BaseDataHandler<Object, ?> handler);
}
