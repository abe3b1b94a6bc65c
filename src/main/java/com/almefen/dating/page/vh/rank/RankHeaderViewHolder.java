/*
 * Binds the top three entries of a ranking list into a fixed header with three slots. Each slot
 * has a main avatar, an optional partner avatar, a nickname and a value line. setViewData first
 * resets every slot through the clear methods, then fills the slots in list order with the
 * matching bind method, so a list shorter than three leaves the later slots in their placeholder
 * state. Avatar clicks map the slot back to its list index and open that entry's link through
 * SchemeHandler. Pause and resume are forwarded to all six avatars.
 */
package com.almefen.dating.page.vh.rank;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.rank.RankDetailBean;
import com.almefen.dating.util.SvgaAnimHelper;
import com.almefen.dating.util.helper.SchemeHandler;
import com.almefen.dating.util.TextFormatUtil;
import com.almefen.dating.widget.component.view.AvatarView;

import java.util.List;

/**
 * Holds the whole top-three sublist as its single data item, so getData() in the click handler
 * indexes into that list rather than returning one entry.
 */
public class RankHeaderViewHolder extends BaseViewHolder<List<RankDetailBean>> {

    @BindView(R.id.iv_rank_1_bg)
    ImageView ivRank1Bg;
    @BindView(R.id.av_rank_1)
    AvatarView avRank1;
    @BindView(R.id.av_rank_1_cp)
    AvatarView avRank1Cp;
    @BindView(R.id.tv_rank_1_nick)
    TextView tvRank1Nick;
    @BindView(R.id.tv_rank_1_value)
    TextView tvRank1Value;
    @BindView(R.id.iv_rank_2_bg)
    ImageView ivRank2Bg;
    @BindView(R.id.av_rank_2)
    AvatarView avRank2;
    @BindView(R.id.av_rank_2_cp)
    AvatarView avRank2Cp;
    @BindView(R.id.tv_rank_2_nick)
    TextView tvRank2Nick;
    @BindView(R.id.tv_rank_2_value)
    TextView tvRank2Value;
    @BindView(R.id.iv_rank_3_bg)
    ImageView ivRank3Bg;
    @BindView(R.id.av_rank_3)
    AvatarView avRank3;
    @BindView(R.id.av_rank_3_cp)
    AvatarView avRank3Cp;
    @BindView(R.id.tv_rank_3_nick)
    TextView tvRank3Nick;
    @BindView(R.id.tv_rank_3_value)
    TextView tvRank3Value;
    /**
     * Rings behind each avatar. The clear methods hide them and the bind methods only ever show
     * them, so their final state depends on a clear running first.
     */
    @BindView(R.id.iv_rank_1_avatar_bg)
    ImageView ivRank1AvatarBg;
    @BindView(R.id.iv_rank_1_cp_avatar_bg)
    ImageView ivRank1CpAvatarBg;
    @BindView(R.id.iv_rank_2_avatar_bg)
    ImageView ivRank2AvatarBg;
    @BindView(R.id.iv_rank_2_cp_avatar_bg)
    ImageView ivRank2CpAvatarBg;
    @BindView(R.id.iv_rank_3_avatar_bg)
    ImageView ivRank3AvatarBg;
    @BindView(R.id.iv_rank_3_cp_avatar_bg)
    ImageView ivRank3CpAvatarBg;

