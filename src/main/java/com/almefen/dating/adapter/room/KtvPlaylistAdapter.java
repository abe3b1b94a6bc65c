/*
 * Adapter for a KTV room's song queue, whose rows are KtvMusicListViewHolder instances given the
 * listener set through setMusicListener. chooseMusic, deleteMusic and setTopMusic each find a
 * PlayListMusicBean in the base adapter's dataWrapperList by music id. They then mark it chosen,
 * remove it, or move it to position 1, and each stops after the first match. Each logs and changes
 * nothing when the id is null or empty or the list is empty.
 */
package com.almefen.dating.adapter.room;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.room.PlayListMusicBean;
import com.almefen.dating.page.vh.room.KtvMusicListViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * KTV房间点歌列表
 */
public class KtvPlaylistAdapter extends BaseMultiListAdapter {

    public interface OnPlaylistMusicListener {
        void onMusicDelete(PlayListMusicBean playListMusicBean);

        void onMusicSetTop(PlayListMusicBean playListMusicBean);

        void onMusicChosen(PlayListMusicBean playListMusicBean);
    }

    /**
     * The listener is passed to each holder when it is created, so it must be set before the
     * holders are built. Holders created earlier keep the listener they were given.
     */
    private OnPlaylistMusicListener musicListener;

    public KtvPlaylistAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * 已选中
     */
    public void chooseMusic(String musicId) {
        if (NullCheckUtils.isNullOrEmpty(musicId)) {
            Logger.wtf("onChosen:'musicId' is invalid");
            return;
        }
        if (!NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            for (MultiListItemDataWrapper itemWrapper : dataWrapperList) {
                if (itemWrapper.getData() instanceof PlayListMusicBean) {
                    if (musicId.equals(((PlayListMusicBean) itemWrapper.getData()).getMusicId())) {
                        ((PlayListMusicBean) itemWrapper.getData()).setChosen(true);
                        int i = dataWrapperList.indexOf(itemWrapper);
                        // The wrapper is rebound at its own index so that its holder shows the new
                        // chosen state.
                        refreshPosition(i, itemWrapper);
                        return;
                    }
                }
            }
        } else {
            Logger.wtf("onChosen:'dataWrapperList' is invalid");
        }
    }

    /**
     * 删除
     */
    public void deleteMusic(String musicId) {
        if (NullCheckUtils.isNullOrEmpty(musicId)) {
            Logger.wtf("onDelete:'musicId' is invalid");
            return;
        }
        if (!NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            // An id with no match leaves the list unchanged and logs nothing.
            for (MultiListItemDataWrapper itemWrapper : dataWrapperList) {
                if (itemWrapper.getData() instanceof PlayListMusicBean) {
                    if (musicId.equals(((PlayListMusicBean) itemWrapper.getData()).getMusicId())) {
                        int i = dataWrapperList.indexOf(itemWrapper);
                        removeData(i);
                        return;
                    }
                }
            }
        } else {
            Logger.wtf("onDelete:'dataWrapperList' is invalid");
        }
    }

    /**
     * 置顶
     */
    public void setTopMusic(String musicId) {
        if (NullCheckUtils.isNullOrEmpty(musicId)) {
            Logger.wtf("onSetTop:'musicId' is invalid");
            return;
        }
        if (!NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            for (MultiListItemDataWrapper itemWrapper : dataWrapperList) {
                if (itemWrapper.getData() instanceof PlayListMusicBean) {
                    if (musicId.equals(((PlayListMusicBean) itemWrapper.getData()).getMusicId())) {
                        int i = dataWrapperList.indexOf(itemWrapper);
                        // Index 0 is left in place and the song goes to index 1, so a song already
                        // at 0 or 1 is not moved.
                        if (i > 1) {
                            //超过1时,才移动到首位
                            moveData(i, 1);
                            // Moving a row from i to 1 shifts the rows between them down by one,
                            // so positions 1 through i are rebound. For i = 4, the range starts at
                            // 1 with a count of 4, covering positions 1 to 4.
                            notifyItemRangeChanged(1, i);
                        }
                        return;
                    }
                }
            }
        } else {
            Logger.wtf("onSetTop:'dataWrapperList' is invalid");
        }
    }

    public void setMusicListener(OnPlaylistMusicListener listener){
        this.musicListener = listener;
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        if(viewType == ViewHolderDictionary.KTV_PLAYLIST_MUSIC_ITEM.ordinal()){
            return new KtvMusicListViewHolder(parent, musicListener);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
