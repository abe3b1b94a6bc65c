package com.almefen.dating.cp2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;

public interface CpModel extends BaseModelInterface {

    /**
     * Binding takes two ids and returns no typed data.
     */
    void dressCpRoom(String cpUserId, String toCpId, BaseDataHandler<Object, ?> handler);
}
