/*
 * Gets track state changes and optional once-a-second progress ticks from MusicManager.
 */
package com.almefen.dating.music.player

import com.ralnonor.base.bean.Music
import com.quararen.sadlyvideopalyer.state.VideoPlayerState

interface PlayerListener {

    fun onStateChanged(music: Music, state: VideoPlayerState)

    fun onProgressTick() { }
}
