// Stand-in for the SUD game SDK: the result of a state sent to the game.
package tech.sud.mgp.core;

public interface ISudListenerNotifyStateChange {
    void onSuccess(String dataJson);

    void onFailure(int code, String errInfo);
}
