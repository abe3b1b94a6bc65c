package com.almefen.dating.setting2;

import com.almefen.dating.base.BasePresenter;

public interface SettingLinksPresenter extends BasePresenter {

    /**
     * Same order as SettingLinksModel.selectSetting: key first, then value.
     */
    void selectSetting(String key, int value);

    void requestSettingLinks(String url);

}
