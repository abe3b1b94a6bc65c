package com.almefen.dating.enumeration.room;

/**
 * KTV歌曲信息类型
 */
public enum EKtvMusicChangeType {
    /**
     * Each constant names the single aspect of the current song that changed.
     */
    FINISH,                     // 结束
    START,                      // 开始
    NEXT,                       // 下一首
    VOLUME,                     // 音量变化
    ORIGINAL,                   // 原唱伴唱变化
    PLAY_STATUS,                // 播放状态变化
    TIMESTAMP,                  // 播放进度
    SINGER                      // 演唱者
}
