/*
 * Sets MusicManager's volume to the slider's progress on every change, whether user-made or not,
 * since fromUser is ignored; no label is shown.
 */
package com.almefen.dating.old.old.music

import android.widget.SeekBar
import com.almefen.dating.music.player.MusicManager

class VolumeSeekListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        MusicManager.setVolume(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
