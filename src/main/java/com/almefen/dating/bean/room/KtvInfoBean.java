/*
 * Snapshot of a room's KTV state: the song now playing, the next queued song, a song count and the
 * room id. Each song is a KtvMusicInfoBean pairing the music with the user tied to it, and either
 * song may be null. Nothing here keeps musicCount in step with current and next.
 */
package com.almefen.dating.bean.room;

public class KtvInfoBean {
    private KtvMusicInfoBean current;
    private int musicCount;
    private KtvMusicInfoBean next;
    private String roomId;

    public KtvMusicInfoBean getCurrent() {
        return current;
    }

    public int getMusicCount() {
        return musicCount;
    }

    public KtvMusicInfoBean getNext() {
        return next;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setCurrent(KtvMusicInfoBean current) {
        this.current = current;
    }

    public void setMusicCount(int musicCount) {
        this.musicCount = musicCount;
    }

    public void setNext(KtvMusicInfoBean next) {
        this.next = next;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public String toString() {
        return "\nKtvInfoBean{" +
                "\nroomId='" + roomId + '\'' +
                ", \ncurrent=" + current +
                ", \nnext=" + next +
                ", \nmusicCount=" + musicCount +
                '}';
    }
}
