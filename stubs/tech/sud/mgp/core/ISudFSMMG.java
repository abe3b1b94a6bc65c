// Stand-in for the SUD game SDK: the game's callbacks to the app.
package tech.sud.mgp.core;

public interface ISudFSMMG {
    void onExpireCode(ISudFSMStateHandle handle, String dataJson);

    void onGameDestroyed();

    void onGameLog(String str);

    void onGameStarted();

    void onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson);

    void onGetGameCfg(ISudFSMStateHandle handle, String dataJson);

    void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson);

    void onPlayerStateChange(ISudFSMStateHandle handle, String userId, String state, String dataJson);
}
