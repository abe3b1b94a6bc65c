/*
 * Keeps the signed-in user's profile, balances and sign-in tokens in memory and mirrors most of
 * them into the SP_USER key-value store through SpUtil. Getters read the in-memory field first,
 * then the stored entry, then the LoginUserBean, which itself comes from memory or is rebuilt from
 * its stored JSON. Server data enters through applyUserBean, called by refreshUser and fetchUser
 * after UserApi.getSelfSimple answers, and clear wipes memory and store. Avatar, cover, vip, nick
 * and level setters touch memory only, so after a restart the first four come from the stored user
 * JSON and vip reads false until set again.
 */
package com.almefen.dating.util.gift;

import com.quararen.json.Json;
import com.quararen.ut.SpUtil;
import com.almefen.dating.api.UserApi;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.enumeration.EUserGender;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.BasicUserBean;
import com.almefen.dating.bean.user.LoginUserBean;
import com.almefen.dating.enumeration.EUserInfoKey;
import com.almefen.dating.util.helper.UserLoginHelper;

public class UserInfoManager {

    /**
     * Shared instance, created lazily by getInstance.
     */
    private static UserInfoManager instance;
    private String userId;
    private String userNumber;
    private String signature;
    private LoginUserBean user;
    private boolean vip;
    private String channelId;
    /**
     * -1 marks a balance not loaded in this process; the fetch methods then fall back to the
     * stored value.
     */
    private int goldCoinBalance = -1, diamondBalance = -1;
    private String pushDeviceId;
    private String avatarCover;
    private String avatar;
    private String nick;
    private String level;


    /**
     * Empty values are skipped, so an empty signature from the server keeps the previous one.
     */
    private void setSignature(String signature) {
        if (!NullCheckUtils.isNullOrEmpty(signature)) {
            this.signature = signature;
            putUserInfoEntry(EUserInfoKey.KEY_SIGNATURE, signature);
        }
    }

    /**
     * Every entry lives in the SP_USER store, keyed by the EUserInfoKey's string.
     */
    private void putUserInfoEntry(EUserInfoKey key, String value) {
        SpUtil.getInstance(EUserInfoKey.SP_USER.getKey()).put(key.getKey(), value, false);
    }

    private String readUserInfoEntry(EUserInfoKey userInfo) {
        return SpUtil.getInstance(EUserInfoKey.SP_USER.getKey()).getString(userInfo.getKey());
    }

    /**
     * Variant for keys composed at run time, as setChannelId and getChannelId use.
     */
    private void putUserInfoString(String key, String value) {
        SpUtil.getInstance(EUserInfoKey.SP_USER.getKey()).put(key, value, false);
    }

    private String readUserInfoString(String key) {
        return SpUtil.getInstance(EUserInfoKey.SP_USER.getKey()).getString(key);
    }

