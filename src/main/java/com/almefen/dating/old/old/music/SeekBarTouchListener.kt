/*
 * Passes every touch on the host view to the given seek bar and consumes it by returning true.
 */
package com.almefen.dating.old.old.music

import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar

class SeekBarTouchListener(val seekbar: SeekBar) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        seekbar.onTouchEvent(event)
        return true
    }
}
