// Stand-in for the Kotlin Android Extensions views of layout item_music, read from a row's view (the compiler plugin is not used).
package kotlinx.android.synthetic.main.item_music.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralnonor.shiguang.R

val View.tvMusicName: TextView get() = findViewById<TextView>(R.id.tvMusicName)!!
val View.tvSingerName: TextView get() = findViewById<TextView>(R.id.tvSingerName)!!
val View.tvUploader: TextView get() = findViewById<TextView>(R.id.tvUploader)!!
val View.ivPlayStatus: ImageView get() = findViewById<ImageView>(R.id.ivPlayStatus)!!
val View.donut_progress: DonutProgress get() = findViewById<DonutProgress>(R.id.donut_progress)!!

/** The download ring of a row: an arc of progress percent. */
class DonutProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        color = Color.WHITE
    }

    var progress: Long = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth
        canvas.drawArc(inset, inset, width - inset, height - inset, -90f, progress.coerceIn(0, 100) * 3.6f, false, paint)
    }
}