    public static UserInfoManager getInstance() {
        if (instance == null) {
            instance = new UserInfoManager();
        }
        return instance;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarCover(String avatarCover) {
        this.avatarCover = avatarCover;
    }

    /**
     * The store key is the channel key with the user id appended, so each user id has its own
     * stored channel. Example: with user id 42 the value goes under the channel key followed by
     * 42, and getChannelId finds it only while getUserId still returns 42.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
        putUserInfoString(EUserInfoKey.KEY_CHANNEL_ID.getKey() + getUserId(), channelId);
    }

    public void setDiamondBalance(int diamondBalance) {
        this.diamondBalance = diamondBalance;
        putUserInfoEntry(EUserInfoKey.KEY_DIAMOND_BALANCE, String.valueOf(diamondBalance));
    }

    /**
     * Edits the current bean and saves it back as JSON, which also makes it the in-memory user.
     * getUser may return a copy rebuilt from JSON, so without setUser the change would be lost.
     */
    public void setSex(int sex) {
        LoginUserBean user = getUser();
        user.setSex(sex);
        setUser(user);
    }

    public void setGoldCoinBalance(int goldCoinBalance) {
        this.goldCoinBalance = goldCoinBalance;
        putUserInfoEntry(EUserInfoKey.KEY_GOLD_COIN_BALANCE, String.valueOf(goldCoinBalance));
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMobile(String mobile) {
        if (NullCheckUtils.isNullOrEmpty(mobile)) {
            Logger.attention("UserInfoManager", "updateMobile", "mobile不合法");
            return;
        }
        putUserInfoEntry(EUserInfoKey.KEY_MOBILE, mobile);
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPushDeviceId(String pushDeviceId) {
        if (NullCheckUtils.isNullOrEmpty(pushDeviceId)) {
            Logger.attention("UserInfoManager", "updatePushDeviceId", "DeviceId不合法");
            return;
        }
        this.pushDeviceId = pushDeviceId;
        putUserInfoEntry(EUserInfoKey.KEY_PUSH_DEVICE_ID, pushDeviceId);
    }

    public void setTimSign(String timSign) {
        if (NullCheckUtils.isNullOrEmpty(timSign)) {
            Logger.attention("UserInfoManager", "updateTimSign", "timSign不合法");
            return;
        }
        putUserInfoEntry(EUserInfoKey.KEY_TIM_SIGN, timSign);
    }

    public void setUserId(String id) {
        if (NullCheckUtils.isNullOrEmpty(id)) {
            return;
        }
        this.userId = id;
        putUserInfoEntry(EUserInfoKey.KEY_USER_ID, id);
    }

    /**
     * A null user clears the in-memory bean but leaves the stored JSON, so getUser still returns
     * the stored user afterwards.
     */
    public void setUser(LoginUserBean user) {
        this.user = user;
        if (user == null) return;
        String userJson = Json.toJson(user);
        if (!NullCheckUtils.isNullOrEmpty(userJson)) {
            putUserInfoEntry(EUserInfoKey.KEY_USER, userJson);
        }
    }

    public void setUserNumber(String userNumber) {
        if (NullCheckUtils.isNullOrEmpty(userNumber)) {
            return;
        }
        this.userNumber = userNumber;
        putUserInfoEntry(EUserInfoKey.KEY_USER_NUMBER, userNumber);
    }


    /**
     * Falls back to the current user bean when no avatar was set in this process; the cover, nick
     * and level getters work the same way.
     */
    public String getAvatar() {
        if (!NullCheckUtils.isNullOrEmpty(this.avatar)) {
            return this.avatar;
        } else {
            return getUser().getAvatar();
        }
    }

    public String getAvatarCover() {
        if (!NullCheckUtils.isNullOrEmpty(this.avatarCover)) {
            return this.avatarCover;
        } else {
            return getUser().getAvatarCover();
        }
    }

    public String getChannelId() {
        if (!NullCheckUtils.isNullOrEmpty(this.channelId)) {
            return this.channelId;
        } else {
            return readUserInfoString(EUserInfoKey.KEY_CHANNEL_ID.getKey() + getUserId());
        }
    }

    /**
     * Synchronous read only: passing null skips the network fetch.
     */
    public int getDiamondBalance() {
        return fetchDiamondBalance(null);
    }

    /**
     * With a callback, starts a server fetch whose diamond count arrives later through it, and in
     * either case returns the cached value right away. The callback runs before fetchUser applies
     * the bean, so inside it getDiamondBalance still returns the old value. Cached value: the
     * field if not negative, else the stored string, else 0; after clear it is 0 until set again.
     */
    public int fetchDiamondBalance(DataCallback<Integer> callback) {
        if (callback != null) {
            fetchUser(new DataResultCallback<LoginUserBean>() {
                @Override
                public void onSuccess(LoginUserBean data) {
                    super.onSuccess(data);
                    callback.onSuccess(data.getDiamond());
                }

                @Override
                public void onError(int code, Throwable t) {
                    super.onError(code, t);
                    callback.onFailed(t.getMessage());
                }
            });
        }

        if (this.diamondBalance >= 0) {
            return this.diamondBalance;
        } else {
            String result = readUserInfoEntry(EUserInfoKey.KEY_DIAMOND_BALANCE);
            if (NullCheckUtils.isNullOrEmpty(result)) {
                return 0;
            } else {
                return Integer.parseInt(result);
            }
        }
    }

    /**
     * With no user bean known, reports the male value as the default.
     */
    public int getSex() {
        BasicUserBean user = getUser();
        if (user == null) {
            return EUserGender.SEX_MALE.getValue();
        }
        return user.getSex();
    }

    public int getGoldCoinBalance() {
        return fetchGoldCoinBalance(null);
    }

    /**
     * Same flow as fetchDiamondBalance, using the gold count and the gold entry.
     */
    public int fetchGoldCoinBalance(DataCallback<Integer> callback) {
        if (callback != null) {
            fetchUser(new DataResultCallback<LoginUserBean>() {
                @Override
                public void onSuccess(LoginUserBean data) {
                    super.onSuccess(data);
                    callback.onSuccess(data.getGold());
                }

                @Override
                public void onError(int code, Throwable t) {
                    super.onError(code, t);
                    callback.onFailed(t.getMessage());
                }
            });
        }
        if (this.goldCoinBalance >= 0) {
            return this.goldCoinBalance;
        } else {
            String result = readUserInfoEntry(EUserInfoKey.KEY_GOLD_COIN_BALANCE);
            if (NullCheckUtils.isNullOrEmpty(result)) {
                return 0;
            } else {
                return Integer.parseInt(result);
            }
        }
    }

    public String getLevel() {
        if (!NullCheckUtils.isNullOrEmpty(this.level)) {
            return this.level;
        } else {
            return getUser().getLevel();
        }
    }

    public String getNick() {
        if (!NullCheckUtils.isNullOrEmpty(this.nick)) {
            return this.nick;
        } else {
            return getUser().getNick();
        }
    }

    public String getPushDeviceId() {
        if (!NullCheckUtils.isNullOrEmpty(this.pushDeviceId)) {
            return this.pushDeviceId;
        } else {
            return readUserInfoEntry(EUserInfoKey.KEY_PUSH_DEVICE_ID);
        }
    }

    /**
     * Order is field, stored entry, the user bean's signature, then an empty string, so this never
     * returns null.
     */
    public String getSignature() {
        if (!NullCheckUtils.isNullOrEmpty(this.signature)) {
            return this.signature;
        } else {
            String result = readUserInfoEntry(EUserInfoKey.KEY_SIGNATURE);
            if (!NullCheckUtils.isNullOrEmpty(result)) {
                return result;
            } else {
                if (getUser() != null && !NullCheckUtils.isNullOrEmpty(getUser().getSignature())) {
                    return getUser().getSignature();
                } else {
                    return "";
                }
            }
        }
    }

    /**
     * Reads the stored TIM sign first, then the user bean's userSig; null when neither exists. No
     * in-memory field backs this value.
     */
    public String getUserSig() {
        String userSig = readUserInfoEntry(EUserInfoKey.KEY_TIM_SIGN);
        if (!NullCheckUtils.isNullOrEmpty(userSig)) {
            return userSig;
        } else {
            if (getUser() != null) {
                return getUser().getUserSig();
            }
        }
        return null;
    }

    /**
     * Field, then stored entry, then the in-memory user's id when isLoggedIn holds. Returns an
     * empty string instead of null and logs when nothing is found.
     */
    public String getUserId() {
        String result;
        if (!NullCheckUtils.isNullOrEmpty(this.userId)) {
            result = this.userId;
        } else {
            result = readUserInfoEntry(EUserInfoKey.KEY_USER_ID);
        }
        if (NullCheckUtils.isNullOrEmpty(result)) {
            if (isLoggedIn()) {
                result = getUser().getUserId();
            }
        }
        if (NullCheckUtils.isNullOrEmpty(result)) {
            Logger.wtf("UserInfoManager", "本地获取id无效");
        }
        return result == null ? "" : result;
    }

    /**
     * The in-memory bean is used only when it carries a non-empty user id. Otherwise the stored
     * JSON is parsed on every call into a new object that is not kept in the field, or null comes
     * back when nothing is stored.
     */
    public LoginUserBean getUser() {
        BasicUserBean user = this.user;
        if (user != null) {
            if (!NullCheckUtils.isNullOrEmpty(user.getUserId())) {
                return this.user;
            }
        }

        String result = readUserInfoEntry(EUserInfoKey.KEY_USER);
        if (!NullCheckUtils.isNullOrEmpty(result)) {
            return Json.fromJson(result, LoginUserBean.class);
        } else {
            return null;
        }
    }

    public String getUserNumber() {
        if (!NullCheckUtils.isNullOrEmpty(this.userNumber)) {
            return this.userNumber;
        } else {
            String result = readUserInfoEntry(EUserInfoKey.KEY_USER_NUMBER);
            if (!NullCheckUtils.isNullOrEmpty(result)) {
                return result;
            } else {
                BasicUserBean user = getUser();
                if (user != null) {
                    if (!NullCheckUtils.isNullOrEmpty(user.getNumber())) {
                        return user.getNumber();
                    }
                }
                return null;
            }
        }
    }

    /**
     * Looks only at the in-memory bean, not the store, so it is false until setUser or
     * applyUserBean runs in this process, even when a user JSON is stored.
     */
    public boolean isLoggedIn() {
        BasicUserBean user = this.user;
        if (user != null) {
            if (!NullCheckUtils.isNullOrEmpty(user.getUserId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true synchronously only when already logged in. Otherwise it returns false and
     * leaves the answer to UserLoginHelper.checkLoginStatus, whose success reaches the callback as
     * true and whose failure as onFail with code 0.
     */
    public boolean requireLogin(Callback<Boolean> callback) {
        if (isLoggedIn()) {
            if (callback != null) {
                callback.onSuccess(true);
            }
            return true;
        }
        UserLoginHelper.checkLoginStatus(new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (callback != null) {
                    callback.onFail(0, new Throwable(msg));
                }
            }
        });
        return false;
    }

    public boolean isVip() {
        return vip;
    }

    /**
     * Resets the in-memory fields to their unloaded values (balances -1, vip false, strings and
     * bean null) and calls clear on the SP_USER store.
     */
    public void clear() {
        userId = null;
        signature = null;
        userNumber = null;
        user = null;
        goldCoinBalance = -1;
        diamondBalance = -1;
        vip = false;
        nick = null;
        avatar = null;
        avatarCover = null;
        level = null;
        channelId = null;
        SpUtil.getInstance(EUserInfoKey.SP_USER.getKey()).clear();
    }

    /**
     * Only success is overridden; a null result changes nothing, and a non-null one is applied
     * without a mobile number.
     */
    public void refreshUser() {
        UserApi.getSelfSimple(getUserId(), new DataResultCallback<LoginUserBean>() {
            @Override
            public void onSuccess(LoginUserBean data) {
                if (data != null) {
                    applyUserBean(data, null);
                }
            }
        });
    }

    /**
     * A null result becomes onError with code 70001. On success the caller is notified first and
     * the bean is applied afterwards.
     */
    public void fetchUser(DataResultCallback<LoginUserBean> callback) {
        UserApi.getSelfSimple(getUserId(), new DataResultCallback<LoginUserBean>() {
            @Override
            public void onSuccess(LoginUserBean data) {
                if (data == null) {
                    callback.onError(70001, new Throwable("result is null"));
                } else {
                    callback.onSuccess(data);
                    applyUserBean(data, null);
                }
            }

            @Override
            public void onError(int code, Throwable t) {
                super.onError(code, t);
                callback.onError(code, t);
            }
        });
    }

    /**
     * Copies a server bean into memory and store. Setters that skip empty input (user number, user
     * id, TIM sign, signature) keep the old value when the bean's value is empty, while avatar,
     * cover, nick and level are overwritten even with empty values. setUser then makes this bean
     * the in-memory user.
     */
    public void applyUserBean(LoginUserBean userBean, String mobile) {
        if (!NullCheckUtils.isNullOrEmpty(mobile)) {
            setMobile(mobile);
        }
        setAvatar(userBean.getAvatar());
        setAvatarCover(userBean.getAvatarCover());
        setVip(userBean.isVip());
        setNick(userBean.getNick());
        setLevel(userBean.getLevel());
        setUserNumber(userBean.getNumber());
        setUserId(userBean.getUserId());
        setTimSign(userBean.getUserSig());
        setSignature(userBean.getSignature());
        setUser(userBean);

        // Negative server balances are ignored, so the cached balance stays as it was.
        if (userBean.getGold() >= 0) {
            setGoldCoinBalance(userBean.getGold());
        }
        if (userBean.getDiamond() >= 0) {
            setDiamondBalance(userBean.getDiamond());
        }
    }

}
