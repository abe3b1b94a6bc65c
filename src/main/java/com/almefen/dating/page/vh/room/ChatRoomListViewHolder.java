/*
 * Renders one chat room in the room list and handles taps on it. setViewData fills the row from a
 * RoomListBean. The open button and the cover dimming depend on the room's open and ownership
 * flags and on the row's adapter position. The type image is sized from its URL before loading,
 * and the text fields get name, announcement, online count and popularity. Row taps go to the
 * OnChatRoomClickListener, or to RoomManager's create flow for the user's own room. onViewRecycled
 * puts every view back to a neutral state.
 */
package com.almefen.dating.page.vh.room;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.ut.DensityUtils;
import com.almefen.dating.adapter.room.ChatRoomListAdapter.OnChatRoomClickListener;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.interfaces.room.RoomCreateCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.room.BaseRoomInfoBean;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.bean.room.RoomListBean;
import com.almefen.dating.dialog.base.LoadingPopWindow;
import com.almefen.dating.util.TextFormatUtil;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.image.CdnUrlUtil;
import com.almefen.dating.util.image.Toaster;

public class ChatRoomListViewHolder extends BaseViewHolder<RoomListBean> {
    @BindView(R.id.tv_chat_room_name)
    TextView tvChatRoomName;
    /**
     * 聊天房列表item
     */
    public ChatRoomListViewHolder(@NonNull ViewGroup parent, final OnChatRoomClickListener listener) {
        super(parent, R.layout.item_chat_room_list);
        // The listener may be null. Row taps on other users' rooms then only log, while the open
        // button still works.
        this.listener = listener;
    }

    private final OnChatRoomClickListener listener;

    @BindView(R.id.iv_chat_room_list_cover)
    ImageView ivChatRoomListCover;
    @BindView(R.id.iv_chat_room_type_image)
    ImageView ivChatRoomTypeImage;
    @BindView(R.id.tv_chat_room_open)
    TextView tvChatRoomOpen;
    @BindView(R.id.tv_chat_room_announce)
    TextView tvChatRoomAnnounce;
    @BindView(R.id.tv_chat_room_members)
    TextView tvChatRoomMembers;
    @BindView(R.id.tv_chat_room_popularity)
    TextView tvChatRoomPopularity;


    @Override
    public void setViewData(RoomListBean data) {
        super.setViewData(data);
        // super.setViewData runs first so that dataIsNull and getData see the new item. A null
        // item leaves the views unchanged.
        if (dataIsNull()) return;
        updateOpenState(data);
        loadCover(data);
        // An empty type image hides the label. Otherwise loadTypeImage resizes the view before
        // Glide loads into it.
        if (NullCheckUtils.isNullOrEmpty(data.getTypeImage())) {
            ivChatRoomTypeImage.setVisibility(View.GONE);
        } else {
            ivChatRoomTypeImage.setVisibility(View.VISIBLE);
            loadTypeImage(data.getTypeImage());
            GlideUtils.load(context, data.getTypeImage(), ivChatRoomTypeImage);
        }

        tvChatRoomName.setText(data.getName());
        tvChatRoomAnnounce.setText(data.getAnnounce());
        tvChatRoomAnnounce.setVisibility(NullCheckUtils.isNullOrEmpty(data.getAnnounce()) ? View.GONE : View.VISIBLE);
        tvChatRoomMembers.setText(String.valueOf(data.getOnline()));
        tvChatRoomPopularity.setText(TextFormatUtil.formatCount(data.getPopularity()));
    }

