/*
 * Tracks a single selected quick-reply row. Every FastReplyViewHolder gets the same internal
 * listener, which unselects the previous holder, toggles or moves the selection, and then forwards
 * the event to the outer listener. selectedPosition and selectedItemId hold the selection, with
 * NO_POSITION and 0 meaning none, and getSelectedItemId exposes the id to callers.
 */
package com.almefen.dating.adapter.im;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.page.vh.service.FastReplyViewHolder;

public class FastReplyAdapter extends BaseMultiListAdapter {

    private FastReplyViewHolder.OnReplySelectListener fastReplyListener;

    private int selectedPosition = RecyclerView.NO_POSITION;
    private long selectedItemId = 0;
    private RecyclerView recyclerView;

    public FastReplyAdapter(Context context, RecyclerView rvBody) {
        super(context, rvBody);
        this.recyclerView = rvBody;
        // Built in the constructor because it captures rvBody; the field declared below has no
        // initializer, so this assignment is kept.
        internalReplyListener = new FastReplyViewHolder.OnReplySelectListener() {
            @Override
            public void onReplySelected(int pos, long itemId) {
                if (rvBody == null) {
                    Logger.wtf("FastReplyAdapter", "构造体", "viewHolderList is invalid");
                    return;
                }

                // 重置已选择条目
                if (selectedPosition != RecyclerView.NO_POSITION) {
                    resetSelectedHolder(selectedPosition);
                }

                // 点击同一个取消选择
                if (selectedPosition == pos) {
                    selectedPosition = RecyclerView.NO_POSITION;
                    selectedItemId = 0;
                } else { // 选择当前
                    selectedPosition = pos;
                    selectedItemId = itemId;
                }

                // The outer listener gets the tapped pos and itemId even when the tap only cleared
                // the selection, so callers read getSelectedItemId to tell the two cases apart.
                if (fastReplyListener != null) {
                    fastReplyListener.onReplySelected(pos, itemId);
                }
            }
        };
    }

    /**
     * Only rows currently laid out have a holder; for any other position
     * findViewHolderForAdapterPosition returns null, the instanceof check fails, and nothing
     * changes.
     */
    private void resetSelectedHolder(int oldPos) {
        if (recyclerView != null) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(oldPos);
            if (holder instanceof FastReplyViewHolder) {
                ((FastReplyViewHolder) holder).setUnselected();
            }
        }
    }

    private FastReplyViewHolder.OnReplySelectListener internalReplyListener;

    public long getSelectedItemId() {
        return selectedItemId;
    }

    public void setFastReplyListener(FastReplyViewHolder.OnReplySelectListener fastReplyListener) {
        this.fastReplyListener = fastReplyListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        if (itemType == ViewHolderDictionary.FAST_REPLY.ordinal()) {
            final FastReplyViewHolder fastReplyViewHolder = new FastReplyViewHolder(parent);
            fastReplyViewHolder.setReplyListener(internalReplyListener);
            return fastReplyViewHolder;
        }
        return super.onCreateViewHolder(parent, itemType);
    }
}
