/*
 * Lazily created singleton for the room tab that adds nothing beyond getInstance; any behaviour
 * comes from BaseLogic.
 */
package com.almefen.dating.music;

import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.BaseModelInterface;

/**
 * description：房间Tab相关逻辑
 */

public class RoomTabLogic extends BaseLogic implements BaseModelInterface {

    public static RoomTabLogic getInstance() {
        return SingletonHolder.instance;
    }

    static class SingletonHolder {
        static RoomTabLogic instance = new RoomTabLogic();
    }
}
