/*
 * Model interface exposing one action, showing or hiding a medal by id, with the outcome reported
 * through a BaseDataHandler that has an Object result.
 */
package com.almefen.dating.remote;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;

public interface UserActionApi extends BaseModelInterface {
    /**
     * UserActionRepository sends hidden unchanged to UserApi.hideMedal.
     */
    void setMedalHidden(String medalId, boolean hidden, BaseDataHandler<Object, ?> handler);
}