    public RankHeaderViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_rank_header);
    }

    /**
     * Returns slot 1 to its empty look: both avatars reset, placeholder nickname, blank value and
     * both rings hidden. Nickname colour and partner-avatar visibility are left as the last bind
     * set them.
     */
    private void clearRank1(){
        avRank1.reset();
        avRank1Cp.reset();
        tvRank1Nick.setText("虚位以待");
        tvRank1Value.setText("");
        ivRank1AvatarBg.setVisibility(View.GONE);
        ivRank1CpAvatarBg.setVisibility(View.GONE);
    }

    /**
     * Same reset as clearRank1, applied to the slot 2 views.
     */
    private void clearRank2(){
        avRank2.reset();
        avRank2Cp.reset();
        tvRank2Nick.setText("虚位以待");
        tvRank2Value.setText("");
        ivRank2AvatarBg.setVisibility(View.GONE);
        ivRank2CpAvatarBg.setVisibility(View.GONE);
    }

    /**
     * Same reset as clearRank1, applied to the slot 3 views.
     */
    private void clearRank3(){
        avRank3.reset();
        avRank3Cp.reset();
        tvRank3Nick.setText("虚位以待");
        tvRank3Value.setText("");
        ivRank3AvatarBg.setVisibility(View.GONE);
        ivRank3CpAvatarBg.setVisibility(View.GONE);
    }

    /**
     * Fills slot 1 from one entry. An entry counts as a pair when getOtherAvatar() is non-empty; a
     * single entry's main avatar gets no cover media, while a pair's main avatar gets
     * getAvatarCover().
     */
    private void bindRank1(RankDetailBean data) {
        boolean isSingleAvatar = NullCheckUtils.isNullOrEmpty(data.getOtherAvatar());
        // Applies the inherited paused flag before media is loaded, so newly set media starts in
        // the holder's current paused state.
        avRank1.setIsSvgaPaused(isAllSvgaAnimPaused);
        avRank1.setAvatarAndMedia(data.getAvatar(), isSingleAvatar ? null : data.getAvatarCover());
        // The main-avatar ring is shown only for a pair whose main cover is empty; in every other
        // case it stays hidden from clearRank1.
        if(!isSingleAvatar){
            if(NullCheckUtils.isNullOrEmpty(data.getAvatarCover())){
                ivRank1AvatarBg.setVisibility(View.VISIBLE);
            }
        }
        tvRank1Nick.setText(data.getTitle());
        // The value line is getDesc(), a space, then the count formatted by
        // TextFormatUtil.formatCount.
        tvRank1Value.setText(data.getDesc()+" "+TextFormatUtil.formatCount(Integer.valueOf(data.getValue())));
        // Both branches set a colour, so a reused view never keeps the previous entry's VIP
        // colour.
        if (data.isVip()) {
            tvRank1Nick.setTextColor(getColor(R.color.colorVip));
        } else {
            tvRank1Nick.setTextColor(getColor(R.color.colorTextLight));
        }
        // The partner avatar is hidden for single entries and shown with its own cover media for
        // pairs.
        if (NullCheckUtils.isNullOrEmpty(data.getOtherAvatar())) {
            avRank1Cp.setVisibility(View.GONE);
        } else {
            avRank1Cp.setVisibility(View.VISIBLE);
            avRank1Cp.setIsSvgaPaused(isAllSvgaAnimPaused);
            avRank1Cp.setAvatarAndMedia(data.getOtherAvatar(), data.getOtherAvatarCover());
            // In this slot the partner ring is shown when getOtherAvatarCover() is non-empty.
            if(!NullCheckUtils.isNullOrEmpty(data.getOtherAvatarCover())){
                ivRank1CpAvatarBg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills slot 2 using the same pairing rule, main-avatar ring test, value format and nickname
     * colouring as bindRank1.
     */
    private void bindRank2(RankDetailBean data) {
        boolean isSingleAvatar = NullCheckUtils.isNullOrEmpty(data.getOtherAvatar());
        avRank2.setIsSvgaPaused(isAllSvgaAnimPaused);
        avRank2.setAvatarAndMedia(data.getAvatar(), isSingleAvatar ? null : data.getAvatarCover());
        if(!isSingleAvatar){
            if(NullCheckUtils.isNullOrEmpty(data.getAvatarCover())){
                ivRank2AvatarBg.setVisibility(View.VISIBLE);
            }
        }
        tvRank2Nick.setText(data.getTitle());
        tvRank2Value.setText(data.getDesc()+" "+TextFormatUtil.formatCount(Integer.valueOf(data.getValue())));
        if (data.isVip()) {
            tvRank2Nick.setTextColor(getColor(R.color.colorVip));
        } else {
            tvRank2Nick.setTextColor(getColor(R.color.colorTextLight));
        }
        if (NullCheckUtils.isNullOrEmpty(data.getOtherAvatar())) {
            avRank2Cp.setVisibility(View.GONE);
        } else {
            avRank2Cp.setVisibility(View.VISIBLE);
            avRank2Cp.setIsSvgaPaused(isAllSvgaAnimPaused);
            avRank2Cp.setAvatarAndMedia(data.getOtherAvatar(), data.getOtherAvatarCover());
            // In this slot the partner ring is shown when getOtherAvatarCover() is empty.
            if(NullCheckUtils.isNullOrEmpty(data.getOtherAvatarCover())){
                ivRank2CpAvatarBg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills slot 3 with the same steps as bindRank2.
     */
    private void bindRank3(RankDetailBean data) {
        boolean isSingleAvatar = NullCheckUtils.isNullOrEmpty(data.getOtherAvatar());
        avRank3.setIsSvgaPaused(isAllSvgaAnimPaused);
        avRank3.setAvatarAndMedia(data.getAvatar(), isSingleAvatar ? null : data.getAvatarCover());
        if(!isSingleAvatar){
            if(NullCheckUtils.isNullOrEmpty(data.getAvatarCover())){
                ivRank3AvatarBg.setVisibility(View.VISIBLE);
            }
        }
        tvRank3Nick.setText(data.getTitle());
        tvRank3Value.setText(data.getDesc()+" "+TextFormatUtil.formatCount(Integer.valueOf(data.getValue())));
        if (data.isVip()) {
            tvRank3Nick.setTextColor(getColor(R.color.colorVip));
        } else {
            tvRank3Nick.setTextColor(getColor(R.color.colorTextLight));
        }
        if (NullCheckUtils.isNullOrEmpty(data.getOtherAvatar())) {
            avRank3Cp.setVisibility(View.GONE);
        } else {
            avRank3Cp.setVisibility(View.VISIBLE);
            avRank3Cp.setIsSvgaPaused(isAllSvgaAnimPaused);
            avRank3Cp.setAvatarAndMedia(data.getOtherAvatar(), data.getOtherAvatarCover());
            if(NullCheckUtils.isNullOrEmpty(data.getOtherAvatarCover())){
                ivRank3CpAvatarBg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Accepts a list that may be null, empty or shorter than three entries.
     */
    @Override
    public void setViewData(List<RankDetailBean> data) {
        super.setViewData(data);
        // All slots are cleared before binding because the bind methods never hide rings and a
        // shorter list must not leave stale entries. For example, rebinding from three entries to
        // two leaves slot 3 showing the placeholder.
        clearRank1();
        clearRank2();
        clearRank3();
        // Index 0 always exists inside this branch. Later slots are bound only when the size
        // allows, so a list of size 2 binds slots 1 and 2.
        if (!NullCheckUtils.isNullOrEmpty(data)) {
            bindRank1(data.get(0));
            int size = data.size();
            if (size > 1) {
                bindRank2(data.get(1));
            }
            if (size > 2) {
                bindRank3(data.get(2));
            }
        }
    }

    /**
     * Pauses media on all six avatars, including partner avatars that are currently hidden.
     */
    @Override
    public void onAnimPause() {
        super.onAnimPause();
        SvgaAnimHelper.pauseAnim(avRank1);
        SvgaAnimHelper.pauseAnim(avRank1Cp);
        SvgaAnimHelper.pauseAnim(avRank2);
        SvgaAnimHelper.pauseAnim(avRank2Cp);
        SvgaAnimHelper.pauseAnim(avRank3);
        SvgaAnimHelper.pauseAnim(avRank3Cp);
    }

    /**
     * Resumes media on the same six avatars that onAnimPause pauses.
     */
    @Override
    public void onAnimResume() {
        super.onAnimResume();
        SvgaAnimHelper.resumeAnim(avRank1);
        SvgaAnimHelper.resumeAnim(avRank1Cp);
        SvgaAnimHelper.resumeAnim(avRank2);
        SvgaAnimHelper.resumeAnim(avRank2Cp);
        SvgaAnimHelper.resumeAnim(avRank3);
        SvgaAnimHelper.resumeAnim(avRank3Cp);
    }

    /**
     * All six avatars share this handler. The main and partner avatar of a slot open the same
     * entry's link.
     */
    @OnClick({R.id.av_rank_1, R.id.av_rank_1_cp, R.id.av_rank_2, R.id.av_rank_2_cp, R.id.av_rank_3, R.id.av_rank_3_cp})
    public void onViewClicked(View view) {
        // Guards against clicks when no data, or an empty list, has been bound.
        if (NullCheckUtils.isNullOrEmpty(getData())) {
            Logger.wtf(TAG, "onViewClicked", "getData(0 is invalid");
            return;
        }
        switch (view.getId()) {
            case R.id.av_rank_1:
            case R.id.av_rank_1_cp:
                // Slot 1 needs no size check, because a non-empty list always has index 0.
                if (NullCheckUtils.isNullOrEmpty(getData().get(0).getLink())) {
                    Logger.wtf(TAG, "onViewClicked", "排名第一点击link无效");
                    return;
                }
                SchemeHandler.INSTANCE.handleUrl(context, getData().get(0).getLink());
                break;
            case R.id.av_rank_2:
            case R.id.av_rank_2_cp:
                // empty placeholder slot when fewer than two entries
                if (getData().size() < 2 || NullCheckUtils.isNullOrEmpty(getData().get(1).getLink())) {
                    Logger.wtf(TAG, "onViewClicked", "排名第二点击link无效");
                    return;
                }
                SchemeHandler.INSTANCE.handleUrl(context, getData().get(1).getLink());
                break;
            case R.id.av_rank_3:
            case R.id.av_rank_3_cp:
                // empty placeholder slot when fewer than three entries
                if (getData().size() < 3 || NullCheckUtils.isNullOrEmpty(getData().get(2).getLink())) {
                    Logger.wtf(TAG, "onViewClicked", "排名第三点击link无效");
                    return;
                }
                SchemeHandler.INSTANCE.handleUrl(context, getData().get(2).getLink());
                break;
            default:
                break;
        }
    }
}
