/*
 * Shows either an online paged music list (musicType 2) or the locally stored list (any other
 * type, default 1), and drives download and playback from each row's action button. A tap is
 * routed by Music.status: downloads go through the activity-scoped MusicDownloadViewModel, and
 * playback goes through MusicManager. New state comes back along two paths, the view model's
 * musicUpdate and the player listener, and both end in updateMusicInAdapter, which redraws only
 * the matching row. initViews must create refreshHelper before any list emission reaches the
 * observers set up in onViewModelReady.
 */
package com.almefen.dating.old.old.music

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnonor.base2.BaseVmFragment
import com.ralnonor.base.bean.Music
import com.ralnonor.base.db.MusicDaoProvider
import com.ralnonor.shiguang.R
import common.list.paging.refresh.PagingRefreshHelper
import com.almefen.dating.music.player.MusicManager
import com.almefen.dating.music.player.PlayerListener
import com.almefen.dating.util.helper.PermissionManager
import com.almefen.dating.util.image.Toaster
import com.quararen.sadlyvideopalyer.state.VideoPlayerState
import kotlinx.android.synthetic.main.fragment_music.*

class MusicFragment: BaseVmFragment<MusicDownloadViewModel>() {

    companion object {
        /**
         * The type is stored under "musicType" and read back in readArguments; 2 selects the
         * online paged list.
         */
        fun newInstance(musicType: Int): MusicFragment {
            val args = Bundle()
            val fragment = MusicFragment()
            args.putInt("musicType", musicType)
            fragment.arguments = args
            return fragment
        }
    }

    private val adapterLazy: Lazy<MusicAdapter> = lazy { MusicAdapter() }

    // Maps player states onto the adapter's status codes. Error, idle and completed set 0 (icon
    // back to play or download by localUrl), playing sets 5 and paused sets 6. Any other state
    // keeps the status but still redraws the row.
    private val playerListener = object : PlayerListener {
        override fun onStateChanged(music: Music,mediaState: VideoPlayerState) {
            when (mediaState) {
                VideoPlayerState.STATE_ERROR -> music.status = 0
                VideoPlayerState.STATE_IDLE -> music.status = 0
                VideoPlayerState.STATE_PLAYING -> music.status = 5
                VideoPlayerState.STATE_PAUSED -> music.status = 6
                VideoPlayerState.STATE_COMPLETED -> music.status = 0
                else -> {
                }
            }
            updateMusicInAdapter(music)
        }
    }

    private val adapter: MusicAdapter
        get() = adapterLazy.value
    private lateinit var refreshHelper: PagingRefreshHelper<Music>
    private var musicType: Int = 1

    // Scans the whole list by getMusicId, so with duplicate ids the last match wins. Only status
    // is copied, so a Music object from the player or view model updates the row without replacing
    // the list item. Example: a match at index 7 gives notifyItemChanged(7); no match changes
    // nothing.
    private fun updateMusicInAdapter(music: Music) {
        var pos = -1
        adapter.data.forEachIndexed { index, it ->
            if (music.getMusicId() == it.getMusicId()) {
                pos = index
            }
        }
        if (pos >= 0) {
            adapter.data[pos].status = music.status
            adapter.notifyItemChanged(pos)
        }
    }

    // A null bundle keeps the default type 1.
    override fun readArguments(bundle: Bundle?) {
        bundle?.let {
            musicType = it.getInt("musicType", 1)
        }
    }

