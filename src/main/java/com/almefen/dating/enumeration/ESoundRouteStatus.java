package com.almefen.dating.enumeration;

/**
 * Sound routing state
 */
public enum  ESoundRouteStatus {

    /**
     * Unknown, available to start
     */
    UNKNOWN,

    /**
     * Speaker
     */
    ROUTE_SPEAKER,

    /**
     * Earpiece
     */
    ROUTE_EARPIECE,

    /**
     * Bluetooth
     */
    ROUTE_BLUETOOTH,

    /**
     * Mute
     */
    ROUTE_SILENT,

    /**
     * UNKNOWN is first with ordinal 0; the four routes follow at 1 to 4.
     */
    ;
}
