/*
 * Describes one KTV track and its playback state: id, title, source, original-track flag, volume,
 * an int status and three timestamps. The status is kept as the raw int and exposed both raw and
 * as an EMvStatus. KtvMusicInfoBean reads the timestamps to work out playback progress and
 * compares several of these fields to detect changes.
 */
package com.almefen.dating.bean.room;

import com.almefen.dating.enumeration.room.EMvStatus;

public class KtvMusicBean {
    private String musicId;
    private String title;
    private String src;
    private boolean original;
    /**
     * Raw status code. getStatus maps it to EMvStatus, and getIntStatus returns it unchanged.
     */
    private int status;
    private int volume;
    //时间戳
    private long timestamp;
    //开始播放时间戳
    private long startTimestamp;
    //暂停时间戳
    private long pauseTimestamp;

    public int getIntStatus() {
        return status;
    }

    public String getMusicId() {
        return musicId;
    }

    public long getPauseTimestamp() {
        return pauseTimestamp;
    }

    public String getSrc() {
        return src;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    /**
     * Scans EMvStatus in declaration order and returns the first value whose code equals status.
     * It returns null when none matches, so callers must null-check before switching on the
     * result.
     */
    public EMvStatus getStatus() {
        for (EMvStatus erEMvStatus : EMvStatus.values()) {
            if (erEMvStatus.getStatusCode() == status) {
                return erEMvStatus;
            }
        }
        return null;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public int getVolume() {
        return volume;
    }

    public boolean isOriginal() {
        return original;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public void setPauseTimestamp(long pauseTimestamp) {
        this.pauseTimestamp = pauseTimestamp;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    /**
     * Stores only the code; a null status throws NullPointerException.
     */
    public void setStatus(EMvStatus status) {
        this.status = status.getStatusCode();
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    @Override
    public String toString() {
        return "\nKtvMusicBean{" +
                "\nmusicId='" + musicId + '\'' +
                ", \ntitle='" + title + '\'' +
                ", \nsrc='" + src + '\'' +
                ", \noriginal=" + original +
                ", \nstatus=" + status +
                ", \nvolume=" + volume +
                ", \ntimestamp=" + timestamp +
                ", \nstartTimestamp=" + startTimestamp +
                ", \npauseTimestamp=" + pauseTimestamp +
                '}';
    }
}