    /**
     * 按图片尺寸设置类型标签大小
     */
    private void loadTypeImage(String typeImage) {
        if (NullCheckUtils.isNullOrEmpty(typeImage)) {
            Logger.wtf("传入typeImage无效");
            ivChatRoomTypeImage.setVisibility(View.GONE);
            return;
        }
        // getIconSize gives width then height, which dp2px converts to pixels. For example, a
        // result of {40, 16} sets the label to dp2px(40) by dp2px(16).
        int[] size = CdnUrlUtil.getIconSize(typeImage);
        ViewGroup.LayoutParams lp = ivChatRoomTypeImage.getLayoutParams();
        lp.width = DensityUtils.dp2px(size[0]);
        lp.height = DensityUtils.dp2px(size[1]);
        ivChatRoomTypeImage.setLayoutParams(lp);
    }

    /**
     * 自己未开启的房间在首位时显示开启按钮
     */
    private void updateOpenState(BaseRoomInfoBean bean) {
        // All three conditions must hold: the room is closed, it is the user's own, and it is in
        // the first row. Your own closed room at position 2 shows no open button, and an open room
        // never shows one.
        if (!bean.isRoomOpen() && bean.isMyRoom() && getAdapterPosition() == 0) {
            tvChatRoomOpen.setVisibility(View.VISIBLE);
        } else {
            tvChatRoomOpen.setVisibility(View.GONE);
        }
    }

    /**
     * 加载封面
     */
    private void loadCover(BaseRoomInfoBean bean) {
        GlideUtils.loadImage(context, bean.getCover(), ivChatRoomListCover, getDimension(R.dimen.dp_5), true);
        // Closed rooms are dimmed except in the first row. A closed room at position 3 gets alpha
        // 0.5, and a closed room at position 0 keeps 1.
        if (!bean.isRoomOpen() && getAdapterPosition() != 0) {
            ivChatRoomListCover.setAlpha(0.5f);
        } else {
            ivChatRoomListCover.setAlpha(1f);
        }
    }

    @OnClick({R.id.cl_root, R.id.tv_chat_room_open})
    public void onViewClicked(View view) {
        // Both the row root and the open button land here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.cl_root:
                if (listener != null) {
                    // A tap on the user's own room starts room creation instead of passing its id
                    // to the listener.
                    if (getData().isMyRoom()) {
                        // 自己的房间走创建/开启流程
                        createRoom();
                    } else {
                        listener.onChatRoomClick(getData().getRoomId());
                    }
                } else {
                    Logger.attention("ChatRoomListViewHolder", "滚动列表中点击打开房间未设置监听");
                }
                break;
            case R.id.tv_chat_room_open:
                // The open button creates the room directly, without needing the listener.
                createRoom();
                break;
        }
    }

    private void createRoom() {
        // This is the same flow as ChatRoomCreateViewHolder. Only a FragmentActivity context can
        // create a room, and RoomManager shows and dismisses the popup through the callback.
        if (context instanceof FragmentActivity) {
            LoadingPopWindow loadingPopWindow = new LoadingPopWindow(context, "加载中...");
            RoomManager.getInstance().createRoom((FragmentActivity) context, new RoomCreateCallback() {
                @Override
                public void showLoading() {
                    loadingPopWindow.showPopupWindow();
                }

                @Override
                public void dismissLoading() {
                    loadingPopWindow.dismiss();
                }

                @Override
                public void onSuccess(RoomInfoBean roomInfoBean) {
                }

                @Override
                public void onFailed(int retCode, Throwable err) {
                    Logger.wtf("ChatRoomListViewHolder->onFailed", "房间创建失败 err = " + err.getMessage());
                }
            });
        } else {
            Toaster.showShortToast("上下文不合法");
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Alpha returns to 1 because loadCover may have dimmed it, and setImageResource(0) drops
        // the old cover so a reused row shows no stale room.
        ivChatRoomListCover.setAlpha(1f);
        ivChatRoomListCover.setImageResource(0);
        tvChatRoomName.setText("");
        tvChatRoomAnnounce.setText("");
        // Hidden by default, as in the empty-label case of setViewData.
        ivChatRoomTypeImage.setVisibility(View.GONE);
        tvChatRoomMembers.setText("0");
        tvChatRoomPopularity.setText("0");
    }
}
