/*
 * Stores the enum's own event code rather than its ordinal, plus an optional song count that
 * defaults to 0.
 */
package com.almefen.dating.bean.event;

import com.almefen.dating.enumeration.room.EKtvMusicListEventType;

/**
 * 关于ktv音乐列表的消息
 */
public class KtvMusicListEvent {

    private int event;
    private int musicCount;

    public KtvMusicListEvent(EKtvMusicListEventType ktvMusicListEventType) {
        event = ktvMusicListEventType.getEventCode();
    }

    public KtvMusicListEvent(EKtvMusicListEventType ktvMusicListEventType, int musicCount) {
        event = ktvMusicListEventType.getEventCode();
        this.musicCount = musicCount;
    }

    /**
     * Returns the first constant whose getEventCode equals the stored code, or null when none
     * matches, so callers must handle null.
     */
    public EKtvMusicListEventType getEvent() {
        for (EKtvMusicListEventType ktvMusicListEventType : EKtvMusicListEventType.values()) {
            if (ktvMusicListEventType.getEventCode() == event) {
                return ktvMusicListEventType;
            }
        }
        return null;
    }

    public int getMusicCount() {
        return musicCount;
    }

    public void setMusicCount(int musicCount) {
        this.musicCount = musicCount;
    }

    @Override
    public String toString() {
        return "\nKtvMusicListEvent{" +
                "\nevent=" + event +
                ", \nmusicCount=" + musicCount +
                '}';
    }
}
