// Stand-in for the Kotlin Android Extensions views of layout activity_music (the compiler plugin is not used).
// As the plugin does, a view once found is kept for its activity: the pager's pages (fragment_music) reuse
// refreshLayout, recyclerView and emptyView, and a later lookup by id would reach page 0's.
package kotlinx.android.synthetic.main.activity_music

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ralnonor.shiguang.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import net.lucode.hackware.magicindicator.MagicIndicator

// weakly held both ways: a view holds its activity, which would keep the key alive
private val views = WeakHashMap<Activity, HashMap<Int, WeakReference<View>>>()

/**
 * An id missing from the layout throws here at once; the plugin's lookup gives null and fails only
 * where the view is used.
 */
private fun Activity.cached(id: Int): View = views.getOrPut(this) { HashMap() }.let { found ->
    found[id]?.get() ?: findViewById<View>(id)!!.also { found[id] = WeakReference(it) }
}

val Activity.ivBack: ImageView get() = cached(R.id.ivBack) as ImageView
val Activity.tvUpLoad: TextView get() = cached(R.id.tvUpLoad) as TextView
val Activity.vpMusicPage: ViewPager get() = cached(R.id.vpMusicPage) as ViewPager
val Activity.inputDelBtn: View get() = cached(R.id.inputDelBtn)
val Activity.etSearch: EditText get() = cached(R.id.etSearch) as EditText
val Activity.icSearch: View get() = cached(R.id.icSearch)
val Activity.refreshLayout: SmartRefreshLayout get() = cached(R.id.refreshLayout) as SmartRefreshLayout
val Activity.recyclerView: RecyclerView get() = cached(R.id.recyclerView) as RecyclerView
val Activity.emptyView: View get() = cached(R.id.emptyView)
val Activity.musicTab: MagicIndicator get() = cached(R.id.musicTab) as MagicIndicator
