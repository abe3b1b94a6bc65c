package com.almefen.dating.music.player

/**
 * 播放模式
 */
enum class PlayMode {
    // 随机
    Random,

    // 列表循环
    OneByOne,

    // 单曲循环
    Single,
}
