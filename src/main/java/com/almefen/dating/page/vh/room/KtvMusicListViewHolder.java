/*
 * Binds one PlayListMusicBean to a KTV song row that serves two modes: the ordered queue
 * (isOrderedList) and a catalog list. setViewData picks the row's controls from the bean's flags,
 * the adapter position and the current room role. onClick forwards button taps to the
 * OnPlaylistMusicListener given to the constructor. onViewRecycled blanks text and images and
 * hides the optional controls, so a reused row starts clean. In the queue, position 0 is treated
 * as the song now playing; since index and playing state come from getAdapterPosition(), they are
 * only correct once the row is rebound after the queue changes.
 */
package com.almefen.dating.page.vh.room;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.room.KtvPlaylistAdapter;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.room.PlayListMusicBean;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.glide.GlideUtils;

import org.jetbrains.annotations.NotNull;

/**
 * <pre>
 *     desc   : Ktv
 * </pre>
 */
public class KtvMusicListViewHolder extends BaseViewHolder<PlayListMusicBean> {

    /**
     * Receives chosen, delete and set-top events; if it is null, onClick logs and ignores every
     * tap.
     */
    private KtvPlaylistAdapter.OnPlaylistMusicListener musicClickListener;

    /**
     * Base padding resolved once per holder from the dp_3 dimension; the order button's padding is
     * built from multiples of it.
     */
    private float paddingUnit = getDimension(R.dimen.dp_3);

    @BindView(R.id.tv_music_list_index)
    TextView tvMusicListIndex;
    @BindView(R.id.iv_music_list_cover)
    ImageView ivMusicListCover;
    @BindView(R.id.tv_music_list_order_btn)
    TextView tvMusicListOrderBtn;
    @BindView(R.id.iv_music_list_delete)
    ImageView ivMusicListDelete;
    @BindView(R.id.iv_music_list_top)
    ImageView ivMusicListTop;
    @BindView(R.id.tv_music_list_title)
    TextView tvMusicListTitle;
    @BindView(R.id.tv_music_list_subtitle)
    TextView tvMusicListSubtitle;
    @BindView(R.id.iv_music_list_playing)
    ImageView ivMusicListPlaying;
    @BindView(R.id.cl_music_list_root)
    ConstraintLayout clMusicListRoot;

    /**
     * The base class inflates item_ktv_music_list; the listener is kept for onClick.
     */
    public KtvMusicListViewHolder(@NonNull @NotNull ViewGroup parent, KtvPlaylistAdapter.OnPlaylistMusicListener musicClickListener) {
        super(parent, R.layout.item_ktv_music_list);
        this.musicClickListener = musicClickListener;
    }