    override fun initViews(view: View?) {
        recyclerView.setLayoutManager(LinearLayoutManager(activity))
        recyclerView.setAdapter(adapter)
        // 添加footerView
        adapter.g(LayoutInflater.from(context)
            .inflate(R.layout.music_footer, recyclerView, false))
        adapter.b0 { adapter, view, position ->
            var music = adapter.data[position] as Music
            // The handler offers one delete option, and only for items that have a localUrl.
            // Choosing it asks the view model to clear that file reference, and the result comes
            // back through singleMusic.
            if (!TextUtils.isEmpty(music.localUrl)) {
                val dlg = AlertDialog.Builder(requireActivity())
                dlg.setItems(arrayOf("删除")) { di, which ->
                    when (which) {
                        0 -> {
                            //删除
                            viewModel.clearLocalUrl(music)
                        }
                    }
                }
                dlg.create().show()
            }
            false
        }
        // Only the ivPlayStatus view is handled, and the branch is chosen from the item's current
        // status code.
        adapter.Y { adapter, view, position ->
            when (view.id) {
                R.id.ivPlayStatus -> {
                    var music = adapter.data[position] as Music
                    when (music.status) {
                        0 -> {
                            // A stored file is played directly. Without one, storage permission is
                            // requested first, and the download starts only in onPermit.
                            if (TextUtils.isEmpty(music.localUrl)) {
                                PermissionManager.getInstance()
                                    .requestStoragePermission(activity, object: PermissionManager.PermissionCallback {
                                        override fun onPermit() {
                                            viewModel.resolveAndDownload(music)
                                        }

                                        override fun onCanceled() {
                                            Toaster.showShortToast("授权失败，无法下载背景音乐")
                                        }

                                        override fun onError(msg: String?) {
                                            Toaster.showShortToast(msg)
                                        }

                                        override fun onAlert() {
                                        }

                                        override fun onDenied() {
                                            Toaster.showShortToast("授权失败，无法下载背景音乐")
                                        }

                                    })
                            } else {
                                // If play returns false, the file is treated as lost: the database
                                // record is deleted and the row at this position is removed.
                                if (!MusicManager.play(music)) {
                                    Toaster.showShortToast("文件丢失")
                                    MusicDaoProvider.getInstance().musicDao
                                        .delete(music)
                                    adapter.T(position)
                                }
                            }
                        }
                        1 -> {
                            //停止下载
                            viewModel.pauseDownload(music)
                        }
                        // Paused item: if it is not the current track, or there is no current
                        // track (the null id never equals it), it plays from the start; otherwise
                        // playback resumes.
                        6 -> {
                            //开始播放
                            //新的背景歌曲 开始播放
                            if (music.musicId != MusicManager.getCurrentMusic()?.musicId
                            ) {
                                MusicManager.play(music)
                            } else {
                                MusicManager.resume()
                            }
                        }
                        // Status values 4 and 2 restart the download without asking for permission
                        // again.
                        4 -> {
                            //重新开始下载
                            viewModel.resolveAndDownload(music)
                        }
                        2 -> {
                            //重新开始下载
                            viewModel.resolveAndDownload(music)
                        }
                        // Pausing leads the listener to set status 6, which turns the icon back to
                        // play.
                        5 -> {
                            MusicManager.pause()
                        }
                    }
                }
            }
        }
        refreshLayout.T(activity?.resources!!
            .getColor(R.color.colorBackgroundPrimary))

        // Both helpers get the same arguments except the boolean and the loader. The local loader
        // ignores the page number.
        if (musicType == 2) {
            refreshHelper =
                PagingRefreshHelper<Music>(adapter,
                    recyclerView,
                    refreshLayout,
                    emptyView,
                    20,
                    1, true) { pageNo -> viewModel?.loadMusicList(pageNo) }
        } else {
            refreshHelper =
                PagingRefreshHelper<Music>(adapter,
                    recyclerView,
                    refreshLayout,
                    emptyView,
                    20,
                    1, false) { viewModel?.loadLocalMusic() }
        }
        // This starts the first load; results arrive through the observers in onViewModelReady.
        refreshHelper.refresh()
    }

    override fun initData(bundle: Bundle?) {

    }

    override fun requestLayoutId(): Int {
        return R.layout.fragment_music
    }

    override fun onViewModelReady() {
        // The view model is scoped to the activity, so other fragments of the same activity share
        // its downloads and LiveData.
        viewModel = ViewModelProviders.of(requireActivity()).get(MusicDownloadViewModel::class.java)

        // The fragment observes only the list that matches its type. A null emission is reported
        // as a failed load.
        if (musicType == 2) {
            viewModel.musicList.observe(this, Observer { musicList ->
                musicList?.let {
                    refreshHelper.onDataLoaded(it)
                } ?: run {
                    refreshHelper.onLoadFailed()
                }
            })
        } else {
            viewModel.localMusicList.observe(this, Observer { musicList ->
                musicList?.let {
                    refreshHelper.onDataLoaded(it)
                } ?: run {
                    refreshHelper.onLoadFailed()
                }
            })
        }
        viewModel.musicUpdate.observe(this, Observer {
            it?.let {
                updateMusicInAdapter(it)
            }
        })
        // Finds the item by musicId and clears its localUrl. The local list (type 1) drops the row
        // because the file is no longer stored. Other types keep the row and redraw it, so with
        // status 0 the icon returns to download.
        viewModel.singleMusic.observe(this, Observer { music ->
            var pos: Int = -1
            var deleteMusic: Music? = null
            adapter.data.forEachIndexed { index, it ->
                if (music!!.musicId == it.musicId) {
                    pos = index
                    deleteMusic = it
                }
            }

            if (pos >= 0) {
                deleteMusic?.localUrl = ""
                if (musicType == 1) {
                    adapter.data.remove(deleteMusic)
                    adapter.notifyItemRemoved(pos)
                } else {
                    adapter.notifyItemChanged(pos)
                }
            }
        })
        // This registration is paired with the removal in onDestroy.
        MusicManager.getListeners()
            .add(playerListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops the player from calling back into this fragment's adapter.
        MusicManager.getListeners().remove(playerListener)
    }

}
