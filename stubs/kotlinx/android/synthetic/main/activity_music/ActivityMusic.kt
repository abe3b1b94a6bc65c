// Stand-in for the Kotlin Android Extensions views of layout activity_music (the compiler plugin is not used).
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
import net.lucode.hackware.magicindicator.MagicIndicator

val Activity.ivBack: ImageView get() = findViewById<ImageView>(R.id.ivBack)!!
val Activity.tvUpLoad: TextView get() = findViewById<TextView>(R.id.tvUpLoad)!!
val Activity.vpMusicPage: ViewPager get() = findViewById<ViewPager>(R.id.vpMusicPage)!!
val Activity.inputDelBtn: View get() = findViewById<View>(R.id.inputDelBtn)!!
val Activity.etSearch: EditText get() = findViewById<EditText>(R.id.etSearch)!!
val Activity.icSearch: View get() = findViewById<View>(R.id.icSearch)!!
val Activity.refreshLayout: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
val Activity.emptyView: View get() = findViewById<View>(R.id.emptyView)!!
val Activity.musicTab: MagicIndicator get() = findViewById<MagicIndicator>(R.id.musicTab)!!
