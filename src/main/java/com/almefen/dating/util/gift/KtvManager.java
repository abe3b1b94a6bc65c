/*
 * Holds the KTV state of the room the user is in, kept in a single KtvInfoBean that callers read
 * for the current song, the next song and the ordered-song count. updateMusicInfo ignores updates
 * whose room id differs from RoomManager's room id. For an accepted update it passes the current
 * song to the registered listener, refreshes the next-song tip only when the next song changes,
 * and posts an EventBus event only when the count changes. Reads of the current and next song, and
 * each whole update, run under a lock on that bean. reset clears the state and drops the listener,
 * so a listener must be set again afterwards.
 */
package com.almefen.dating.util.gift;

import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.KtvMusicListEvent;
import com.almefen.dating.bean.room.KtvInfoBean;
import com.almefen.dating.bean.room.KtvMusicInfoBean;
import com.almefen.dating.enumeration.room.EKtvMusicListEventType;

import org.greenrobot.eventbus.EventBus;

/**
 * KTV助手类
 */
public class KtvManager {

    private static KtvManager instance;

    /**
     * Gets the current song on every accepted update and once when it is registered. After reset
     * it is null, and updates then only log.
     */
    private OnKtvMusicChangeListener musicListener;

    /**
     * KTV信息对象
     */
    private final KtvInfoBean ktvInfo;

    public static KtvManager getInstance() {
        if (instance == null) {
            instance = new KtvManager();
        }
        return instance;
    }

    public KtvManager() {
        ktvInfo = new KtvInfoBean();
    }

    /**
     * 获取当前正在唱的歌曲
     */
    public KtvMusicInfoBean getCurrentMusic() {
        // Locking the same bean as updateMusicInfo keeps this read from falling between that
        // method's writes.
        synchronized (ktvInfo) {
            return ktvInfo.getCurrent();
        }
    }

    /**
     * 获取当前房间已点歌曲数量
     */
    public int getMusicCount() {
        return ktvInfo.getMusicCount();
    }

    /**
     * 获取下一首的唱歌对象
     */
    public KtvMusicInfoBean getNextMusic() {
        synchronized (ktvInfo) {
            return ktvInfo.getNext();
        }
    }

    /**
     * 是不是当前唱歌的用户
     */
    public boolean isCurrentUser(String userId) {
        if (NullCheckUtils.isNullOrEmpty(userId)) {
            return false;
        }
        // The user ids must be equal strings, so "42" against a current singer "42" gives true,
        // and a null or empty id on either side gives false.
        KtvMusicInfoBean currentMusic = getCurrentMusic();
        if (currentMusic == null || currentMusic.getUser() == null
                || NullCheckUtils.isNullOrEmpty(currentMusic.getUser().getUserId())) {
            return false;
        }
        return currentMusic.getUser().getUserId().equals(userId);
    }

    /**
     * 重置房间Ktv数据对象
     */
    public void reset() {
        musicListener = null;
        ktvInfo.setCurrent(null);
        ktvInfo.setNext(null);
        ktvInfo.setMusicCount(0);
        ktvInfo.setRoomId("");
    }

    public void setMusicListener(OnKtvMusicChangeListener musicListener) {
        this.musicListener = musicListener;
        // Passes the stored current song, which may be null, at once, so a view that registers
        // mid-song shows it without waiting for the next update.
        musicListener.onMusicChanged(ktvInfo.getCurrent());
    }

    /**
     * 更新KTV信息
     *
     * @param info KTV信息对象
     */
    public void updateMusicInfo(KtvInfoBean info) {
        synchronized (ktvInfo) {
            // If RoomManager has a null or empty room id, every update is rejected; an update that
            // carries a null room id is rejected as well.
            if (NullCheckUtils.isNullOrEmpty(RoomManager.getInstance().getRoomId())
                    || !RoomManager.getInstance().getRoomId().equals(info.getRoomId())) {
                // 当前房间号和请求的房间号不一致 无效操作
                Logger.wtf("updateKtvMusicInfo:收到一个非当前房间的KTV信令 放弃处理");
                return;
            }

            // 通知当前歌曲
            if (musicListener == null) {
                Logger.wtf("updateKtvMusicInfo:'onKtvMusicChangeListener' is null");
            } else {
                // The listener runs before the bean is updated, on the thread that holds the
                // reentrant lock, so a call to getCurrentMusic or isCurrentUser inside
                // onMusicChanged still sees the previous song.
                musicListener.onMusicChanged(info.getCurrent());
            }
            ktvInfo.setCurrent(info.getCurrent());
            ktvInfo.setRoomId(info.getRoomId());

            // 下一首发生变化
            if (!KtvMusicInfoBean.equals(ktvInfo.getNext(), info.getNext())) {
                ktvInfo.setNext(info.getNext());
                RoomManager.getInstance().refreshNextSongTip();
            }

            // 点歌数量发生变化
            if (ktvInfo.getMusicCount() != info.getMusicCount()) {
                ktvInfo.setMusicCount(info.getMusicCount());
                EventBus.getDefault().post(new KtvMusicListEvent(EKtvMusicListEventType.ORDERED_MUSIC_COUNT_CHANGE, info.getMusicCount()));
            }

        }
    }

    public interface OnKtvMusicChangeListener {
        void onMusicChanged(KtvMusicInfoBean currentInfo);
    }
}
