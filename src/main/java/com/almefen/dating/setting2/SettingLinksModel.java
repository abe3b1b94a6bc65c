/*
 * Declares model calls that load a SettingLinksBean from a given URL and set one setting, sent as
 * a String key with an int value.
 */
package com.almefen.dating.setting2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.account.SettingLinksBean;

public interface SettingLinksModel extends BaseModelInterface {

    void loadSettingLinks(String url, BaseDataHandler<SettingLinksBean, ?> handler);

    void selectSetting(String key, int value, BaseDataHandler<Object, ?> handler);

}
