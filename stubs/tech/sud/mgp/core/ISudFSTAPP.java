// Stand-in for the SUD game SDK: the loaded game, as the app drives it.
package tech.sud.mgp.core;

import android.view.View;

public interface ISudFSTAPP {
    View getGameView();

    void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener);

    void updateCode(String code, ISudListenerNotifyStateChange listener);

    boolean startMG();

    boolean playMG();

    boolean pauseMG();

    boolean stopMG();

    boolean destroyMG();
}
