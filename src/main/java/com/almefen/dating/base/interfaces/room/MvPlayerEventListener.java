package com.almefen.dating.base.interfaces.room;

/**
 * 播放状态变更的回调
 */
public interface MvPlayerEventListener {
    /**
     * mv的播放状态同步
     *
     * @param isPlaying
     */
    public void onPlayStatusSync(boolean isPlaying);

    /**
     * mv是否是原唱 同步
     *
     * @param isOrigin
     */
    public void onOriginToggleSync(boolean isOrigin);

    /**
     * mv 的拖拽同步
     *
     * @param time 已经播放的时间点
     */
    public void onSeekSync(int time);

    /**
     * mv音量同步
     *
     * @param volume
     */
    public void onVolumeSync(int volume);
}
