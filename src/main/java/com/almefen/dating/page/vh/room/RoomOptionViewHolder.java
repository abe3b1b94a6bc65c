/*
 * Shows one room option as an icon resource and a name from RoomOptionBean. Both are blanked when
 * the row is recycled, so a reused row shows nothing stale before its next bind.
 */
package com.almefen.dating.page.vh.room;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.bean.room.RoomOptionBean;

import org.jetbrains.annotations.NotNull;

/**
 * @Description : 房间-设置页
 */

public class RoomOptionViewHolder extends BaseViewHolder<RoomOptionBean> {
    @BindView(R.id.iv_room_option_icon)
    ImageView ivRoomOptionIcon;
    @BindView(R.id.tv_room_option_name)
    TextView tvRoomOptionName;

    public RoomOptionViewHolder(@NonNull @NotNull ViewGroup parent) {
        super(parent, R.layout.item_room_options);
    }

    @Override
    public void setViewData(RoomOptionBean bean) {
        super.setViewData(bean);
        if (dataIsNull()) {
            return;
        }

        // The icon is a resource id, set directly with no image loader.
        ivRoomOptionIcon.setImageResource(bean.getIconResId());
        tvRoomOptionName.setText(bean.getOptionName());
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Resource id 0 clears the image.
        ivRoomOptionIcon.setImageResource(0);
        tvRoomOptionName.setText("");
    }
}
