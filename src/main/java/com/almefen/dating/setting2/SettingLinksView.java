package com.almefen.dating.setting2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.account.SettingLinksBean;

public interface SettingLinksView extends BaseView<SettingLinksPresenter> {

    void showSettingLinks(SettingLinksBean settingLinks);

    /**
     * Toggles the links as a whole, independently of showSettingLinks.
     */
    void setLinksEnabled(boolean enabled);

}
