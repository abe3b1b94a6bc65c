/*
 * Model calls for VIP: load a purchase order string for a user and a short channel code, check a
 * boolean state by type, and load the detail bean.
 */
package com.almefen.dating.vip2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.vip.VipDetailBean;

public interface VipModel extends BaseModelInterface {
    void loadPurchaseOrder(long userId, short channel,BaseDataHandler<String,?> callback);

    void checkVipState(int type, BaseDataHandler<Boolean,?> callback);

    void loadVipDetail(BaseDataHandler<VipDetailBean,?> callback);
}
