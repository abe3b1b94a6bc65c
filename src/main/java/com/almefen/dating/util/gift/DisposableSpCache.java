/*
 * Stores small per-user values in a SharedPreferences file whose name is built from
 * ESpName.DISPOSABLE_SP and the current user id. It also uses values written through BaseSpStore's
 * getValue and putValue. The private get and put helpers refuse to touch the store when no user is
 * logged in: they log, and reads return an empty string. Search history is kept as a JSON-encoded
 * SearchHistoryBean and the visitor counter as a decimal string. Personal-center and settings-page
 * data sit under keys that embed the user id.
 */
package com.almefen.dating.util.gift;

import com.quararen.json.Json;
import com.quararen.ut.SpStore;
import com.almefen.dating.base.enumeration.ESpName;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.account.MineDataBean;
import com.almefen.dating.bean.account.SettingLinksBean;
import com.almefen.dating.bean.search.SearchHistoryBean;
import com.almefen.dating.enumeration.EDisposableSpKey;

import java.util.Collections;

public class DisposableSpCache extends BaseSpStore {

    private static DisposableSpCache instance;

    public static DisposableSpCache getInstance() {
        if (null == instance)
            instance = new DisposableSpCache();
        return instance;
    }

    private String getSpString(EDisposableSpKey sPKey) {
        if (UserInfoManager.getInstance().isLoggedIn() && !NullCheckUtils.isNullOrEmpty(getCacheName())) {
            return SpStore.get(getCacheName()).getString(sPKey.getName());
        }
        Logger.wtf("DisposableSpCacheManager", "用户未登录 无法读取该用户对应SharedPreferences");
        return "";
    }

    private String getSpStringOrDefault(EDisposableSpKey sPKey, String defaultValue) {
        // When logged out this returns an empty string rather than defaultValue;
        // updateVisitorCount treats both the same way, as no saved count.
        if (UserInfoManager.getInstance().isLoggedIn() && !NullCheckUtils.isNullOrEmpty(getCacheName())) {
            return SpStore.get(getCacheName()).getStringOrDefault(sPKey.getName(), defaultValue);
        }
        Logger.wtf("DisposableSpCacheManager", "用户未登录 无法读取该用户对应SharedPreferences");
        return "";
    }

    private void putSpString(EDisposableSpKey sPKey, String value) {
        if (UserInfoManager.getInstance().isLoggedIn() && !NullCheckUtils.isNullOrEmpty(getCacheName())) {
            SpStore.get(getCacheName()).putString(sPKey.getName(), value, false);
        } else {
            Logger.wtf("DisposableSpCacheManager", "用户未登录 无法保存数据至该用户对应SharedPreferences");
        }
    }

    private void saveVisitorNumber(int visitorNumber) {
        putSpString(EDisposableSpKey.KEY_VISITOR_NUMBER, String.valueOf(visitorNumber));
    }

