/*
 * Immutable event carrying the full count of ordered songs, not an increment.
 */
package com.almefen.dating.bean.event;

/**
 * Tells the room page how many songs are ordered.
 */
public class RoomMusicCountEvent {
    private final int musicCount;

    public RoomMusicCountEvent(int musicCount) {
        this.musicCount = musicCount;
    }

    public int getMusicCount() {
        return musicCount;
    }
}
