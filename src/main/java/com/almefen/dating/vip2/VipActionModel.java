/*
 * Model call that submits an on or off state for a key, with an untyped result.
 */
package com.almefen.dating.vip2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;

public interface VipActionModel extends BaseModelInterface {
    void submitVipAction(String key, boolean isOpen, BaseDataHandler<Object, ?> callback);
}
