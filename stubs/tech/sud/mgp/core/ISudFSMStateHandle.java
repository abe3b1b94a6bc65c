// Stand-in for the SUD game SDK: the app's answer to one game callback.
package tech.sud.mgp.core;

public interface ISudFSMStateHandle {
    void success(String dataJson);
}
