/*
 * Connects a SettingLinksView to the settings model from ModelFactory. It loads the settings links
 * for a URL and submits a single key and value choice, forwarding each result to the view.
 */
package com.almefen.dating.page.setting;

import com.almefen.dating.setting2.SettingLinksModel;
import com.almefen.dating.setting2.SettingLinksPresenter;
import com.almefen.dating.setting2.SettingLinksView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.account.SettingLinksBean;

public class SettingPresenter extends BasePresenterImpl<SettingLinksView, SettingLinksModel>
        implements SettingLinksPresenter {

    public SettingPresenter(SettingLinksView view) {
        super(view);
        model = ModelFactory.getSettingInterface();
    }

    @Override
    public void selectSetting(String key, int value) {
        // Both outcomes call showSettingSaved. false means no toast, but the view still reloads the
        // links.
        model.selectSetting(key, value, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onFailed(String message) {
                // The base handler's onFailed runs before the view is told.
                super.onFailed(message);
                view.showSettingSaved(false);
            }

            @Override
            public void onSuccess(Object object) {
                view.showSettingSaved(true);
            }
        });
    }

    @Override
    public void requestSettingLinks(String url) {
        // showSettingLinks is called only on success. Failures are left to BaseDataHandler's own
        // onFailed, so a failed load leaves the list as it was.
        model.loadSettingLinks(url,
                new BaseDataHandler<SettingLinksBean, BasePresenterImpl>(this) {
                    @Override
                    public void onSuccess(SettingLinksBean settingLinksBean) {
                        view.showSettingLinks(settingLinksBean);
                    }
                });
    }
}
