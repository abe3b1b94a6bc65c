// Stand-in for the SUD game SDK (no game engine here): init reports its listener, a loaded game is a blank view that asks for its view info and config, then reports start and end.
package tech.sud.mgp.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class SudMGP {
    private static ISudLogger logger;
    private static boolean initialized;

    /** Succeeds with an app id and key, else reports failure. */
    public static void initSDK(Context context, String appId, String appKey, boolean isTestEnv, ISudListenerInitSDK listener) {
        if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) {
            listener.onFailure(-1, "appId or appKey is empty");
            return;
        }
        initialized = true;
        log("initSDK appId = " + appId + " test = " + isTestEnv);
        listener.onSuccess();
    }

    public static void setLogger(ISudLogger l) {
        logger = l;
    }

    /** Returns null before initSDK succeeded, as no game can load then. */
    public static ISudFSTAPP loadMG(Activity activity, String userId, String roomId, String code, long mgId,
                                    String language, ISudFSMMG fsmMG) {
        if (!initialized) {
            return null;
        }
        log("loadMG mgId = " + mgId + " roomId = " + roomId);
        View view = new FrameLayout(activity);
        ISudFSTAPP app = new ISudFSTAPP() {
            private boolean alive = true;

            @Override
            public View getGameView() {
                return view;
            }

            @Override
            public void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener) {
                log("notifyStateChange " + state + " " + dataJson);
                if (alive) listener.onSuccess("{}");
                else listener.onFailure(-1, "game destroyed");
            }

            @Override
            public void updateCode(String code, ISudListenerNotifyStateChange listener) {
                if (alive) listener.onSuccess("{}");
                else listener.onFailure(-1, "game destroyed");
            }

            @Override
            public boolean startMG() {
                return alive;
            }

            @Override
            public boolean playMG() {
                return alive;
            }

            @Override
            public boolean pauseMG() {
                return alive;
            }

            @Override
            public boolean stopMG() {
                return alive;
            }

            @Override
            public boolean destroyMG() {
                if (!alive) return false;
                alive = false;
                fsmMG.onGameDestroyed();
                return true;
            }
        };
        ISudFSMStateHandle handle = json -> log("answer " + json);
        view.post(() -> {
            fsmMG.onGetGameViewInfo(handle, "{}");
            fsmMG.onGetGameCfg(handle, "{}");
            fsmMG.onGameStarted();
        });
        return app;
    }

    private static void log(String msg) {
        if (logger != null) logger.log(3, "SudMGP", msg);
    }
}
