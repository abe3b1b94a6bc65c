/*
 * Row in a room's gift history list. setViewData fills the gift icon, the sender, a receiver line,
 * the gift name with its count, and a relative time, all from a RoomGiftHistoryBean, and returns
 * early when no bean is bound. onViewRecycled blanks each of these views, so a reused row never
 * shows a previous entry.
 */
package com.almefen.dating.page.vh.room;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.room.RoomGiftHistoryBean;
import com.almefen.dating.util.TimeFormatUtil;
import com.almefen.dating.util.glide.GlideUtils;

/**
 * <pre>
 *     name   : 房间礼物历史
 * </pre>
 */
public class RoomGiftHistoryViewHolder extends BaseViewHolder<RoomGiftHistoryBean> {

    @BindView(R.id.iv_history_gift)
    ImageView ivHistoryGift;
    @BindView(R.id.tv_history_sender)
    TextView tvHistorySender;
    @BindView(R.id.tv_history_receiver_and_gift)
    TextView tvHistoryReceiverAndGift;
    @BindView(R.id.tv_history_gift_name_and_count)
    TextView tvHistoryGiftNameAndCount;
    @BindView(R.id.tv_history_time)
    TextView tvHistoryTime;

    public RoomGiftHistoryViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_room_gift_history);
    }

    @Override
    public void setViewData(RoomGiftHistoryBean giftHistoryBean) {
        super.setViewData(giftHistoryBean);
        if (dataIsNull()) {
            return;
        }
        // The icon shows the received gift's image, not a user's avatar.
        GlideUtils.loadImage(context, giftHistoryBean.getReceiveGiftAvatar(), ivHistoryGift);
        tvHistorySender.setText(giftHistoryBean.getSender());
        // For receiver "A" and send gift "Box", the text is "送给 A Box 开出" (given to A, opened from
        // Box); when the send gift name is null or empty it stays "送给 A".
        String receiver = "送给 " + giftHistoryBean.getReceiver();
        receiver += NullCheckUtils.isNullOrEmpty(giftHistoryBean.getSendGiftName()) ? "" : " " + giftHistoryBean.getSendGiftName() + " 开出";
        tvHistoryReceiverAndGift.setText(receiver);
        // Name and count are joined with a multiplication sign, e.g. "Rose ×3".
        tvHistoryGiftNameAndCount.setText(giftHistoryBean.getReceiveGiftName() + " ×" + giftHistoryBean.getCount());
        // How the timestamp is read and worded depends on TimeFormatUtil.formatRelativeTime.
        tvHistoryTime.setText(TimeFormatUtil.formatRelativeTime(giftHistoryBean.getTimestamp()));
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Resource 0 clears the previous gift image before the row is reused.
        ivHistoryGift.setImageResource(0);
        tvHistorySender.setText("");
        tvHistoryTime.setText("");
        tvHistoryReceiverAndGift.setText("");
        tvHistoryGiftNameAndCount.setText("");
    }
}
