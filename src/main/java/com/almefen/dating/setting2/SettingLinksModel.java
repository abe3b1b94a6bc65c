package com.almefen.dating.setting2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.account.SettingLinksBean;

public interface SettingLinksModel extends BaseModelInterface {

    void loadSettingLinks(String url, BaseDataHandler<SettingLinksBean, ?> handler);

    /**
     * url is paired with a numeric linkId. The presenter's updateSettingLink passes the same pair
     * in the same order.
     */
    void saveSettingLink(String url, int linkId, BaseDataHandler<Object, ?> handler);

}
