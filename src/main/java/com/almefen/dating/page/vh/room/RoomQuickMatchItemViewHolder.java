/*
 * Shows one quick-match entry as a circular icon and a name from QuickMatchRoomBean. Tapping
 * either view passes the bean's request to TwoLevelJumpHelper.jumpToUrl. The click reads the bean
 * through getData(), so it uses whatever setViewData last stored.
 */
package com.almefen.dating.page.vh.room;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.bean.home.QuickMatchRoomBean;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.helper.TwoLevelJumpHelper;

/**
 * 快速找房 - 开房页面
 * */
public class RoomQuickMatchItemViewHolder extends BaseViewHolder<QuickMatchRoomBean> {
    @BindView(R.id.iv_room_quick_match_icon)
    ImageView ivRoomQuickMatchIcon;
    @BindView(R.id.tv_room_quick_match_name)
    TextView tvRoomQuickMatchName;

    public RoomQuickMatchItemViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_room_quick_match_item);
    }

    @Override
    public void setViewData(QuickMatchRoomBean bean) {
        super.setViewData(bean);
        if (dataIsNull()) {
            return;
        }
        // Loaded as a circle from the bean's icon source, like the member row's avatar.
        GlideUtils.loadCircle(context, bean.getIcon(), ivRoomQuickMatchIcon);
        tvRoomQuickMatchName.setText(bean.getName());
    }

    @OnClick({R.id.iv_room_quick_match_icon, R.id.tv_room_quick_match_name})
    public void onViewClicked(View view) {
        // Both ids fall through to the same jump, so the icon and name act as one tap target.
        switch (view.getId()) {
            case R.id.iv_room_quick_match_icon:
            case R.id.tv_room_quick_match_name: {
                // 按条目配置的请求跳转
                TwoLevelJumpHelper.jumpToUrl(context, getData().getRequest());
                break;
            }
        }
    }
}
