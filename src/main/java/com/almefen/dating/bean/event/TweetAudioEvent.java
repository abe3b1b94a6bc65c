/*
 * Carries an audio path and an int length; both are set at construction and can be changed through
 * setters.
 */
package com.almefen.dating.bean.event;

/**
 * 动态音频事件
 */
public class TweetAudioEvent {

    private String audioPath;
    private int audioLength;

    public TweetAudioEvent(String audioPath, int audioLength) {
        this.audioPath = audioPath;
        this.audioLength = audioLength;
    }

    public int getAudioLength() {
        return audioLength;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioLength(int audioLength) {
        this.audioLength = audioLength;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    @Override
    public String toString() {
        return "\nTweetAudioEvent{" +
                "\naudioPath='" + audioPath + '\'' +
                ", \naudioLength=" + audioLength +
                '}';
    }
}
