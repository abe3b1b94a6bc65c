package com.almefen.dating.contract.user;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.ImpressionListBean;

/**
 *印象模块
 */
public interface ImpressionModel extends BaseModelInterface {
    /**查询印象列表*/
    void queryImpressions(String userId, BaseDataHandler<ImpressionListBean, ?> handler);
}
