/*
 * Stores an EGameEvent as its ordinal and maps it back to the constant on read.
 */
package com.almefen.dating.bean.event;

import com.almefen.dating.enumeration.room.EGameEvent;

public class GameEvent {

    private int eventCode;

    public GameEvent(EGameEvent eGameEvent) {
        this.eventCode = eGameEvent.ordinal();
    }

    /**
     * Does a linear search over values(); if no constant has the stored ordinal, it returns
     * UNKNOWN instead of throwing.
     */
    public EGameEvent getEventCode() {
        for (EGameEvent gameEvent : EGameEvent.values()) {
            if (eventCode == gameEvent.ordinal()) {
                return gameEvent;
            }
        }
        return EGameEvent.UNKNOWN;
    }

}
