/*
 * Shows one room category in the selectable room-type list used to create a room: an icon, a name
 * and a selected mark. setViewData draws the selection from the bean's isSelect flag. onSelect
 * redraws the same mark and colour from the flag that BaseSelectViewHolder passes in.
 * onViewRecycled resets the row to unselected and blank. Both paths apply the same visibility and
 * colour rule, so a change to one needs the same change in the other.
 */
package com.almefen.dating.page.vh.room;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.rv.BaseSelectViewHolder;
import com.almefen.dating.bean.room.RoomCategoryBean;
import com.almefen.dating.util.glide.GlideUtils;

import org.jetbrains.annotations.NotNull;

/**
 * @Description : 创房 - 房间类型
 */
public class RoomTypeViewHolder extends BaseSelectViewHolder<RoomCategoryBean> {

    @BindView(R.id.iv_room_type_icon)
    ImageView ivRoomTypeIcon;
    @BindView(R.id.iv_room_type_selected)
    ImageView ivRoomTypeSelected;
    @BindView(R.id.tv_room_type_name)
    TextView tvRoomTypeName;

    public RoomTypeViewHolder(@NonNull @NotNull ViewGroup parent) {
        super(parent, R.layout.item_room_type);
    }

    @Override
    public void setViewData(RoomCategoryBean bean) {
        super.setViewData(bean);
        if (dataIsNull()) {
            return;
        }

        // A plain load, not a circle, unlike the member and quick-match rows.
        GlideUtils.load(context, bean.getIcon(), ivRoomTypeIcon);
        ivRoomTypeSelected.setVisibility(bean.isSelect() ? View.VISIBLE : View.GONE);
        // Selected names use the accent colour and others the dark text colour; onSelect repeats
        // this rule.
        tvRoomTypeName.setTextColor(getColor(bean.isSelect()? com.mobile.auth.R.color.colorAccent : R.color.colorTextDark));
        tvRoomTypeName.setText(bean.getName());
    }

    @Override
    protected void onSelect(boolean select) {
        ivRoomTypeSelected.setVisibility(select ? View.VISIBLE : View.GONE);
        tvRoomTypeName.setTextColor(getColor(select ? com.mobile.auth.R.color.colorAccent : R.color.colorTextDark));
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Recycling resets only the row's selected look; the bean's select flag is kept, so a row
        // that scrolls off and back in shows its stored state.
        onSelect(false);
        ivRoomTypeSelected.setVisibility(View.GONE);
        // Clearing the text and the image (resource id 0) leaves no earlier category showing
        // before the next bind.
        tvRoomTypeName.setText("");
        ivRoomTypeIcon.setImageResource(0);
    }
}
