/*
 * Advances MusicManager to the next track whenever the view it is set on is tapped.
 */
package com.almefen.dating.old.old.music

import android.view.View
import com.almefen.dating.music.player.MusicManager

internal object NextClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        MusicManager.playNext()
    }
}
