/*
 * Adapter for a list of room option rows: it builds a RoomOptionViewHolder for the ROOM_OPTIONS
 * view type and leaves every other type to BaseMultiListAdapter.
 */
package com.almefen.dating.adapter.room;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.vh.room.RoomOptionViewHolder;

import org.jetbrains.annotations.NotNull;

public class RoomOptionAdapter extends BaseMultiListAdapter {

    public RoomOptionAdapter(@NotNull Context context, @NotNull RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // The view type is compared with the enum ordinal, so items must be wrapped with
        // ViewHolderDictionary.ROOM_OPTIONS.ordinal() to get this holder.
        if (viewType == ViewHolderDictionary.ROOM_OPTIONS.ordinal()) {
            return new RoomOptionViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
