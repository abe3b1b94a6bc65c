/*
 * Adapter for a list of room type rows: it builds a RoomTypeViewHolder for the ROOM_TYPE view type
 * and leaves every other type to BaseMultiListAdapter.
 */
package com.almefen.dating.adapter.room;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.vh.room.RoomTypeViewHolder;

import org.jetbrains.annotations.NotNull;

public class RoomTypeAdapter extends BaseMultiListAdapter {
    public RoomTypeAdapter(@NotNull Context context, @NotNull RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Items must be wrapped with ViewHolderDictionary.ROOM_TYPE.ordinal() as their view type
        // to get this holder.
        if (viewType == ViewHolderDictionary.ROOM_TYPE.ordinal()) {
            return new RoomTypeViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
