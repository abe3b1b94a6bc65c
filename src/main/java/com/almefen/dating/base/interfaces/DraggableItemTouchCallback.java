/*
 * Configures drag-to-reorder for RecyclerView lists. Items drag in all four directions and are
 * never swiped, while placeholder cells are held in place: a photo or nine-pic add button, a
 * preview with no data, or the last item of other BaseViewHolder lists. Accepted moves go as
 * adapter positions to the ItemTouchStatus given at construction, which does the reorder and
 * decides the result.
 */
package com.almefen.dating.base.interfaces;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.adapter.UserPhotoAdapter;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.page.vh.NinePicItemViewHolder;
import com.almefen.dating.page.vh.preview.EvidenceUploadPreviewViewHolder;

public class DraggableItemTouchCallback extends ItemTouchHelper.Callback {
    private final ItemTouchStatus itemTouchStatus;

    public DraggableItemTouchCallback(ItemTouchStatus status) {
        this.itemTouchStatus = status;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

        // The instanceof chain is checked in order, so the BaseViewHolder rule applies only to
        // holders matching none of the earlier types; zero flags make a cell undraggable.
        if (viewHolder instanceof UserPhotoAdapter.PhotoViewHolder) {
            if (((UserPhotoAdapter.PhotoViewHolder) viewHolder).isAddButton()) {
                return makeMovementFlags(0, 0);
            }
        } else if (viewHolder instanceof NinePicItemViewHolder) {
            if (((NinePicItemViewHolder) viewHolder).getData().isAddBtn()) {
                return makeMovementFlags(0, 0);
            }
        } else if (viewHolder instanceof EvidenceUploadPreviewViewHolder) {
            if (((EvidenceUploadPreviewViewHolder) viewHolder).getData() == null) {
                return makeMovementFlags(0, 0);
            }
        } else if (viewHolder instanceof BaseViewHolder && recyclerView.getAdapter() != null) {
            // For example, with 5 items only position 4 is held, whatever it shows.
            if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1) {
                return makeMovementFlags(0, 0);
            }
        }

        // Swiping stays disabled, which is why onSwiped is empty.
        int swipeFlags = 0;
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        if (viewHolder instanceof UserPhotoAdapter.PhotoViewHolder) {
            // For photo cells a drop onto the add button returns false without calling
            // itemTouchStatus.
            UserPhotoAdapter.PhotoViewHolder targetHolder = ((UserPhotoAdapter.PhotoViewHolder) target);
            if (targetHolder.isAddButton()) {
                return false;
            }
        }
        return itemTouchStatus.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
