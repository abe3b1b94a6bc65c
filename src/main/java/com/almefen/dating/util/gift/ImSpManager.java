/*
 * Stores per-conversation "can reply" flags as boolean strings in a preference store named for the
 * logged-in user's id, or "tourist" when logged out. Keys join the current user's id and the other
 * user's id with an underscore, so self 12 and other 34 give "12_34".
 */
package com.almefen.dating.util.gift;

import com.almefen.dating.base.enumeration.ESpName;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;

public class ImSpManager extends BaseSpStore {

    private String buildKey(String otherId) {
        String selfId = UserInfoManager.getInstance().getUserId();
        return selfId + "_" + otherId;
    }

    @Override
    protected String getCacheName() {
        return String.format(ESpName.IM_SP.getSpName(), UserInfoManager.getInstance().isLoggedIn() ?
                UserInfoManager.getInstance().getUserId() : "tourist");
    }

    /**
     * A missing or empty value reads as false, and so does any string other than "true" in any
     * letter case.
     */
    public boolean isCanReply(String otherId) {
        String value = getValue(buildKey(otherId));
        if (NullCheckUtils.isNullOrEmpty(value)) {
            return false;
        }
        return Boolean.parseBoolean(value);
    }

    /**
     * An empty otherId is logged and ignored, so no "selfId_" key is ever written.
     */
    public void updateCanReply(String otherId, boolean canReply) {
        if (NullCheckUtils.isNullOrEmpty(otherId)) {
            Logger.wtf("ImSpManager->updateIsCanReply", "'userId' is invalid");
            return;
        }

        String value = String.valueOf(canReply);
        putValue(buildKey(otherId), value);
    }

}
