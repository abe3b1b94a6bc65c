package com.almefen.dating.music.player

import com.ralnonor.base.bean.Music
import com.quararen.sadlyvideopalyer.player.VideoPlayerState

interface PlayerListener {

    fun onStateChanged(music: Music, state: VideoPlayerState)

    /**
     * Optional; posted on the main handler once per second while progress runs.
     */
    fun onProgressTick() { }
}
