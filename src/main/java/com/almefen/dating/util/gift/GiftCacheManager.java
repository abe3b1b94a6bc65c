/*
 * Caches gift categories and each category's gift list and selected gift for a room, behind one
 * lazily created shared instance. loadTypes fetches the category list, setting tagList and adding
 * any missing per-category cache entries. initTypes runs loadTypes and then rebuilds the whole
 * cache, requesting each category's gifts through refreshGiftItems. Lookups by key scan cacheList,
 * and lookups by pager position go through tagList. When the cache is empty, getSelectedGift,
 * getSelectedGiftAt and setSelectedGift start initTypes and return without a result.
 */
package com.almefen.dating.util.gift;

import com.almefen.dating.api.GiftDictApi;
import com.almefen.dating.base.BaseBean;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.gift.GiftBean;
import com.almefen.dating.bean.gift.GiftItemBean;
import com.almefen.dating.bean.gift.GiftTagBean;
import com.almefen.dating.bean.intention.GiftCacheBean;

import java.util.ArrayList;
import java.util.List;

public class GiftCacheManager {


    private static GiftCacheManager instance;
    /**
     * One entry per gift category, matched by its key; each entry holds that category's gift list,
     * selected gift and selected page.
     */
    private List<GiftCacheBean> cacheList = new ArrayList<>();
    private int selectedIndex = -1;
    private boolean loggedIn;

    /**
     * Categories in the order the server returned them, so a list index doubles as the pager
     * position used by getSelectedGiftAt.
     */
    private List<GiftTagBean> tagList = new ArrayList<>();

    public static GiftCacheManager getInstance() {
        if (instance == null) {
            instance = new GiftCacheManager();
        }
        return instance;
    }


    /**
     * The room id is sent only while logged in. Otherwise the request carries null.
     */
    private String getUserToken() {
        return loggedIn ? RoomManager.getInstance().getRoomId() : null;
    }

    /**
     * Fetches the gift list for one category key and writes it into the matching cache entry;
     * listener may be null, as initTypes and refreshDefault pass it.
     */
    public void refreshGiftItems(int key, DataCallback<List<GiftItemBean>> listener) {
        GiftDictApi.getGiftDict(key, getUserToken(), new DataResultCallback<GiftBean>() {
            @Override
            public void onSuccess(GiftBean data) {
                super.onSuccess(data);
                // Only the first entry with this key is updated; if none matches, the list is
                // still passed to the listener but not cached.
                if (!NullCheckUtils.isNullOrEmpty(cacheList)) {
                    for (GiftCacheBean giftCacheBean : cacheList) {
                        if (giftCacheBean.getKey() == key) {
                            giftCacheBean.setGiftItemBeanList(data.getList());
                            break;
                        }
                    }
                }

                if (listener != null) {
                    listener.onSuccess(data.getList());
                }
            }

            @Override
            public void onAlert(BaseBean.AlertBean alert) {
                super.onAlert(alert);
                onError(-1, new Throwable(""));
                if (listener != null) {
                    listener.onFailed("");
                }
            }

            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                Logger.wtf("刷新礼物数据缓存失败 key = " + key + " code = " + code + " err = " + err.getMessage());
                if (listener != null) {
                    listener.onFailed(err.getMessage());
                }
            }
        });
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Returns the cached list for the category, or a new empty list when the cache is empty or no
     * entry has this key.
     */
    public List<GiftItemBean> getGiftItemListByType(int type) {
        if (NullCheckUtils.isNullOrEmpty(cacheList)) {
           return new ArrayList<>();
        }
        for (GiftCacheBean giftCacheBean : cacheList) {
            if (giftCacheBean.getKey() == type) {
                return giftCacheBean.getGiftItemBeanList();
            }
        }
        Logger.wtf("getGiftItemListByType:未查询到type为 " + type + " 对应类型的礼物数据");
        return new ArrayList<>();
    }

    /**
     * With an empty cache this starts a category load and returns null; only later calls can see
     * the loaded data.
     */
    public GiftItemBean getSelectedGift(int key) {
        if (NullCheckUtils.isNullOrEmpty(cacheList)) {
            initTypes();
            return null;
        }

        for (GiftCacheBean giftCacheBean : cacheList) {
            if (giftCacheBean.getKey() == key) {
               return giftCacheBean.getSelectedGift();
            }
        }
        return null;
    }

