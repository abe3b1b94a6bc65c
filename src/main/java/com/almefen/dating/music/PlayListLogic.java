/*
 * Lazily created singleton for playlists that adds nothing beyond getInstance; any behaviour comes
 * from BaseLogic.
 */
package com.almefen.dating.music;

import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.BaseModelInterface;

/**
 * description：歌单相关逻辑
 */

public class PlayListLogic extends BaseLogic implements BaseModelInterface {

    public static PlayListLogic getInstance() {
        return SingletonHolder.instance;
    }

    static class SingletonHolder {
        static PlayListLogic instance = new PlayListLogic();
    }


}
