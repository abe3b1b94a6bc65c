// Stand-in for the Kotlin Android Extensions view musicController of layout activity_music; it sits beside
// MusicActivity, not in stubs/kotlinx/android/synthetic/main/activity_music, because its type is this package's MusicController.
package com.almefen.dating.old.old.music

import android.app.Activity
import com.ralnonor.shiguang.R

/**
 * findViewById searches the activity's current content view, and the !! throws
 * NullPointerException when that layout has no musicController view.
 */
val Activity.musicController: MusicController get() = findViewById<MusicController>(R.id.musicController)!!
