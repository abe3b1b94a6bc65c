/*
 * Persists small app-wide flags and values in a named key-value store inherited from BaseSpStore,
 * reached through the lazily created singleton from getInstance. Each value is written as a string
 * with putValue under a key name from EAppSpCacheKey and parsed back on read, with 0, false, {-1,
 * -1} or an unchecked result standing in when nothing is stored. Per-phone captcha timestamps
 * append the phone to the key name. Each reminder has a mark call that stamps a value and a
 * shouldRemind call that compares against it. Two fields live only in memory: the force-update
 * flag and a memo of the agreement flag.
 */
package com.almefen.dating.util.gift;

import com.almefen.dating.base.enumeration.EAppSpCacheKey;
import com.almefen.dating.base.enumeration.EDeviceNotchResult;
import com.almefen.dating.base.enumeration.ESpName;
import com.almefen.dating.base.util.NullCheckUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppSpCache extends BaseSpStore {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static AppSpCache instance;

    public static AppSpCache getInstance() {
        if (instance == null) {
            instance = new AppSpCache();
        }
        return instance;
    }

    /**
     * Override that gives BaseSpStore the name ESpName.APP_SP for this cache's store.
     */
    @Override
    protected String getCacheName() {
        return ESpName.APP_SP.getSpName();
    }

    /**
     * Memo of the stored agreement flag: -1 means not yet read, 0 false, 1 true. setReadAgreement
     * sets it on write and isReadAgreement fills it on the first successful read, so later reads
     * skip the store.
     */
    private int agreementReadCache = -1;

    /**
     * Held only in memory, so it starts false for every new instance; nothing here writes it to
     * the store.
     */
    private boolean forceUpdate = false;

    /**
     * Stores the current epoch-millisecond time under the captcha key name followed by the phone,
     * so each phone number has its own entry; a null or empty phone writes nothing.
     */
    public void markCaptchaTs(String phone) {
        if (NullCheckUtils.isNullOrEmpty(phone)) {
            return;
        }
        String value = String.valueOf(System.currentTimeMillis());
        putValue(EAppSpCacheKey.FETCH_CAPTCHA_TS.getName() + phone, value);
    }

    public void clearCaptchaTs(String phone) {
        if (NullCheckUtils.isNullOrEmpty(phone)) {
            return;
        }
        removeValue(EAppSpCacheKey.FETCH_CAPTCHA_TS.getName() + phone);
    }

    /**
     * Returns the timestamp saved by markCaptchaTs for this phone, or 0 when none is stored or it
     * was cleared; unlike the writers, it does not check the phone first.
     */
    public long getCaptchaTs(String phone) {
        String value = getValue(EAppSpCacheKey.FETCH_CAPTCHA_TS.getName() + phone);
        if (NullCheckUtils.isNullOrEmpty(value)) {
            return 0;
        }
        return Long.parseLong(value);
    }

    /**
     * Stores "1" with no date, so shouldRemindAutoStartup turns false for good after the first
     * mark.
     */
    public void markAutoStartupRemind() {
        putValue(EAppSpCacheKey.KEY_AUTO_STARTUP_PERMISSION_REMIND.getName(), "1");
    }

    /**
     * Stamps today's date as an eight-digit yyyyMMdd string, which shouldRemindDoze later parses
     * as an int.
     */
    public void markDozeRemind() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String nowDate = sdf.format(new Date());
        putValue(EAppSpCacheKey.KEY_DOZE_WHITELIST_REMIND.getName(), nowDate);
    }

    public void markFloatRemind() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String nowDate = sdf.format(new Date());
        putValue(EAppSpCacheKey.KEY_FLOAT_PERMISSION_REMIND.getName(), nowDate);
    }

    public void markReadPhoneRemind() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String nowDate = sdf.format(new Date());
        putValue(EAppSpCacheKey.KEY_READ_PHONE_STATE_PERMISSION_REMIND.getName(), nowDate);
    }

    /**
     * Three-way result: no stored value means the check has not run yet (UN_CHECKED); otherwise
     * Boolean.parseBoolean, which ignores case, so "TRUE" or "true" gives IS_NOTCH_SCREEN and any
     * other text gives IS_NOT_NOTCH_SCREEN.
     */
    public EDeviceNotchResult getNotchResult() {
        String result = getValue(EAppSpCacheKey.DEVICE_IS_NOTCH_SCREEN.getName());
        if (NullCheckUtils.isNullOrEmpty(result)) {
            return EDeviceNotchResult.UN_CHECKED;
        }
        return Boolean.parseBoolean(result) ? EDeviceNotchResult.IS_NOTCH_SCREEN : EDeviceNotchResult.IS_NOT_NOTCH_SCREEN;
    }

    /**
     * An unchecked device counts as not notched here.
     */
    public boolean isNotchScreen() {
        return EDeviceNotchResult.IS_NOTCH_SCREEN.equals(getNotchResult());
    }

    /**
     * True until markAutoStartupRemind has stored "1"; any other stored text also keeps reminding.
     */
    public boolean shouldRemindAutoStartup() {
        String result = getValue(EAppSpCacheKey.KEY_AUTO_STARTUP_PERMISSION_REMIND.getName());
        return !"1".equals(result);
    }

    /**
     * Reminds when no date was ever marked, or when today's yyyyMMdd integer minus the stored one
     * is at least 3; for two days in the same month, marks three days apart differ by exactly 3.
     * shouldRemindFloat and shouldRemindReadPhone apply the same rule to their own keys.
     */
    public boolean shouldRemindDoze() {
        DateFormat df = new SimpleDateFormat("yyyyMMdd");
        String nowDate = df.format(new Date());
        int nowValue = Integer.parseInt(nowDate);

        String lastDate = getValue(EAppSpCacheKey.KEY_DOZE_WHITELIST_REMIND.getName());
        if (NullCheckUtils.isNullOrEmpty(lastDate)) {
            return true;
        }
        int lastValue = Integer.parseInt(lastDate);
        return nowValue - lastValue >= 3;
    }

    public boolean shouldRemindFloat() {
        DateFormat df = new SimpleDateFormat("yyyyMMdd");
        String nowDate = df.format(new Date());
        int nowValue = Integer.parseInt(nowDate);

        String lastDate = getValue(EAppSpCacheKey.KEY_FLOAT_PERMISSION_REMIND.getName());
        if (NullCheckUtils.isNullOrEmpty(lastDate)) {
            return true;
        }
        int lastValue = Integer.parseInt(lastDate);
        return nowValue - lastValue >= 3;
    }

    public boolean shouldRemindReadPhone() {
        DateFormat df = new SimpleDateFormat("yyyyMMdd");
        String nowDate = df.format(new Date());
        int nowValue = Integer.parseInt(nowDate);

        String lastDate = getValue(EAppSpCacheKey.KEY_READ_PHONE_STATE_PERMISSION_REMIND.getName());
        if (NullCheckUtils.isNullOrEmpty(lastDate)) {
            return true;
        }
        int lastValue = Integer.parseInt(lastDate);
        return nowValue - lastValue >= 3;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * 设置是否阅读协议
     */
    public void setReadAgreement(boolean read) {
        // Updates the memo before writing so isReadAgreement sees the new value without reading
        // the store.
        agreementReadCache = read ? 1 : 0;
        putValue(EAppSpCacheKey.IS_READ_AGREEMENT_WHEN_UPLOADING_MV.getName(), String.valueOf(read));
    }

    public void setNotchScreen(boolean isNotch) {
        // Stored as "true" or "false", which getNotchResult turns back into a result.
        putValue(EAppSpCacheKey.DEVICE_IS_NOTCH_SCREEN.getName(), String.valueOf(isNotch));
    }

    public void setTimestampDiff(long diff) {
        // Stored as decimal text; getTimestampDiff reads it back, defaulting to 0.
        putValue(EAppSpCacheKey.KEY_TIMESTAMP_DIFF_WITH_SERVER.getName(), String.valueOf(diff));
    }

    /**
     * 是否阅读过协议
     */
    public boolean isReadAgreement() {
        // A memo of 0 or 1 answers directly; -1 falls through to the store.
        if (agreementReadCache >= 0) {
            return agreementReadCache > 0;
        }
        String result = getValue(EAppSpCacheKey.IS_READ_AGREEMENT_WHEN_UPLOADING_MV.getName());
        // An absent value returns false without setting the memo, so the store is read again on
        // the next call.
        if (NullCheckUtils.isNullOrEmpty(result)) {
            return false;
        }
        try {
            boolean readAgreement = Boolean.parseBoolean(result);
            agreementReadCache = readAgreement ? 1 : 0;
            return readAgreement;
        } catch (Exception e) {
            return false;
        }
    }

    public long getTimestampDiff() {
        String result = getValue(EAppSpCacheKey.KEY_TIMESTAMP_DIFF_WITH_SERVER.getName());
        if (NullCheckUtils.isNullOrEmpty(result)) {
            return 0;
        }
        return Long.parseLong(result);
    }

    /**
     * Returns 0 when no version is stored.
     */
    public long getUpdateIgnoreVersion() {
        String value = getValue(EAppSpCacheKey.UPDATE_IGNORE_VERSION.getName());
        if (NullCheckUtils.isNullOrEmpty(value)) {
            return 0;
        }
        return Long.parseLong(value);
    }

    public void saveFloatWindowPos(int x, int y) {
        // Saved as "x,y" text, so 120 and 340 become "120,340".
        String value = x + "," + y;
        putValue(EAppSpCacheKey.ROOM_FLOAT_WINDOW_POS.getName(), value);
    }

    /**
     * Returns {x, y} parsed from the saved text, or {-1, -1} when the text is missing or cannot be
     * split into two non-empty parts.
     */
    public int[] getFloatWindowPos() {
        String value = getValue(EAppSpCacheKey.ROOM_FLOAT_WINDOW_POS.getName());
        if (NullCheckUtils.isNullOrEmpty(value) || !value.contains(",")) {
            return new int[] {-1, -1};
        }

        int[] ret = new int[] {-1, -1};

        // split drops trailing empty parts, so "5," yields one part and fails the length check
        // below, while ",5" yields two parts with an empty first one and fails the emptiness
        // check; both return {-1, -1}.
        String[] xy = value.split(",");

        if (xy.length != 2) {
            return ret;
        }

        if (!NullCheckUtils.isNullOrEmpty(xy[0]) 
            && !NullCheckUtils.isNullOrEmpty(xy[1])) {
            ret[0] = Integer.parseInt(xy[0]);
            ret[1] = Integer.parseInt(xy[1]);
        }

        return ret;
    }
}
