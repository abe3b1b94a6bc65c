// Stand-in for the Kotlin Android Extensions views of layout fragment_music (the compiler plugin is not used).
package kotlinx.android.synthetic.main.fragment_music

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ralnonor.shiguang.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * No cache and requireView here, so a read before the view exists or after it is gone throws; the
 * plugin's lookup gives null.
 */
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
val Fragment.refreshLayout: SmartRefreshLayout get() = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
val Fragment.emptyView: View get() = requireView().findViewById<View>(R.id.emptyView)!!
