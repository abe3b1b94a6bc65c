/*
 * Wraps one EKtvMusicChangeType, which can be replaced after construction; toString prints it for
 * logs.
 */
package com.almefen.dating.bean.event;

import com.almefen.dating.enumeration.room.EKtvMusicChangeType;

public class KtvMusicChangeEvent {

    private EKtvMusicChangeType changeType;

    public KtvMusicChangeEvent(EKtvMusicChangeType changeType) {
        this.changeType = changeType;
    }

    public EKtvMusicChangeType getChangeType() {
        return changeType;
    }

    public void setChangeType(EKtvMusicChangeType changeType) {
        this.changeType = changeType;
    }

    @Override
    public String toString() {
        return "\nKtvMusicChangeEvent{" +
                "\nchangeType=" + changeType +
                '}';
    }
}
