/*
 * Records, per other user id, the time the user joined that user's room as a millisecond string,
 * and treats the mark as valid for 30 minutes.
 */
package com.almefen.dating.util.gift;

import com.almefen.dating.base.enumeration.ESpName;
import com.almefen.dating.base.util.NullCheckUtils;

public class InviteSpManager extends BaseSpStore {
    @Override
    protected String getCacheName() {
        return ESpName.INVITE_FRIEND_JOIN_ROOM.getSpName();
    }


    /**
     * 用户是否已加入房间且时间未超过 30 分钟
     *
     * @param otherId 目标用户 ID
     * @return true 表示在 30 分钟内已加入,false 表示未加入或已超时
     */

    public static boolean isJoinedRecently(String otherId) {
        // Expired entries are removed when read. The limit is 1000 * 60 * 30 = 1 800 000 ms, so a
        // mark at 1 000 000 checked at 2 800 000 is exactly at the limit and is removed, returning
        // false.
        BaseSpStore store = new InviteSpManager();
        String value = store.getValue(otherId);
        if (NullCheckUtils.isNullOrEmpty(value)) {
            return false;
        }
        long joinTime = Long.parseLong(value);
        long currentTime = TimeUtils.getCurrentMillis();

        if (currentTime - joinTime >= 1000 * 60 * 30) {
            store.removeValue(otherId);
            return false;
        }

        return true;
    }

    public static void markJoinedRoom(String otherId) {
        // Overwrites any earlier mark, restarting the 30-minute window.
        new InviteSpManager().putValue(otherId, String.valueOf(TimeUtils.getCurrentMillis()));
    }
}
