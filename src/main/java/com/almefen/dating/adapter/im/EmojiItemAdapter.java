/*
 * Creates an EmojiItemViewHolder for items typed with the IM_FACE_EMOJI ordinal and passes every
 * other type to the base adapter; it has no state or listeners of its own.
 */
package com.almefen.dating.adapter.im;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.viewholder.im.EmojiItemViewHolder;

import org.jetbrains.annotations.NotNull;

public class EmojiItemAdapter extends BaseMultiListAdapter {

    public EmojiItemAdapter(Context context, RecyclerView rvContent) {
        super(context, rvContent);
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int itemType) {
        // Comparing ordinals means an unrecognised itemType falls through to the base class
        // instead of failing on an enum lookup.
        if (itemType == ViewHolderDictionary.IM_FACE_EMOJI.ordinal()) {
            return new EmojiItemViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, itemType);
    }
}
