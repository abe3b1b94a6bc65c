/*
 * Shows one cell of an emoji grid, bound with ButterKnife: the delete icon, a blank placeholder,
 * or the emoji's own bitmap.
 */
package com.almefen.dating.page.viewholder.im;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.bean.im.Emoji;

import org.jetbrains.annotations.NotNull;

public class EmojiItemViewHolder extends BaseViewHolder<Emoji> {

    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;

    public EmojiItemViewHolder(@NonNull @NotNull ViewGroup parent) {
        super(parent, R.layout.item_emoji);
    }

    @Override
    public void setViewData(Emoji emoji) {
        super.setViewData(emoji);

        if (dataIsNull()) return;

        if (emoji.isDeleteIcon()) {
            ivEmoji.setImageResource(R.drawable.face_delete);
        } else if (emoji.isEmptyPlaceHolder()) {
            // Resource id 0 clears the image, leaving an empty cell.
            ivEmoji.setImageResource(0);
        } else {
            ivEmoji.setImageBitmap(emoji.getIcon());
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Clearing on recycle stops a pooled cell from showing the previous emoji's bitmap before
        // it is bound again.
        ivEmoji.setImageResource(0);
    }
}
