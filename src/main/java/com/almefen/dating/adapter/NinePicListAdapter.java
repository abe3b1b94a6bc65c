/*
 * Adapter for a picture grid whose rows wrap NinePicBean items, one of which may be an add button.
 * Picture counting and media collection skip that button and any row that is not a picture item.
 * Drag moves are refused when either end is the add button in the last slot. Item rows receive the
 * listener held at the moment they are created, so setListener must run before rows are built for
 * them to use it.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.NinePicBean;
import com.almefen.dating.page.vh.NinePicItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NinePicListAdapter extends BaseMultiListAdapter {
    private NinePicItemViewHolder.NinePicActionListener listener;

    public NinePicListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * A row counts only if its vhCode is NINE_PIC_VIEW_ITEM and its data is a NinePicBean that is
     * not the add button. For example, three pictures plus the add button give 3. A null or empty
     * list gives 0.
     */
    public int getPicCount() {
        if (NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            return 0;
        }
        int size = 0;
        for (MultiListItemDataWrapper wrapper : dataWrapperList) {
            if (wrapper.getVhCode() != ViewHolderDictionary.NINE_PIC_VIEW_ITEM.ordinal()) {
                continue;
            }
            if (!(wrapper.getData() instanceof NinePicBean) || ((NinePicBean) wrapper.getData()).isAddBtn()) {
                continue;
            }
            size++;
        }
        return size;
    }

    /**
     * Uses the same filter as getPicCount, so the returned list's size equals getPicCount(). A new
     * list is returned each call, empty when there is no data.
     */
    public List<LocalMedia> getLocalMediaList() {
        List<LocalMedia> list = new ArrayList<>();
        if (NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            return list;
        }
        for (MultiListItemDataWrapper wrapper : dataWrapperList) {
            if (wrapper.getVhCode() != ViewHolderDictionary.NINE_PIC_VIEW_ITEM.ordinal()) {
                continue;
            }
            if (!(wrapper.getData() instanceof NinePicBean) || ((NinePicBean) wrapper.getData()).isAddBtn()) {
                continue;
            }
            list.add(((NinePicBean) wrapper.getData()).getLocalMedia());
        }
        return list;
    }

    public void setListener(NinePicItemViewHolder.NinePicActionListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ViewHolderDictionary.NINE_PIC_VIEW_ITEM.ordinal()) {
            return new NinePicItemViewHolder(parent, listener);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    // The trailing add button can neither be moved nor be a move target
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Only the last position is checked for the add button. For example, with pictures at 0–2
        // and the add button at 3, moving 3→1 or 1→3 returns false and nothing moves, while moving
        // 0→2 calls moveData and returns true.
        if (fromPosition == getItemCount() - 1) {
            if (dataWrapperList.get(fromPosition).getData() instanceof NinePicBean
                    && ((NinePicBean) dataWrapperList.get(fromPosition).getData()).isAddBtn()) {
                return false;
            }
        }
        if (toPosition == getItemCount() - 1) {
            if (dataWrapperList.get(toPosition).getData() instanceof NinePicBean
                    && ((NinePicBean) dataWrapperList.get(toPosition).getData()).isAddBtn()) {
                return false;
            }
        }
        // The boolean tells the caller whether moveData actually ran.
        moveData(fromPosition, toPosition);
        return true;
    }
}
