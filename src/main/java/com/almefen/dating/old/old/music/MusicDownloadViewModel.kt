/*
 * Downloads music files with OkDownload and loads hot, searched and locally stored music lists,
 * publishing each result through LiveData. Every list is checked against the music DAO: a stored
 * record whose file still exists supplies localUrl and downloadUri, and a record whose file is
 * gone is deleted. The track MusicManager reports as current also passes its status to the
 * matching list entry. resolveAndDownload fetches a download URI when the track lacks one, then
 * hands it to downloadIfUrl and startDownload. Each running task is kept in downloadTasks until
 * taskEnd removes it, so pauseDownload can cancel through that map; progress and end state are
 * posted on musicUpdate.
 */
package com.almefen.dating.old.old.music

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.ralnonor.base.bean.Music
import com.ralnonor.base.db.MusicDaoProvider
import com.ralnonor.base.viewmodel.BaseViewModel
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import com.almefen.dating.api.MusicApi
import com.almefen.dating.base.interfaces.DataResultCallback
import com.almefen.dating.base.util.Md5Util
import com.almefen.dating.music.player.MusicManager
import com.almefen.dating.util.gift.PathUtils
import com.almefen.dating.util.glide.GlideUtils
import com.almefen.dating.util.image.FileUtils
import com.almefen.dating.util.image.Toaster
import java.io.File

