/*
 * Pairs a KtvMusicBean with a user and adds comparisons and a progress estimate. The static equals
 * decides whether a new snapshot changes playback. isSameSongForPlayer checks whether the same
 * song from the same user is meant, and getCurrentProgress combines the song's timestamps with
 * ServerTimeSync's server time.
 */
package com.almefen.dating.bean.room;

import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.util.gift.ServerTimeSync;

import java.util.Objects;

public class KtvMusicInfoBean {
    private KtvMusicBean music;
    private BaseUserBean user;

    /**
     * Two nulls count as equal, and one null as different. If either side has no music the result
     * is false, even when both lack it. Otherwise only musicId, status code, start timestamp,
     * original flag and volume are compared, so changes to user, title, src or the other
     * timestamps are ignored. A null musicId on the old bean throws.
     */
    public static boolean equals(KtvMusicInfoBean oldBean, KtvMusicInfoBean newBean) {
        boolean oldBlankBean = oldBean == null;
        boolean newBlankBean = newBean == null;
        if (oldBlankBean && newBlankBean) {
            return true;
        }
        if (oldBlankBean != newBlankBean) {
            return false;
        }
        if (oldBean.getMusic() == null) {
            return false;
        }
        if (newBean.getMusic() == null) {
            return false;
        }

        return oldBean.getMusic().getMusicId().equals(newBean.getMusic().getMusicId())
                && oldBean.getMusic().getIntStatus() == newBean.getMusic().getIntStatus()
                && oldBean.getMusic().getStartTimestamp() == newBean.getMusic().getStartTimestamp()
                && oldBean.getMusic().isOriginal() == newBean.getMusic().isOriginal()
                && oldBean.getMusic().getVolume() == newBean.getMusic().getVolume();
    }

    /**
     * Computes pause + server time - timestamp - start, narrows it to int and clamps it below at
     * 0. With pause 0, server 10000, timestamp 2000 and start 3000, the result is 5000. No music
     * gives 0.
     */
    public int getCurrentProgress() {
        if (music == null) {
            return 0;
        }
        return Math.max((int) (music.getPauseTimestamp() + ServerTimeSync.getServerTime() - music.getTimestamp() - music.getStartTimestamp()), 0);
    }

    public KtvMusicBean getMusic() {
        return music;
    }

    public BaseUserBean getUser() {
        return user;
    }

    @Override
    public int hashCode() {
        return Objects.hash(music, user);
    }

    /**
     * true 同一首歌
     */
    public boolean isSameSongForPlayer(KtvMusicInfoBean newBean) {
        // Any missing music or user on either side gives false. A null music id or user id on this
        // bean would throw in the comparisons below.
        if (newBean == null || newBean.getMusic() == null || music == null || user == null || newBean.getUser() == null) {
            return false;
        }
        return music.getMusicId().equals(newBean.getMusic().getMusicId())
                && user.getUserId().equals(newBean.getUser().getUserId());
    }

    public void setMusic(KtvMusicBean music) {
        this.music = music;
    }

    public void setUser(BaseUserBean user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "\nKtvMusicInfoBean{" +
                "\nmusic=" + music +
                ", \nuser=" + user +
                '}';
    }
}
