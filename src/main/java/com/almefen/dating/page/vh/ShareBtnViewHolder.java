/*
 * Shows one share option in a list row: binding an EShareBtn puts its icon resource and its title
 * into the row's image and text views. Recycling clears both, so a reused row stays blank until
 * its next bind.
 */
package com.almefen.dating.page.vh;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.enumeration.EShareBtn;

import org.jetbrains.annotations.NotNull;

public class ShareBtnViewHolder extends BaseViewHolder<EShareBtn> {

    @BindView(R.id.iv_share_icon)
    ImageView ivShareIcon;
    @BindView(R.id.tv_share_title)
    TextView tvShareTitle;

    public ShareBtnViewHolder(@NonNull @NotNull ViewGroup parent) {
        super(parent, R.layout.item_share_item);
    }

    @Override
    public void setViewData(EShareBtn data) {
        super.setViewData(data);

        // When the base class's dataIsNull check reports true, binding stops and the views keep
        // their current state, which is blank if the row was just recycled.
        if (dataIsNull()) {
            return;
        }

        ivShareIcon.setImageResource(data.getIconRes());
        tvShareTitle.setText(data.getTitle());
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();

        // Resource id 0 resolves to no drawable, so this clears the icon rather than loading an
        // image.
        ivShareIcon.setImageResource(0);
        tvShareTitle.setText("");
    }
}