//原音乐下载
class MusicDownloadViewModel(application: Application) :
    BaseViewModel(application) {
    /**
     * Running download per track, looked up by HashMap equality on Music. startDownload adds
     * entries and taskEnd removes them, so pauseDownload only finds tasks that have not yet ended.
     */
    private val downloadTasks: MutableMap<Music, DownloadTask> =
        HashMap()

    /**
     * Each LiveData is created on first access; musicList and searchResults receive null when
     * their request fails.
     */
    val musicList: MutableLiveData<List<Music>> by lazy {
        MutableLiveData<List<Music>>()
    }
    val localMusicList: MutableLiveData<List<Music>> by lazy {
        MutableLiveData<List<Music>>()
    }
    val singleMusic: MutableLiveData<Music> by lazy {
        MutableLiveData<Music>()
    }
    val searchResults: MutableLiveData<List<Music>> by lazy {
        MutableLiveData<List<Music>>()
    }
    val musicUpdate: MutableLiveData<Music> by lazy {
        MutableLiveData<Music>()
    }

    /**
     * Hashes the track id, title and singer plus a fixed suffix into the key sent with
     * getMusicDownloadUri, so a change to any of those fields yields a different key.
     */
    private fun buildTaskKey(music: Music): String {
        return Md5Util.md5(
            music.musicId + music.title + music.singer + "YOUR_API_SALT"
        )
    }

    private fun startDownload(item: Music, url: String) {
        // The file name is the MD5 of the URL, so one URL always maps to one file in the BGM
        // directory, and locUrl rebuilds that same path for the database record.
        val fileName = Md5Util.md5(url)
        val file = File(PathUtils.getBgmPath())
        // The directory must exist before the task writes into it.
        if (!file.exists()) {
            FileUtils.ensureDir(PathUtils.getBgmPath())
        }
        val locUrl = file.absolutePath + File.separator + fileName
        val builder = DownloadTask.Builder(
            url,
            file
        )
        builder.setFilename(fileName)
        // Progress callbacks arrive at most every 30 ms, which limits how often musicUpdate is
        // posted.
        builder.setMinIntervalMillisCallbackProcess(30)
        builder.setWifiRequired(false)
        // With false here, a completed file already at this path does not skip the task; the
        // download runs again.
        builder.setPassIfAlreadyCompleted(false)
        val task = builder.build()
        downloadTasks.put(item, task)
        task.enqueue(object : DownloadListener4WithSpeed() {
            private var totalBytes: Long = 0
            override fun infoReady(
                task: DownloadTask,
                info: BreakpointInfo,
                fromBreakpoint: Boolean,
                model: Listener4SpeedAssistExtend.Listener4SpeedModel
            ) {
                // The total length is kept as the denominator for the percentage computed in
                // progress.
                totalBytes = info.totalLength
            }

            override fun progress(
                task: DownloadTask,
                currentOffset: Long,
                taskSpeed: SpeedCalculator
            ) {
                item.status = 1
                // Percentage of bytes received, truncated: 512000 of 2048000 bytes gives 25.0,
                // stored as 25.
                item.progress = (currentOffset.toDouble() / totalBytes * 100).toLong()
                musicUpdate.value = item
                val progress =
                    "progress" + currentOffset + "        " + totalBytes + "    " + item.progress
            }

            override fun taskEnd(
                task: DownloadTask,
                cause: EndCause,
                realCause: Exception?,
                taskSpeed: SpeedCalculator
            ) {
                // Reset on every end; only a completed finish sets progress 100,
                // localUrl and the DB record.
                item.status = 0
                // Only a cancel ends silently; other end causes post the reset status and show a
                // failure toast. pauseDownload has already posted its own state for a cancel.
                if (cause == EndCause.COMPLETED) {
                    item.progress = 100.toLong()
                    item.localUrl = locUrl
                    musicUpdate.value = item
                    MusicDaoProvider.getInstance().musicDao.insert(item)
                } else if (cause != EndCause.CANCELED) {
                    musicUpdate.value = item
                    Toaster.showShortToast("下载失败~")
                }
                // The entry is removed for every end cause, including cancel, so no ended task
                // stays in the map.
                downloadTasks.remove(item)
            }

            override fun blockEnd(
                task: DownloadTask,
                blockIndex: Int,
                info: BlockInfo?,
                blockSpeed: SpeedCalculator
            ) {
            }

            override fun progressBlock(
                task: DownloadTask,
                blockIndex: Int,
                currentBlockOffset: Long,
                blockSpeed: SpeedCalculator
            ) {
            }

            override fun connectStart(
                task: DownloadTask,
                blockIndex: Int,
                requestHeaderFields: Map<String, List<String>>
            ) {
            }

            override fun connectEnd(
                task: DownloadTask,
                blockIndex: Int,
                responseCode: Int,
                responseHeaderFields: Map<String, List<String>>
            ) {
            }

            // Marks the track as downloading (status 1) before the first progress callback
            // arrives.
            override fun taskStart(task: DownloadTask) {
                item.status = 1
                musicUpdate.value = item
            }
        })
    }

    /**
     * Drops the database record and clears localUrl, posting the track on singleMusic; this method
     * leaves the file on disk alone.
     */
    fun clearLocalUrl(item: Music) {
        MusicDaoProvider.getInstance().musicDao.delete(item)
        item.localUrl = ""
        singleMusic.value = item
    }

    fun downloadIfUrl(music: Music, src: String) {
        // The source is first resolved through GlideUtils. Only a result beginning with "http"
        // starts a download; any other value is ignored without feedback.
        val resolvedUrl = GlideUtils.resolveUrl(src)
        if (resolvedUrl.startsWith("http") || resolvedUrl.startsWith("https")) {
            startDownload(music, resolvedUrl)
        }
    }

    fun resolveAndDownload(music: Music) {
        val downloadUri = music.downloadUri
        // TextUtils.isEmpty is true for null, so a missing downloadUri or an empty src both
        // trigger a request. On success the fetched URI is stored on the track, so a later call
        // goes straight to downloadIfUrl.
        if (TextUtils.isEmpty(downloadUri?.src)) {
            MusicApi.getMusicDownloadUri(
                music.musicId,
                buildTaskKey(music),
                object : DataResultCallback<Music.DownloadUri>() {
                    override fun onSuccess(downUri: Music.DownloadUri?) {
                        if (downUri != null) {
                            music.downloadUri = (downUri)
                            downloadIfUrl(music, downUri.src)
                        }
                    }

                    // A failed request only runs the base error handling; no download starts and
                    // no LiveData is posted.
                    override fun onError(code: Int, e: Throwable?) {
                        super.onError(code, e)
                    }
                })
        } else {
            downloadUri?.let { downloadIfUrl(music, it.src) }
        }
    }

    fun loadMusicList(page: Int) {
        // Requests pages of 20 tracks. Each track is checked against the database before the list
        // is posted.
        MusicApi.getHotMusicList(page, 20, object : DataResultCallback<List<Music>>() {
            override fun onSuccess(musics: List<Music>) {
                for (music in musics) {
                    val findMusic =
                        MusicDaoProvider.getInstance().musicDao.findByMusicId(music.musicId)
                    if (findMusic != null) {
                        val localUrl = findMusic.localUrl
                        val localFile = File(localUrl)
                        if (localFile.exists()) {
                            music.localUrl = findMusic.localUrl
                            music.downloadUri = findMusic.downloadUri
                        } else {
                            // A record whose file no longer exists is removed, so the track shows
                            // as not downloaded.
                            MusicDaoProvider.getInstance().musicDao.delete(findMusic)
                        }
                    }
                    // Copies the current track's status so the list reflects what MusicManager is
                    // playing.
                    if (music.musicId == MusicManager.getCurrentMusic()?.musicId) {
                        music.status = MusicManager.getCurrentMusic()!!.status
                    }
                }
                musicList.value = musics
            }

            override fun onError(code: Int, e: Throwable?) {
                super.onError(code, e)
                musicList.value = null
            }
        })
    }

    fun loadLocalMusic() {
        val musics = ArrayList<Music>()
        // Copies the DAO result into a new list, which goes both to MusicManager's play list and
        // to localMusicList.
        musics.addAll(MusicDaoProvider.getInstance().musicDao.all)
        for (music in musics) {
            val findMusic = MusicDaoProvider.getInstance().musicDao.findByMusicId(music.musicId)
            if (findMusic != null) {
                val localUrl = findMusic.localUrl
                val localFile = File(localUrl)
                if (localFile.exists()) {
                    music.localUrl = findMusic.localUrl
                    music.downloadUri = findMusic.downloadUri
                } else {
                    // A record whose file is missing is deleted from the database, but the track
                    // stays in this list.
                    MusicDaoProvider.getInstance().musicDao.delete(findMusic)
                }
            }
            if (music.musicId == MusicManager.getCurrentMusic()?.musicId) {
                music.status = MusicManager.getCurrentMusic()!!.status
            }
        }
        // The play list is set before localMusicList is posted.
        MusicManager.setPlayList(musics)
        localMusicList.value = musics
    }

    fun searchMusic(page: Int, key: String) {
        // Same page size and database check as loadMusicList, posting to searchResults instead.
        MusicApi.searchMusic(page, 20, key, object : DataResultCallback<List<Music>>() {
            override fun onSuccess(musics: List<Music>) {
                for (music in musics) {
                    val findMusic =
                        MusicDaoProvider.getInstance().musicDao.findByMusicId(music.musicId)
                    if (findMusic != null) {
                        val localUrl = findMusic.localUrl
                        val localFile = File(localUrl)
                        if (localFile.exists()) {
                            music.localUrl = findMusic.localUrl
                            music.downloadUri = findMusic.downloadUri
                        } else {
                            MusicDaoProvider.getInstance().musicDao.delete(findMusic)
                        }
                    }
                    if (music.musicId == MusicManager.getCurrentMusic()?.musicId) {
                        music.status = MusicManager.getCurrentMusic()!!.status
                    }
                }
                searchResults.value = musics
            }

            override fun onError(code: Int, e: Throwable?) {
                super.onError(code, e)
                searchResults.value = (null)
            }
        })
    }

    /**
     * Does nothing when no task is running for the track. Otherwise it cancels the task and posts
     * status 4. The cancel then reaches taskEnd, which removes the map entry and posts nothing
     * more.
     */
    fun pauseDownload(music: Music) {
        val task = downloadTasks[music]
        if (task != null) {
            task.cancel()
            music.status = 4
            musicUpdate.value = music
        }
    }

}