    /**
     * Maps a pager position to a category key: with tags keyed [5, 7], VpPos 1 gives key 7 and
     * returns that category's selected gift; a missing cache, missing tags or an out-of-range
     * position return null.
     */
    public GiftItemBean getSelectedGiftAt(int VpPos) {
        if (NullCheckUtils.isNullOrEmpty(cacheList)) {
            Logger.attention("未初始化礼物缓存数据");
            initTypes();
            return null;
        }

        if (NullCheckUtils.isNullOrEmpty(tagList)) {
            Logger.attention("未初始化礼物分类数据");
            // No listener is passed, so only tagList and cacheList are refreshed.
            loadTypes(null);
            return null;
        }

        if (VpPos < 0 || VpPos >= tagList.size()) {
            Logger.attention("传入参数VpPos超索引范围");
            return null;
        }

        int key = tagList.get(VpPos).getKey();
        return getSelectedGift(key);
    }

    /**
     * Returns 0 both when the category is unknown and when the cache is empty.
     */
    public int getSelectedGiftPage(int key) {
        if (NullCheckUtils.isNullOrEmpty(cacheList)) {
            return 0;
        }

        for (GiftCacheBean giftCacheBean : cacheList) {
            if (giftCacheBean.getKey() == key) {
                return giftCacheBean.getSelectedGiftPage();
            }
        }
        return 0;
    }

    public List<GiftTagBean> getTagList() {
        return tagList;
    }

    /**
     * Runs before loadTypes' own merge: the callback below replaces cacheList, so the merge then
     * finds every category already present and adds nothing.
     */
    public void initTypes() {
        loadTypes(new DataCallback<GiftBean>() {
            @Override
            public void onSuccess(GiftBean data) {
                // An empty category list leaves the existing cache and tags untouched.
                if (NullCheckUtils.isNullOrEmpty(data.getTypes())) {
                    Logger.wtf("giftBean.getTypes is invalid");
                    return;
                }

                // A fresh list discards all previously selected gifts and pages.
                cacheList = new ArrayList<>();
                tagList = data.getTypes();
                for (GiftTagBean type : data.getTypes()) {
                    cacheList.add(new GiftCacheBean(type));
                    refreshGiftItems(type.getKey(), null);
                }
            }

            @Override
            public void onFailed(String msg) {
                Logger.wtf("initType failed");
            }
        });
    }

    /*
    刷新加载礼物分类数据
     */
    public void loadTypes(DataCallback<GiftBean> listener) {
        // Updates tagList, notifies the listener first, then adds cache entries for categories not
        // yet cached.
        GiftDictApi.getRoomGiftDict(getUserToken(), new DataResultCallback<GiftBean>() {
            @Override
            public void onSuccess(GiftBean data) {
                super.onSuccess(data);
                tagList = data.getTypes();
                if (listener != null) {
                    listener.onSuccess(data);
                }

                if (NullCheckUtils.isNullOrEmpty(cacheList)) {
                    for (GiftTagBean type : tagList) {
                        cacheList.add(new GiftCacheBean(type));
                    }
                } else {
                    // Existing entries keep their selections; new ones are inserted at their tag
                    // index: cache [A, B] with tags [A, C, B] gives [A, C, B].
                    for (GiftTagBean type : tagList) {
                        boolean isContains = false;
                        for (GiftCacheBean giftCacheBean : cacheList) {
                            if (giftCacheBean.getTagBean() != null && giftCacheBean.getTagBean().equals(type)) {
                                isContains = true;
                                break;
                            }
                        }
                        if (!isContains) {
                            cacheList.add(tagList.indexOf(type), new GiftCacheBean(type));
                        }
                    }
                }
            }

            @Override
            public void onAlert(BaseBean.AlertBean alert) {
                super.onAlert(alert);
                onError(-1, new Throwable(""));
            }

            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                if (listener != null) {
                    listener.onFailed(err.getMessage());
                }
            }
        });
    }

    /**
     * Leaves tagList as it is; the next lookup on the empty cache triggers initTypes again.
     */
    public void clearCache() {
        cacheList = new ArrayList<>();
        selectedIndex = -1;
    }

    public void refreshDefault() {
        // Refreshes only the category with key 2, without a listener.
        refreshGiftItems(2, null);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * With an empty cache the gift is not stored; a category load is started instead.
     */
    public void setSelectedGift(GiftItemBean gift, int key) {
        if (NullCheckUtils.isNullOrEmpty(cacheList)) {
            initTypes();
            return;
        }

        for (GiftCacheBean giftCacheBean : cacheList) {
            if (giftCacheBean.getKey() == key) {
                giftCacheBean.setSelectedGift(gift);
                break;
            }
        }
    }

}
