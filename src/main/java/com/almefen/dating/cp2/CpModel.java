package com.almefen.dating.cp2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;

public interface CpModel extends BaseModelInterface {

    /**
     * Saving takes the title and the background and returns no typed data.
     */
    void dressCpRoom(String title, String background, BaseDataHandler<Object, ?> handler);
}
