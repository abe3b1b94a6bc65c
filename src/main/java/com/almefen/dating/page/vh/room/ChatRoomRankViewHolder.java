/*
 * Shows the top five chat rooms of a ranking list in one row item and turns taps on their covers
 * into room-click callbacks. setViewData walks the list and fills slot N from element N: cover,
 * corner tag and name, plus an online/popularity line for the first room only. onViewRecycled
 * clears every slot so a reused item shows no stale rooms. onClick maps the tapped cover to the
 * same list position, checks that the list is long enough, and passes that room's id to the
 * listener given at construction.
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
import com.almefen.dating.adapter.room.ChatRoomListAdapter;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.room.BaseRoomInfoBean;
import com.almefen.dating.util.TextFormatUtil;
import com.almefen.dating.util.glide.GlideUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ChatRoomRankViewHolder extends BaseViewHolder<List<BaseRoomInfoBean>> {


    @BindView(R.id.iv_chat_room_first_cover)
    ImageView ivChatRoomFirstCover;
    @BindView(R.id.iv_chat_room_second_cover)
    ImageView ivChatRoomSecondCover;
    @BindView(R.id.iv_chat_room_third_cover)
    ImageView ivChatRoomThirdCover;
    @BindView(R.id.iv_chat_room_tag_first)
    ImageView ivChatRoomTagFirst;
    @BindView(R.id.iv_chat_room_tag_second)
    ImageView ivChatRoomTagSecond;
    @BindView(R.id.iv_chat_room_tag_third)
    ImageView ivChatRoomTagThird;
    @BindView(R.id.tv_chat_room_first_name)
    TextView tvChatRoomFirstName;
    @BindView(R.id.tv_chat_room_second_name)
    TextView tvChatRoomSecondName;
    @BindView(R.id.tv_chat_room_third_name)
    TextView tvChatRoomThirdName;
    @BindView(R.id.tv_chat_room_first_msg)
    TextView tvChatRoomFirstMsg;
    @BindView(R.id.iv_chat_room_forth_cover)
    ImageView ivChatRoomForthCover;
    @BindView(R.id.iv_chat_room_fifth_cover)
    ImageView ivChatRoomFifthCover;
    @BindView(R.id.tv_chat_room_forth_name)
    TextView tvChatRoomForthName;
    @BindView(R.id.tv_chat_room_fifth_name)
    TextView tvChatRoomFifthName;
    @BindView(R.id.iv_chat_room_tag_forth)
    ImageView ivChatRoomTagForth;
    @BindView(R.id.iv_chat_room_tag_fifth)
    ImageView ivChatRoomTagFifth;
    /**
     * Receives the room id of a tapped cover; it may be null, in which case onClick only logs.
     */
    private ChatRoomListAdapter.OnChatRoomClickListener clickListener;

    /**
     * Inflates item_chat_room_rank into the parent through the base class and keeps the click
     * listener for onClick.
     */
    public ChatRoomRankViewHolder(@NonNull @NotNull ViewGroup parent, ChatRoomListAdapter.OnChatRoomClickListener clickListener) {
        super(parent, R.layout.item_chat_room_rank);
        this.clickListener = clickListener;
    }

    @Override
    public void setViewData(List<BaseRoomInfoBean> chatRoomInfoBeanList) {
        // The base call is made first so getData() in onClick returns this list.
        super.setViewData(chatRoomInfoBeanList);
        // Two early exits: base-class data check, then a null or empty list; in both cases the
        // slots keep whatever onViewRecycled left, which is empty.
        if (dataIsNull()) {
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(chatRoomInfoBeanList)) {
            return;
        }

        for (BaseRoomInfoBean DateRoomInfoBeanBean : chatRoomInfoBeanList) {
            // The slot is chosen by the element's list position via indexOf; anything past
            // position 4 stops the loop, so a list of eight fills five slots and ignores the rest.
            int index = chatRoomInfoBeanList.indexOf(DateRoomInfoBeanBean);
            if (index > 4) {
                break;
            }
            switch (index) {
                case 0:
                    GlideUtils.loadImage(context, DateRoomInfoBeanBean.getCover(), ivChatRoomFirstCover, getDimension(R.dimen.dp_8), true);
                    GlideUtils.load(context, DateRoomInfoBeanBean.getSubscript(), ivChatRoomTagFirst);
                    tvChatRoomFirstName.setText(DateRoomInfoBeanBean.getName());
                    // Only the first-ranked room shows this line: its online count followed by a
                    // label, then its popularity run through TextFormatUtil.formatCount and a
                    // second label.
                    tvChatRoomFirstMsg.setText(DateRoomInfoBeanBean.getOnline() + "人在玩   " + TextFormatUtil.formatCount(DateRoomInfoBeanBean.getPopularity()) + "人气");
                    break;
                case 1:
                    GlideUtils.loadImage(context, DateRoomInfoBeanBean.getCover(), ivChatRoomSecondCover, getDimension(R.dimen.dp_8), true);
                    GlideUtils.load(context, DateRoomInfoBeanBean.getSubscript(), ivChatRoomTagSecond);
                    tvChatRoomSecondName.setText(DateRoomInfoBeanBean.getName());
                    break;
                case 2:
                    GlideUtils.loadImage(context, DateRoomInfoBeanBean.getCover(), ivChatRoomThirdCover, getDimension(R.dimen.dp_8), true);
                    GlideUtils.load(context, DateRoomInfoBeanBean.getSubscript(), ivChatRoomTagThird);
                    tvChatRoomThirdName.setText(DateRoomInfoBeanBean.getName());
                    break;
                case 3:
                    GlideUtils.loadImage(context, DateRoomInfoBeanBean.getCover(), ivChatRoomForthCover, getDimension(R.dimen.dp_8), true);
                    GlideUtils.load(context, DateRoomInfoBeanBean.getSubscript(), ivChatRoomTagForth);
                    tvChatRoomForthName.setText(DateRoomInfoBeanBean.getName());
                    break;
                case 4:
                    GlideUtils.loadImage(context, DateRoomInfoBeanBean.getCover(), ivChatRoomFifthCover, getDimension(R.dimen.dp_8), true);
                    GlideUtils.load(context, DateRoomInfoBeanBean.getSubscript(), ivChatRoomTagFifth);
                    tvChatRoomFifthName.setText(DateRoomInfoBeanBean.getName());
                    break;
            }
        }
    }

    /**
     * setViewData writes only as many slots as the list has items, so a list of two leaves slots
     * three to five untouched; clearing all ten images and six texts here keeps a recycled row
     * from showing rooms from an earlier binding.
     */
    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        ivChatRoomFirstCover.setImageResource(0);
        ivChatRoomSecondCover.setImageResource(0);
        ivChatRoomThirdCover.setImageResource(0);
        ivChatRoomForthCover.setImageResource(0);
        ivChatRoomFifthCover.setImageResource(0);
        ivChatRoomTagFirst.setImageResource(0);
        ivChatRoomTagSecond.setImageResource(0);
        ivChatRoomTagThird.setImageResource(0);
        ivChatRoomTagForth.setImageResource(0);
        ivChatRoomTagFifth.setImageResource(0);
        tvChatRoomFirstName.setText("");
        tvChatRoomSecondName.setText("");
        tvChatRoomThirdName.setText("");
        tvChatRoomForthName.setText("");
        tvChatRoomFifthName.setText("");
        tvChatRoomFirstMsg.setText("");
    }

    /*点击事件*/
    @OnClick({R.id.iv_chat_room_first_cover, R.id.iv_chat_room_second_cover, R.id.iv_chat_room_third_cover, R.id.iv_chat_room_forth_cover, R.id.iv_chat_room_fifth_cover})
    public void onClick(View view) {
        // Both guards log and return without throwing, so a tap before binding or with no listener
        // is ignored.
        if (clickListener == null) {
            Logger.wtf("onChatRoomClickListener is null");
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(getData())) {
            Logger.wtf("data is invalid");
            return;
        }
        // Each cover id maps to a fixed list position; the first cover needs no size check because
        // the list is known to be non-empty at this point.
        switch (view.getId()) {
            case R.id.iv_chat_room_first_cover:
                clickListener.onChatRoomClick(getData().get(0).getRoomId());
                break;
            case R.id.iv_chat_room_second_cover:
                // Guards against reading past the end of a short list: with three rooms, tapping
                // the fifth cover finds size 3 < 5, logs and returns with no callback.
                if (getData().size() < 2) {
                    Logger.wtf("ChatRoomRankViewHolder->onClick", "无数据");
                    return;
                }
                clickListener.onChatRoomClick(getData().get(1).getRoomId());
                break;
            case R.id.iv_chat_room_third_cover:
                if (getData().size() < 3) {
                    Logger.wtf("ChatRoomRankViewHolder->onClick", "无数据");
                    return;
                }
                clickListener.onChatRoomClick(getData().get(2).getRoomId());
                break;
            case R.id.iv_chat_room_forth_cover:
                if (getData().size() < 4) {
                    Logger.wtf("ChatRoomRankViewHolder->onClick", "无数据");
                    return;
                }
                clickListener.onChatRoomClick(getData().get(3).getRoomId());
                break;
            case R.id.iv_chat_room_fifth_cover:
                if (getData().size() < 5) {
                    Logger.wtf("ChatRoomRankViewHolder->onClick", "无数据");
                    return;
                }
                clickListener.onChatRoomClick(getData().get(4).getRoomId());
                break;
            default:
                break;
        }
    }
}
