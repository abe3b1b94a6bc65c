// Stand-in for the SUD game SDK: the result of initSDK.
package tech.sud.mgp.core;

public interface ISudListenerInitSDK {
    void onSuccess();

    void onFailure(int code, String errInfo);
}
