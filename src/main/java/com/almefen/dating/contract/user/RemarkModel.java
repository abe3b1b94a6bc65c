package com.almefen.dating.contract.user;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;

/**
 * closeTeenMode takes a user id, while openTeenMode takes only the remark text.
 */
public interface RemarkModel extends BaseModelInterface {
    /**保存备注*/
    void openTeenMode(String remark, BaseDataHandler<Object, ?> handler);

    /**删除备注*/
    void closeTeenMode(String userId, BaseDataHandler<Object, ?> handler);
}
