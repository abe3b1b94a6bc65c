package com.almefen.dating.setting2;

import com.almefen.dating.base.BasePresenter;

public interface SettingLinksPresenter extends BasePresenter {

    /**
     * Same order as SettingLinksModel.selectSetting: url first, then id.
     */
    void updateSettingLink(String url, int id);

    void requestSettingLinks(String url);

}
