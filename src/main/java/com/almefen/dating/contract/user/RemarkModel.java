package com.almefen.dating.contract.user;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;

/**
 * Both calls take the teen mode password.
 */
public interface RemarkModel extends BaseModelInterface {
    /**开启青少年模式*/
    void openTeenMode(String password, BaseDataHandler<Object, ?> handler);

    /**关闭青少年模式*/
    void closeTeenMode(String password, BaseDataHandler<Object, ?> handler);
}
