/*
 * Declares view callbacks for the loaded setting links and for a save, reported as a boolean.
 */
package com.almefen.dating.setting2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.account.SettingLinksBean;

public interface SettingLinksView extends BaseView<SettingLinksPresenter> {

    void showSettingLinks(SettingLinksBean settingLinks);

    void showSettingSaved(boolean saved);

}
