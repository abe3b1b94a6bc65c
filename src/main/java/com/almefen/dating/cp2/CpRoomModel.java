package com.almefen.dating.cp2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.cp.CpRoomBean;
import com.almefen.dating.bean.cp.CpToastBean;

public interface CpRoomModel extends BaseModelInterface {

    void checkIn(BaseDataHandler<CpToastBean, ?> handler);

    void loadCpRoom(String userId, BaseDataHandler<CpRoomBean, ?> handler);

    /**
     * The wish result is typed only as Object, so callers get no bean to read.
     */
    void sendCpWish(String coupleId, BaseDataHandler<Object, ?> handler);
}
