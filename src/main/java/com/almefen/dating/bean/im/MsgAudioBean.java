/*
 * Holds the data of one voice message; all three values can be changed through setters after the
 * bean is created.
 */
package com.almefen.dating.bean.im;

/**
 * Audio message data: duration in seconds, local path when the file is present, and the uuid of the sound.
 */
public class MsgAudioBean {
    private int duration;
    private String path;
    private String uuid;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    /**
     * Path and uuid are independent, so a bean can carry a uuid while its path is still unset.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public String getUUID() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
