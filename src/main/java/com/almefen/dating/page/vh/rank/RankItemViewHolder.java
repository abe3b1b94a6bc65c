/*
 * Binds one ranking entry into a list row: rank number, main and partner avatars, nickname and
 * value. The row background is chosen by the entry's position in its group. Avatar clicks open the
 * entry's link, and pause and resume are forwarded to both avatars. onViewRecycled blanks the row
 * so the next bind starts from empty views.
 */
package com.almefen.dating.page.vh.rank;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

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

public class RankItemViewHolder extends BaseViewHolder<RankDetailBean> {

    @BindView(R.id.tv_rank_number)
    TextView tvRankNumber;
    @BindView(R.id.iv_rank_cp_avatar)
    AvatarView ivRankCpAvatar;
    @BindView(R.id.iv_rank_avatar)
    AvatarView ivRankAvatar;
    @BindView(R.id.tv_rank_nick)
    TextView tvRankNick;
    @BindView(R.id.tv_rank_value_1)
    TextView tvRankValue1;
    @BindView(R.id.cl_rank_item_root)
    ConstraintLayout clRankItemRoot;

    public RankItemViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_rank_item);
    }

    @Override
    public void setViewData(RankDetailBean data) {
        super.setViewData(data);
        // With null data the row keeps whatever onViewRecycled left, which is blank.
        if (dataIsNull()) {
            return;
        }
        // The rank shown is the adapter position plus 3; for example, position 1 shows 4.
        tvRankNumber.setText(String.valueOf(getAdapterPosition() + 3));
        // Uses the same value format as the header slots: description, a space, then the formatted
        // count.
        String value = data.getDesc()+" "+ TextFormatUtil.formatCount(data.getValue());
        tvRankValue1.setVisibility(View.VISIBLE);
        tvRankValue1.setText(value);
        ivRankCpAvatar.setIsSvgaPaused(isAllSvgaAnimPaused);
        // The partner avatar is shown for every entry; no pair check is made here as it is in the
        // header.
        ivRankCpAvatar.setVisibility(View.VISIBLE);
        ivRankCpAvatar.setAvatarAndMedia(data.getOtherAvatar(), data.getOtherAvatarCover());
        ivRankAvatar.setIsSvgaPaused(isAllSvgaAnimPaused);
        ivRankAvatar.setAvatarAndMedia(data.getAvatar(), data.getAvatarCover());
        tvRankNick.setText(data.getTitle());
        tvRankNick.setTextColor(getColor(data.isVip() ? R.color.colorVip : R.color.colorTextAccent));
        // Each known position maps to one drawable. A null position or any other value leaves the
        // background untouched, which after onViewRecycled means no background.
        if (data.getPos() != null) {
            switch (data.getPos()) {
                case SINGLE:
                    clRankItemRoot.setBackground(getDrawable(R.drawable.bg_solid_white_trans6_radius));
                    break;
                case CENTER:
                    clRankItemRoot.setBackground(getDrawable(R.drawable.bg_solid_white_trans6));
                    break;
                case FIRST:
                    clRankItemRoot.setBackground(getDrawable(R.drawable.bg_solid_white_trans6_corner10_bottom));
                    break;
                case LAST:
                    clRankItemRoot.setBackground(getDrawable(R.drawable.bg_solid_white_trans6_corner10_top));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onAnimPause() {
        super.onAnimPause();
        SvgaAnimHelper.pauseAnim(ivRankAvatar);
        SvgaAnimHelper.pauseAnim(ivRankCpAvatar);
    }

    @Override
    public void onAnimResume() {
        super.onAnimResume();
        SvgaAnimHelper.resumeAnim(ivRankAvatar);
        SvgaAnimHelper.resumeAnim(ivRankCpAvatar);
    }

    /**
     * Both avatars open the same link; the id test repeats the ids listed in the annotation.
     */
    @OnClick({R.id.iv_rank_cp_avatar, R.id.iv_rank_avatar})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_rank_avatar || id == R.id.iv_rank_cp_avatar) {
            // Null data or an empty link only logs and opens nothing.
            if (getData() == null || NullCheckUtils.isNullOrEmpty(getData().getLink())) {
                Logger.wtf(TAG, "onViewClicked", "link is invalid");
                return;
            }
            SchemeHandler.INSTANCE.handleUrl(context, getData().getLink());
        }
    }

    /**
     * Restores blank texts, the light nickname colour, no compound drawables and no background.
     * Because setViewData returns early on null data, this keeps a reused row from showing a
     * previous entry.
     */
    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        ivRankAvatar.reset();
        ivRankCpAvatar.reset();
        tvRankNick.setText("");
        tvRankNick.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvRankNick.setTextColor(getColor(R.color.colorTextLight));
        tvRankValue1.setText("");
        tvRankNumber.setText("");
        clRankItemRoot.setBackground(null);
    }
}
