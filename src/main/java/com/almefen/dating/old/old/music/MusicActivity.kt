/*
 * Hosts a music screen with two tab pages and a keyword search list whose rows start or pause
 * downloads and playback. initView wires the tabs through the navigator, tab adapter and view
 * pager, sets up the search box and result list, and builds the paging helper whose loader calls
 * searchMusic. onViewModelReady then sends search results into that helper, and sends download
 * updates and player state changes into updateAdapterItem, which patches the status of the
 * matching row. keyword is the state shared by the text watcher, the search key and the loader.
 */
package com.almefen.dating.old.old.music

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import common.list.paging.refresh.PagingRefreshHelper
import com.ralnonor.base.BaseActivity
import com.ralnonor.base.bean.Music
import com.ralnonor.base.db.MusicDaoProvider
import com.ralnonor.shiguang.R
import com.quararen.sadlyvideopalyer.state.VideoPlayerState
import com.quararen.ut.DensityUtils
import com.almefen.dating.adapter.FragmentListPagerAdapter
import com.almefen.dating.base.Jumper
import com.almefen.dating.dialog.MusicUploadDialog
import com.almefen.dating.enumeration.EReportCategory
import com.almefen.dating.music.player.MusicManager
import com.almefen.dating.music.player.PlayerListener
import com.almefen.dating.util.helper.PermissionManager
import com.almefen.dating.util.image.Toaster
import com.almefen.dating.widget.component.view.ScaleTransitionPagerTitleView
import kotlinx.android.synthetic.main.activity_music.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MusicActivity : BaseActivity<MusicDownloadViewModel>() {
    companion object {
        /**
         * Starts the screen from any Context with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MusicActivity::class.java))
        }
    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    /**
     * Assigned near the end of initView; the search key handler and the search-results observer
     * both read it, so they must not fire before initView finishes.
     */
    private lateinit var refreshHelper: PagingRefreshHelper<Music>

    override fun getLayoutId(): Int =
        R.layout.activity_music


    override fun initView(savedInstanceState: Bundle?) {

        ivBack.setOnClickListener { onBackPressed() }
        tvUpLoad.setOnClickListener { MusicUploadDialog(this).show() }
        // The report action uses whatever track MusicManager currently holds, not a list row; with
        // no current track the lambda does nothing.
        musicController.reportCallFunc = {
            MusicManager.getCurrentMusic()
                ?.let { it1 -> Jumper.openReportActivity(this, EReportCategory.REPORT_MUSIC, it1.musicId) }

        }

        // Page order must match tabTitles: argument 1 sits under the first title, argument 2 under
        // the second.
        fragments.add(MusicFragment.newInstance(1))
        fragments.add(MusicFragment.newInstance(2))

        vpMusicPage.adapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
        setupMagicIndicator()

        //绑定删除图标
        inputDelBtn.setOnClickListener { etSearch.setText("") }

        //绑定搜索框
        //隐藏结果列表
        refreshLayout.visibility = View.GONE
        // Typing only updates keyword and toggles the icons without loading anything. Clearing the
        // box empties and hides the result list.
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                //若搜索框为空，清空搜索结果
                if (TextUtils.isEmpty(s)) {
                    adapter.data.clear()                    //清空搜索结果
                    adapter.notifyDataSetChanged()
                    refreshLayout.visibility = View.GONE    //隐藏结果列表
                    icSearch.visibility = View.VISIBLE      //显示搜索图标
                    inputDelBtn.visibility = View.GONE      //隐藏删除按钮
                } else {
                    icSearch.visibility = View.GONE         //隐藏搜索图标
                    inputDelBtn.visibility = View.VISIBLE   //显示删除按钮
                    keyword = etSearch.text.toString()      //更新搜索词
                }
            }
        })

        //绑定搜索键
        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Empty text is ignored. Otherwise keyword is set before refresh, because refresh
                // runs the loader lambda, which reads keyword.
                if (!TextUtils.isEmpty(etSearch.text)) {
                    refreshLayout.visibility = View.VISIBLE //显示结果列表
                    keyword = etSearch.text.toString()      //更新搜索词
                    refreshHelper.refresh()                //加载第一页
                }
            }
            // Returning true for every action consumes it, so the editor's default handling never
            // runs.
            true
        }

        refreshLayout.setBackgroundColor(Color.parseColor("#281F3E"))
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Inflated with attachToRoot false so that the adapter, not recyclerView, owns the footer
        // view.
        adapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.music_footer, recyclerView, false))
        adapter.setOnItemChildClickListener { viewAdapter, view, position ->

            when (view.id) {
                R.id.ivPlayStatus -> {
                    // The cast assumes every data item is a Music.
                    val music: Music = adapter.data[position] as Music
                    // Status values match playerListener: 5 is set when playing, 6 when paused,
                    // and 0 on idle, error or completion. 1, 2 and 4 are passed to the view
                    // model's download calls.
                    when (music.status) {
                        //开始下载
                        2,
                        4 -> {
                            viewModel.resolveAndDownload(music)
                        }
                        //播放中：暂停
                        5 -> {
                            MusicManager.pause()
                        }
                        //已暂停：切歌则播放，否则继续播放
                        6 -> {
                            // A paused row that is not the current track starts fresh playback;
                            // only the same musicId resumes.
                            if (music.musicId != MusicManager.getCurrentMusic()?.musicId) {
                                MusicManager.play(music)
                            } else {
                                MusicManager.resume()
                            }
                        }
                        //下载中：暂停下载
                        1 -> {
                            viewModel.pauseDownload(music)
                        }
                        //空闲：无本地文件则下载，否则播放
                        0 -> {
                            if (TextUtils.isEmpty(music.localUrl)) {
                                viewModel.resolveAndDownload(music)
                            } else {
                                // A false return from play is treated as the local file being
                                // gone: the row is deleted through the DAO and removed from the
                                // list.
                                if (!MusicManager.play(music)) {
                                    //文件丢失的情况
                                    Toaster.showShortToast("文件丢失")
                                    MusicDaoProvider.getInstance().musicDao.delete(music)
                                    adapter.remove(position)
                                }
                            }
                        }
                    }
                }
            }

        }

        //绑定下拉事件
        refreshLayout.setPrimaryColors(resources.getColor(R.color.colorBackgroundPrimary))
        // With an empty keyword the loader finishes at once without calling the view model, so a
        // pull-down with no search term only ends the refresh. Otherwise the value the helper
        // supplies for each load is forwarded to searchMusic.
        refreshHelper = PagingRefreshHelper(adapter, recyclerView, refreshLayout, emptyView, 20, 1, true) {
            if (TextUtils.isEmpty(keyword)) {
                //如果搜索词为空直接完成
                refreshHelper.finishLoad()
            } else {
                viewModel?.searchMusic(it, keyword)
            }
        }

    }

    private val fragments: ArrayList<Fragment> = ArrayList()
    private val tabTitles = listOf("我的曲库", "热门曲库")
    override fun onViewModelReady() {

        // A null value is treated as a failed load; any other value is handed to the helper as the
        // loaded data.
        viewModel.searchResults.observe(this, Observer {

            it?.apply {
                refreshHelper.onDataLoaded(this)
            } ?: refreshHelper.onLoadFailed()
        })

        // Download updates only change the status of a row already in the list; updates for
        // unlisted tracks are dropped.
        viewModel.musicUpdate.observe(this, Observer {
            it?.let { updateAdapterItem(it) }
        })

        // Added here and removed in onDestroy, so MusicManager holds this screen's listener only
        // while it is alive.
        MusicManager.getListeners().add(playerListener)

    }

    override fun onDestroy() {
        super.onDestroy()
        musicController.unregisterPlayerListener()
        MusicManager.getListeners().remove(playerListener)
    }

    /**
     * getCount comes from tabTitles, so a new page needs both a title and a fragment.
     */
    private val tabAdapter =
        object : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    // dp2px converts to pixels, giving a 3dp by 15dp line with 2dp corners at any
                    // density.
                    lineHeight = DensityUtils.dp2px(3F).toFloat()
                    lineWidth = DensityUtils.dp2px(15F).toFloat()
                    roundRadius = DensityUtils.dp2px(2F).toFloat()
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2.0F)
                    setColors(this@MusicActivity.resources.getColor(R.color.colorIndicatorMark))
                }
            }

            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                return ScaleTransitionPagerTitleView(context).apply {
                    text = tabTitles[position]
                    textSize = 16f
                    var padding = DensityUtils.dp2px(4f)
                    setPadding(padding, 0, padding, 0)
                    normalColor = Color.parseColor("#ff888888")
                    selectedColor = Color.parseColor("#DDDDDD")
                    // A title click moves the pager; ViewPagerHelper.bind carries pager swipes
                    // back to the indicator.
                    setOnClickListener {
                        vpMusicPage.currentItem = position
                    }
                }
            }
        }

    /**
     * The 0.65 pivot set here is overwritten with 1 in setupMagicIndicator before the navigator is
     * attached.
     */
    private val navigator: CommonNavigator by lazy {
        CommonNavigator(this).apply {
            scrollPivotX = 0.65f
        }

    }

    /**
     * An empty string means no search; the loader and the search key both check for it.
     */
    var keyword = ""

    //绑定数据项
    private val adapter: MusicAdapter by lazy { MusicAdapter() }


    //获取回调更新播放列表
    private fun updateAdapterItem(audioItem: Music) {
        // The scan keeps the last match, and -1 means no row matched. Example: row ids [7, 9, 7]
        // with an update for id 7 give position 2, so only that row changes.
        var position = -1
        adapter.data.forEachIndexed { index, item ->
            if ((item as Music).musicId == audioItem.musicId) {
                position = index
            }
        }
        if (position >= 0) {
            (adapter.data.get(position) as Music).status = audioItem.status
            adapter.notifyItemChanged(position)
        }
    }

    private fun setupMagicIndicator() {
        navigator.scrollPivotX = 1f
        navigator.adapter = tabAdapter
        musicTab.navigator = navigator
        ViewPagerHelper.bind(
            musicTab,
            vpMusicPage
        )
    }


    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        // The result is passed on to PermissionManager with the fixed code 1452 instead of the
        // incoming requestCode.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        /**
         * 设置权限回调
         */
        PermissionManager.getInstance()
            .onRequestPermissionsResult(1452, permissions, grantResults)
    }


    private val playerListener = object : PlayerListener {
        // Each player state maps to a row status as listed. Any other state leaves status
        // unchanged, but the row is still refreshed.
        override fun onStateChanged(music: Music, mediaState: VideoPlayerState) {
            when (mediaState) {
                VideoPlayerState.STATE_IDLE -> music.status = 0
                VideoPlayerState.STATE_PLAYING -> music.status = 5
                VideoPlayerState.STATE_PAUSED -> music.status = 6
                VideoPlayerState.STATE_ERROR -> music.status = 0
                VideoPlayerState.STATE_COMPLETED -> music.status = 0
                else -> {
                }
            }
            updateAdapterItem(music)
        }
    }


}
