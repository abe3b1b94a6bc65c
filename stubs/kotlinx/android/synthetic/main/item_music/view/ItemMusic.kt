// Stand-in for the Kotlin Android Extensions views of layout item_music, read from a row's view (the compiler plugin is not used).
package kotlinx.android.synthetic.main.item_music.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.ralnonor.shiguang.R

val View.tvMusicName: TextView get() = findViewById<TextView>(R.id.tvMusicName)!!
val View.tvSingerName: TextView get() = findViewById<TextView>(R.id.tvSingerName)!!
val View.tvUploader: TextView get() = findViewById<TextView>(R.id.tvUploader)!!
val View.ivPlayStatus: ImageView get() = findViewById<ImageView>(R.id.ivPlayStatus)!!
val View.donut_progress: ProgressBar get() = findViewById<ProgressBar>(R.id.donut_progress)!!
