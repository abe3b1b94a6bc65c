/*
 * Forwards the game SDK's log calls to the app Logger, sending plain messages as logMsg and
 * messages with a throwable as wtf.
 */
package com.almefen.dating.util.stats;

import com.almefen.dating.base.util.Logger;

import tech.sud.mgp.core.ISudLogger;

/**
 * 游戏SDK日志调试
 */
public class GameLogger implements ISudLogger {

    private static GameLogger instance;

    public static GameLogger getInstance() {
        if (instance == null) {
            instance = new GameLogger();
        }
        return instance;
    }

    @Override
    public void log(int i, String s, String s1) {
        Logger.logMsg("GameLogger->log","i = "+i+" s = "+s+" s1 = "+s1);
    }

    @Override
    public void log(int i, String s, String s1, Throwable throwable) {
        Logger.wtf("GameLogger->log","i = "+i+" s = "+s+" s1 = "+s1+" err = "+throwable.getMessage());
    }

    /**
     * The requested level is ignored, so every message the SDK sends is forwarded.
     */
    @Override
    public void setLogLevel(int i) {

    }
}
