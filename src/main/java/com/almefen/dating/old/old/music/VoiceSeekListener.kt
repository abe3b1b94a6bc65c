/*
 * Applies each progress change as the MusicManager volume, for user and programmatic changes
 * alike, and shows the volume read back from MusicManager rather than the raw progress.
 */
package com.almefen.dating.old.old.music

import android.widget.SeekBar
import android.widget.TextView
import com.almefen.dating.music.player.MusicManager

class VoiceSeekListener(val tv: TextView) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        MusicManager.setVolume(progress)
        tv?.text = MusicManager.getVolume().toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
