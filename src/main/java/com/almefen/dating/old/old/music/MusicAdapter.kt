/*
 * Fills one row per Music with its title, singer and uploader nick, then picks the action icon and
 * the visibility of the circular progress view from item.status. The same button therefore reads
 * as download, play, stop-download or stop, depending on the row's state. The fragment changes
 * status and redraws the row, and this method turns that status back into the picture.
 */
package com.almefen.dating.old.old.music

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralnonor.base.bean.Music
import com.ralnonor.shiguang.R
import kotlinx.android.synthetic.main.item_music.view.*
import java.util.ArrayList

/**
 * The adapter starts with an empty ArrayList and is filled by the fragment's refresh helper.
 */
class MusicAdapter: BaseQuickAdapter<Music, BaseViewHolder>(R.layout.item_music, ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: Music) {
        helper.itemView.run {
            tvMusicName.text = item.title
            tvSingerName.text = item.singer
            tvUploader.text = "上传者：${item.uploader.nick}"
            // Any status not listed here, such as 3, only hides the progress ring and leaves the
            // icon as it was.
            when(item.status){
                0-> {
                    // For status 0, localUrl decides the icon. An empty localUrl means the file is
                    // not stored yet, so the row offers download; otherwise it offers play.
                    if(TextUtils.isEmpty(item.localUrl)){
                        ivPlayStatus.setImageResource(R.drawable.item_to_download)
                    }else{
                        ivPlayStatus.setImageResource(R.drawable.item_to_paly)
                    }
                    donut_progress.visibility = View.GONE
                }
                // 下载中
                1->{
                    ivPlayStatus.setImageResource(R.drawable.item_to_stop_download)
                    donut_progress.visibility = View.VISIBLE
                    // The ring shows item.progress as it is and is made visible only in this
                    // branch.
                    donut_progress.progress = item.progress
                }
                2->{
                    ivPlayStatus.setImageResource(R.drawable.item_to_stop_download)
                }
                4->{
                    ivPlayStatus.setImageResource(R.drawable.item_to_download)
                    donut_progress.visibility = View.GONE
                }
                // 播放中
                5->{
                    ivPlayStatus.setImageResource(R.drawable.music_stop)
                    donut_progress.visibility = View.GONE
                }
                // 暂停播放
                6->{
                    ivPlayStatus.setImageResource(R.drawable.item_to_paly)
                    donut_progress.visibility = View.GONE
                }
                else->{
                    donut_progress.visibility = View.GONE
                }
            }
        }
        helper.c(R.id.ivPlayStatus)
    }

}
