/*
 * Pairs each game data field with the string key it is stored under, read through getKeyName.
 */
package com.almefen.dating.enumeration.room;

public enum EGameDataKey {
    IS_CAPTAIN("isCaptain"),                // 是否为队长
    IS_READY("isReady"),                    // 是否准备
    IS_IN("isIn"),                          // 是否在本轮游戏
    /**
     * Several keys differ from their constant names, such as word, msg and isSelecting, so
     * matching must go through getKeyName and not name().
     */
    DG_WORD("word"),                        // 你画我猜题目
    GAME_MESSAGE("msg"),                    // 游戏的系统提醒
    IS_PLAYING("isPlaying"),                // SEAT: 是否为游戏中
    IS_PAINTING("isPainting"),              // SEAT: NEW游戏规则下是否为绘画者
    IS_CHOOSING("isSelecting");             // SEAT: 是否为选词中

    private String keyName;

    EGameDataKey(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyName() {
        return keyName;
    }
}
