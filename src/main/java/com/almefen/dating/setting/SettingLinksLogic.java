/*
 * Serves the settings screen through one shared instance. One method sends a setting change to
 * SelfApi. The other loads a settings link page for a url, cache first and then network. Any
 * cached JSON for that url is parsed and handed to the handler at once, and the network request
 * goes out either way. A successful network result is then passed on and written back over the
 * cache, so one call can reach the handler's onSuccess twice.
 */
package com.almefen.dating.setting;

import com.quararen.json.Json;
import com.almefen.dating.api.SelfApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.account.SettingLinksBean;
import com.almefen.dating.setting2.SettingLinksModel;
import com.almefen.dating.util.gift.DisposableSpCache;

/**
 * 设置页面查看Logic层
 */
public class SettingLinksLogic extends BaseLogic implements SettingLinksModel {

    static class SettingLinksLogicHolder {
        /**
         * Created on the first getInstance call, when the JVM initializes this holder class, and
         * only once.
         */
        static SettingLinksLogic INSTANCE = new SettingLinksLogic();
    }

    public static SettingLinksLogic getInstance() {
        return SettingLinksLogicHolder.INSTANCE;
    }

    @Override
    public void selectSetting(String key, int value, BaseDataHandler<Object, ?> dataHandler) {
        SelfApi.selectSetting(key, value, new DataResultCallback<Object>(dataHandler, "保存失败") {
        });
    }

    @Override
    public void loadSettingLinks(String url, BaseDataHandler<SettingLinksBean, ?> dataHandler) {
        String cacheStr = DisposableSpCache.getInstance().getSettingPageData(url);
        if (!NullCheckUtils.isNullOrEmpty(cacheStr)) {
            //有缓存
            SettingLinksBean bean = Json.fromJson(cacheStr, SettingLinksBean.class);
            // On a cache hit this is the first of up to two onSuccess calls; the request below
            // still runs.
            dataHandler.onSuccess(bean);
        }
        SelfApi.getSettingLinks(url, new DataResultCallback<SettingLinksBean>(dataHandler, "数据获取失败") {
            @Override
            public void onSuccess(SettingLinksBean result) {
                // The result reaches the handler first. Only after that does it replace the cached
                // entry for this url.
                super.onSuccess(result);
                //保存信息
                DisposableSpCache.getInstance().saveSettingPageData(url, result);
            }
        });
    }

}
