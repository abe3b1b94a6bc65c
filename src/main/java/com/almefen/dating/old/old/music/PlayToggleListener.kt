/*
 * Toggles playback on tap: pauses when MusicManager reports that it is playing, and otherwise
 * resumes, whatever the current state is.
 */
package com.almefen.dating.old.old.music

import android.view.View
import com.almefen.dating.music.player.MusicManager

internal object PlayToggleListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (MusicManager.isPlaying()) {
            MusicManager.pause()
        } else {
            MusicManager.resume()
        }
    }
}
