/*
 * Three calling states: free, waiting and in a call.
 */
package com.almefen.dating.enumeration;

public enum ECallingStep {
    FREE,WAITING,CALLING
}
