/*
 * Names five calling screen modes: call, invited, zoom-in, recovery and random.
 */
package com.almefen.dating.enumeration;

public enum ECallingUiType {
    CALL,INVITED,ZOOM_IN,RECOVERY,RANDOM
}
