/*
 * Holds sound routing flags: the route starts on the speaker, index at -1 and every flag false;
 * fields are readable by subclasses and the package, and ready is public.
 */
package com.almefen.dating.util.gift;

import com.almefen.dating.enumeration.ESoundRouteStatus;

public class SoundRouteState {
    protected String tag;
    protected int index = -1;
    protected boolean enabled = false;
    protected boolean bluetoothConnected = false;
    protected ESoundRouteStatus routeStatus = ESoundRouteStatus.ROUTE_SPEAKER;
    public boolean ready = false;
    protected boolean inCall = false;
    protected boolean paused = false;
    protected boolean started = false;

    public boolean isInCall() {
        return inCall;
    }
}