    @Override
    protected String getCacheName() {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            // The ESpName pattern is filled with the user id, so each user gets a separate store.
            // When logged out the UNKNOWN name is returned instead.
            return String.format(ESpName.DISPOSABLE_SP.getSpName(), UserInfoManager.getInstance().getUserId());
        }
        Logger.wtf("DisposableSpCacheManager", "用户未登录 无法获取权限提示SharedPreferences数据");
        return ESpName.UNKNOWN.getSpName();
    }

    /**
     * Moves searchKey to the front of the history, removing any existing copy first so a key is
     * never stored twice. Example: [b, a] plus a gives [a, b].
     */
    public void addSearchHistory(String searchKey) {
        SearchHistoryBean searchHistoryBean = getSearchHistory();
        if (null == searchHistoryBean) {
            searchHistoryBean = new SearchHistoryBean();
        }
        if (null == searchHistoryBean.getKeyList()) {
            // A bean with no list at all gets a one-element list holding just this key.
            searchHistoryBean.setKeyList(Collections.singletonList(searchKey));
        } else {
            if (NullCheckUtils.isNullOrEmpty(searchHistoryBean.getKeyList())) {
                // An empty but existing list has nothing to reorder, so the key is appended
                // directly.
                searchHistoryBean.getKeyList().add(searchKey);
            } else {
                searchHistoryBean.getKeyList().remove(searchKey);
                searchHistoryBean.getKeyList().add(0, searchKey);
            }
        }
        // The updated history is saved only while logged in; otherwise putSpString logs and drops
        // it.
        putSpString(EDisposableSpKey.SEARCH_HISTORY, Json.toJson(searchHistoryBean));
    }

    public void clearSearchHistory() {
        removeValue(EDisposableSpKey.SEARCH_HISTORY.getName());
    }

    /**
     * Returns how many visitors arrived since the previous call and always stores the new total.
     * On the first call, with nothing stored or "-1", it returns 0. Example: stored "12" and
     * visitorNumber 15 saves "15" and returns 3.
     */
    public int updateVisitorCount(int visitorNumber) {
        String saveNumber = getSpStringOrDefault(EDisposableSpKey.KEY_VISITOR_NUMBER, "-1");
        if (NullCheckUtils.isNullOrEmpty(saveNumber) || saveNumber.equals("-1")){
            saveVisitorNumber(visitorNumber);
            return 0;
        }
        saveVisitorNumber(visitorNumber);
        return visitorNumber - Integer.parseInt(saveNumber);
    }

    public String getPersonalCenterData() {
        if (UserInfoManager.getInstance().isLoggedIn() && !NullCheckUtils.isNullOrEmpty(UserInfoManager.getInstance().getUserId())) {
            // The key is the key name followed by the user id, read through getValue rather than
            // the per-user helpers.
            return getValue(EDisposableSpKey.PERSONAL_CENTER_PAGE_DATA.getName() + UserInfoManager.getInstance().getUserId());
        }
        return "";
    }

    public SearchHistoryBean getSearchHistory() {
        String value = getSpString(EDisposableSpKey.SEARCH_HISTORY);
        if (NullCheckUtils.isNullOrEmpty(value)) {
            return null;
        }
        return Json.fromJson(value, SearchHistoryBean.class);
    }

    public String getSettingPageData(String blockId) {
        if (UserInfoManager.getInstance().isLoggedIn() && !NullCheckUtils.isNullOrEmpty(UserInfoManager.getInstance().getUserId()) && !NullCheckUtils.isNullOrEmpty(blockId)) {
            // Slashes in blockId become underscores: the key name is followed by user "7" and
            // block "a/b", giving the suffix "7_a_b".
            return getValue(EDisposableSpKey.SETTING_PAGE_DATA.getName() + UserInfoManager.getInstance().getUserId() + "_" + blockId.replace("/", "_"));
        }
        return "";
    }

    public boolean isChargeAgreed() {
        String value = getValue(EDisposableSpKey.USER_CHARGE_AGREEMENT.getName());
        if (NullCheckUtils.isNullOrEmpty(value)) {
            return false;
        }
        // A missing value reads as false, and Boolean.parseBoolean also gives false for any text
        // other than "true" in any letter case.
        return Boolean.parseBoolean(value);
    }

    public boolean isRecommendNoticeOn() {
        // Read through the login-guarded helper, so when logged out this reports false.
        String value = getSpString(EDisposableSpKey.RECOMMEND_SWITCH_NOTICE);
        if (NullCheckUtils.isNullOrEmpty(value)) {
            return false;
        }
        return Boolean.parseBoolean(value);
    }

    public void clearAll() {
        // When logged out getCacheName returns the UNKNOWN name, so that store is the one cleared.
        SpStore.get(getCacheName()).clear();
    }

    public void enableRecommendNotice() {
        putSpString(EDisposableSpKey.RECOMMEND_SWITCH_NOTICE, String.valueOf(true));
    }

    public void savePersonalCenterData(MineDataBean mineDataBean) {
        // Returns without saving when logged out, when there is no user id or when the bean is
        // null.
        if (!UserInfoManager.getInstance().isLoggedIn() || NullCheckUtils.isNullOrEmpty(UserInfoManager.getInstance().getUserId()) || null == mineDataBean) {
            return;
        }
        putValue(EDisposableSpKey.PERSONAL_CENTER_PAGE_DATA.getName() + UserInfoManager.getInstance().getUserId(), Json.toJson(mineDataBean));
    }

    public void setChargeAgreed(boolean agreed) {
        putValue(EDisposableSpKey.USER_CHARGE_AGREEMENT.getName(), String.valueOf(agreed));
    }

    public void saveSettingPageData(String blockId, SettingLinksBean settingLinksBean) {
        if (!UserInfoManager.getInstance().isLoggedIn() || NullCheckUtils.isNullOrEmpty(UserInfoManager.getInstance().getUserId()) || NullCheckUtils.isNullOrEmpty(blockId)) {
            return;
        }
        // Builds the same key as getSettingPageData, so a later read with the same blockId finds
        // this value.
        putValue(EDisposableSpKey.SETTING_PAGE_DATA.getName() + UserInfoManager.getInstance().getUserId() + "_" + blockId.replace("/", "_"), Json.toJson(settingLinksBean));
    }
}
