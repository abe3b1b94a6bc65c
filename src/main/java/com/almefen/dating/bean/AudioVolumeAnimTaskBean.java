/*
 * Records, for one uid, when a volume reading last arrived (via setLastVolumeTs) and reports
 * through isTooQuiet whether the gap since then, measured on ServerTimeSync's clock, has reached
 * 1500.
 */
package com.almefen.dating.bean;

import com.almefen.dating.util.gift.ServerTimeSync;

/**
 * 类描述：动画效果Bean
 */
public class AudioVolumeAnimTaskBean {
    private int uid;
    // 最近一次的音量时间戳
    private long lastVolumeTs;

    public AudioVolumeAnimTaskBean(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }

    /**
     * True once the server time is at least 1500 past lastVolumeTs, in the units getServerTime
     * returns. Since lastVolumeTs starts at 0, this also holds before setLastVolumeTs is first
     * called, provided the server time is 1500 or more.
     */
    public boolean isTooQuiet() {
        return ServerTimeSync.getServerTime() - lastVolumeTs >= 1500;
    }

    public void setLastVolumeTs() {
        this.lastVolumeTs = ServerTimeSync.getServerTime();
    }
}
