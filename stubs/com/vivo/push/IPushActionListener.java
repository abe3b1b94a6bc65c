// Stand-in for the Vivo push SDK: the result of turning push on or off (0 = success).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
