package com.quararen.sadlyvideopalyer.state

/**
 * 播放器状态
 */
enum class VideoPlayerState {

    STATE_ERROR,

    STATE_IDLE,//初始化状态

    STATE_PREPARING,//准备中

    STATE_PREPARED,//准备完成，播放器就绪

    STATE_PLAYING,//播放中

    STATE_PAUSED,//暂停中

    /**
     * The two buffering states keep whether playback was playing or paused while it buffers.
     */
    STATE_BUFFERING_PLAYING,//缓冲中,当前状态为播放

    STATE_BUFFERING_PAUSED,//缓冲中,当前状态为暂停

    STATE_COMPLETED//播放结束
}