    @Override
    public void setViewData(PlayListMusicBean musicBean) {
        // super stores the bean first, so dataIsNull() and the getData() calls in onClick see it.
        super.setViewData(musicBean);
        if (dataIsNull()) {
            return;
        }
        // The index is shown only for queue rows and is 1-based, e.g. adapter position 2 shows
        // "3".
        tvMusicListIndex.setVisibility(musicBean.isOrderedList() ? View.VISIBLE : View.GONE);
        if (musicBean.isOrderedList()) {
            tvMusicListIndex.setText(String.valueOf(getAdapterPosition() + 1));
        }
        GlideUtils.loadRounded(context, musicBean.getCover(), ivMusicListCover, getDimension(R.dimen.dp_5));
        tvMusicListTitle.setText(musicBean.getTitle() + "-" + musicBean.getSinger());
        // Queue rows show the orderer's nick plus "正在演唱" (now singing) at position 0 or "点唱"
        // (requested) elsewhere; catalog rows show "上传者：" (uploader) and the uploader name.
        tvMusicListSubtitle.setText(musicBean.isOrderedList() ? musicBean.getNick() + (getAdapterPosition() == 0 ? " 正在演唱" : " 点唱") : "上传者：" + musicBean.getUpload());

        // This branch is checked first: the user's own upload that is still under review shows a
        // "审核中" (under review) badge with no set-top or delete control, even inside the queue.
        if (musicBean.isMyUploaded() && musicBean.isAuthing()) {
            tvMusicListOrderBtn.setVisibility(View.VISIBLE);
            tvMusicListOrderBtn.setText("审核中");
            tvMusicListOrderBtn.setBackground(getDrawable(R.drawable.bg_music_authing));
            // Each padding value casts paddingUnit to int before multiplying, so a unit of 7.5 px
            // gives 7 vertically and 14 horizontally rather than 15.
            tvMusicListOrderBtn.setPadding((int) paddingUnit * 2, (int) paddingUnit, (int) paddingUnit * 2, (int) paddingUnit);
            ivMusicListTop.setVisibility(View.GONE);
            ivMusicListDelete.setVisibility(View.GONE);
        } else if (musicBean.isOrderedList()) {
            tvMusicListOrderBtn.setVisibility(View.GONE);
            // The playing song at position 0 can be neither removed nor moved up.
            if (getAdapterPosition() == 0) {
                ivMusicListDelete.setVisibility(View.GONE);
                ivMusicListTop.setVisibility(View.GONE);
            } else {
                // Position 1 is already next after the playing song, so set-top is hidden there.
                if (getAdapterPosition() == 1) {
                    ivMusicListTop.setVisibility(View.GONE);
                } else {
                    // Set-top needs the room role's music-control right, or the song's user id
                    // matching the current user's id.
                    boolean canTop = RoomManager.getInstance().getRoomRole().isCanControlMusic() || UserInfoManager.getInstance().getUserId().equals(musicBean.getUserId());
                    ivMusicListTop.setVisibility(canTop ? View.VISIBLE : View.GONE);
                }
                // Delete needs the music-control right or the bean's isIOrdered flag; unlike
                // set-top, it is not based on a user-id comparison.
                boolean canDelete = RoomManager.getInstance().getRoomRole().isCanControlMusic() || musicBean.isIOrdered();
                ivMusicListDelete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
            }
        } else {
            tvMusicListOrderBtn.setPadding((int) paddingUnit * 5, (int) paddingUnit * 2, (int) paddingUnit * 5, (int) paddingUnit * 2);
            ivMusicListDelete.setVisibility(View.GONE);
            ivMusicListTop.setVisibility(View.GONE);
            tvMusicListOrderBtn.setVisibility(View.VISIBLE);
            // Catalog rows read "已点" (ordered) in dark text on a light background when chosen, and
            // otherwise "点歌" (order song) in the main colour with an outline.
            tvMusicListOrderBtn.setText(musicBean.isChosen() ? "已点" : "点歌");
            tvMusicListOrderBtn.setTextColor(getColor(musicBean.isChosen() ? R.color.colorTextDeepDark : R.color.colorMainColor));
            tvMusicListOrderBtn.setBackground(getDrawable(musicBean.isChosen() ? R.drawable.bg_solid_white_trans15_radius : R.drawable.bg_stroke_color_main_radius));
        }
        // The playing row starts a frame animation; ktv_playing_anim is cast to AnimationDrawable,
        // so that resource must remain an animation list.
        if (musicBean.isOrderedList() && getAdapterPosition() == 0) {
            ivMusicListPlaying.setVisibility(View.VISIBLE);
            ivMusicListPlaying.setImageResource(R.drawable.ktv_playing_anim);
            ((AnimationDrawable) ivMusicListPlaying.getDrawable()).start();
            tvMusicListTitle.setTextColor(getColor(R.color.colorMainColor));
        } else {
            ivMusicListPlaying.setVisibility(View.GONE);
            tvMusicListTitle.setTextColor(getColor(R.color.colorTextLight));
        }
    }


    /**
     * A single handler serves three buttons and dispatches on the view id.
     */
    @OnClick({R.id.tv_music_list_order_btn, R.id.iv_music_list_delete, R.id.iv_music_list_top})
    public void onClick(View v) {
        if (musicClickListener == null) {
            Logger.wtf("onClick:onMusicClickListener is null");
            return;
        }
        switch (v.getId()) {
            case R.id.tv_music_list_order_btn:
                // Taps on rows that are already chosen or under review are ignored, so the
                // listener gets no repeat order from this button.
                if (!getData().isChosen() && !getData().isAuthing()) {
                    musicClickListener.onMusicChosen(getData());
                }
                break;
            case R.id.iv_music_list_delete:
                musicClickListener.onMusicDelete(getData());
                break;
            case R.id.iv_music_list_top:
                musicClickListener.onMusicSetTop(getData());
                break;
            default:
                break;
        }
    }

    /**
     * Clears content and hides the four optional views; the next setViewData sets each of them
     * again.
     */
    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        tvMusicListIndex.setText("");
        ivMusicListCover.setImageResource(0);
        tvMusicListTitle.setText("");
        tvMusicListSubtitle.setText("");
        tvMusicListOrderBtn.setVisibility(View.GONE);
        ivMusicListDelete.setVisibility(View.GONE);
        ivMusicListTop.setVisibility(View.GONE);
        ivMusicListPlaying.setVisibility(View.GONE);
    }
}
