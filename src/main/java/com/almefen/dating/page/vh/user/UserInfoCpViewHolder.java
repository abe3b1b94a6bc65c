/*
 * Binds a profile card that shows either a couple pairing or a guardian slot, chosen by whether
 * the bean's cp is non-null. setViewData restyles the background, the right avatar's size and
 * outline, both avatars' horizontal biases and the animation's constraints through one
 * ConstraintSet. The set is cloned from the root and applied only after all edits are made. It
 * then loads an SVGA animation and, for couples, the days-together text. isSelf, computed during
 * binding, later steers onViewClicked between the guardian page, a guardian message dialog and the
 * couple room.
 */
package com.almefen.dating.page.vh.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.RichTextOptionBean;
import com.almefen.dating.bean.user.UserInfoBean;
import com.almefen.dating.dialog.guardian.GuardianMsgDialog;
import com.almefen.dating.util.RichTextUtils;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.widget.component.view.MySvgaImageView;

import org.jetbrains.annotations.NotNull;

/**
 * Cp 或者 守护
 */

public class UserInfoCpViewHolder extends BaseViewHolder<UserInfoBean> {

    @BindView(R.id.iv_user_info_cp_bg)
    ImageView ivUserInfoCpBg;
    @BindView(R.id.iv_user_info_cp_avatar_left)
    ImageView ivUserInfoCpAvatarLeft;
    @BindView(R.id.iv_user_info_cp_avatar_right)
    ImageView ivUserInfoCpAvatarRight;
    @BindView(R.id.svga_user_info)
    MySvgaImageView svgaUserInfo;
    @BindView(R.id.iv_user_info_guardian_cover)

    ImageView ivUserInfoGuardianCover;
    @BindView(R.id.cl_user_info_cp_root)
    ConstraintLayout clUserInfoCpRoot;
    @BindView(R.id.tv_user_info_cp_days)
    TextView tvUserInfoCpDays;

    /**
     * Whether the bound user id equals the signed-in user's id; false when the id is null or
     * empty. Only onViewClicked reads it, so it reflects the most recent bind.
     */
    private boolean isSelf;
    /**
     * Handed to GuardianMsgDialog when someone else's empty guardian slot is tapped.
     */
    private View.OnClickListener clickListener;

    public UserInfoCpViewHolder(@NonNull ViewGroup parent, View.OnClickListener clickListener) {
        super(parent, R.layout.item_user_information_cp);
        this.clickListener = clickListener;
    }


    @Override
    public void setViewData(UserInfoBean data) {
        super.setViewData(data);
        if (dataIsNull()) return;

        isSelf = !NullCheckUtils.isNullOrEmpty(data.getUserId()) && data.getUserId().equals(UserInfoManager.getInstance().getUserId());

        ivUserInfoCpBg.setImageResource(data.getCp() != null ? R.drawable.p_cp_bg : R.drawable.p_guardian_bg);
        ivUserInfoGuardianCover.setVisibility(data.getCp() != null ? View.GONE : View.VISIBLE);

        // Edits below go to this copy of the root's constraints and take effect only at applyTo
        // further down; cloning first keeps every constraint not touched here.
        ConstraintSet set = new ConstraintSet();
        set.clone(clUserInfoCpRoot);

        GlideUtils.loadCircle(context, data.getAvatar(), ivUserInfoCpAvatarLeft);

        // The left and right biases add up to 1.0 (0.141 with 0.859, 0.194 with 0.806), so the two
        // avatars sit mirror-symmetrically, nearer the edges in couple mode.
        set.setHorizontalBias(ivUserInfoCpAvatarLeft.getId(), data.getCp() != null ? 0.141f : 0.194f);

        ivUserInfoCpAvatarRight.setBackground(data.getCp() != null ? getDrawable(R.drawable.bg_oval_hollow_white) : null);
        int dimensionPixel = (int) getDimension(data.getCp() != null ? R.dimen.dp_60 : R.dimen.dp_58);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(dimensionPixel, dimensionPixel);
        ivUserInfoCpAvatarRight.setLayoutParams(layoutParams);

        // The right avatar falls back in order: couple partner, then guardian, then a bundled
        // placeholder when neither exists.
        if (data.getCp() != null) {
            GlideUtils.loadCircle(context, data.getCp().getAvatar(), ivUserInfoCpAvatarRight);
        } else if (data.getGuardian() != null) {
            GlideUtils.loadCircle(context, data.getGuardian().getAvatar(), ivUserInfoCpAvatarRight);
        } else {
            ivUserInfoCpAvatarRight.setImageResource(R.drawable.p_default_guardian_avatar);
        }

        set.setHorizontalBias(ivUserInfoCpAvatarRight.getId(), data.getCp() != null ? 0.859f : 0.806f);

        String animName = null;
        // Couple mode stretches the animation across the parent at 281:75. Guardian mode spans
        // from dp_2 past the left avatar to a point dp_58 short of the right avatar's end, at
        // 120:35. dp_58 is the same dimen used for the guardian-mode avatar size, so the
        // animation's end lands at that avatar's start edge.
        if (data.getCp() != null) {
            set.connect(svgaUserInfo.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(svgaUserInfo.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.setDimensionRatio(svgaUserInfo.getId(), "281:75");
            animName = "anim_cp.svga";
        } else {
            set.connect(svgaUserInfo.getId(), ConstraintSet.START, ivUserInfoCpAvatarLeft.getId(), ConstraintSet.END, (int) getDimension(R.dimen.dp_2));
            set.connect(svgaUserInfo.getId(), ConstraintSet.END, ivUserInfoCpAvatarRight.getId(), ConstraintSet.END, (int) getDimension(R.dimen.dp_58));
            set.setDimensionRatio(svgaUserInfo.getId(), "120:35");
            animName = "anim_guardian.svga";
        }
        // The asset name picked above matches the layout just configured for the animation view.
        SVGAParser.Companion.shareParser().o(animName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                // unbind nulls this field, and the callback can arrive after the views were
                // released, so it returns instead of touching a cleared reference.
                if (svgaUserInfo == null) return;
                svgaUserInfo.setVideoItem(videoItem);
                svgaUserInfo.setLoops(0);
                svgaUserInfo.u();
            }

            @Override
            public void onError() {
                Logger.wtf("动画加载失败");
            }
        });

        set.applyTo(clUserInfoCpRoot);

        tvUserInfoCpDays.setVisibility(data.getCp() != null ? View.VISIBLE : View.GONE);
        if (data.getCp() != null) {
            // Highlights the day count by bracketing it in the option's first two numbers. For
            // example, days 12 gives "我们在一起 12 天" with 6, the prefix plus its space, and 8, the
            // prefix plus "12", styled with the sp_12 size.
            String days = String.valueOf(data.getCp().getDays());
            String content = "我们在一起 " + days + " 天";
            RichTextUtils.setRichTextVarargs(tvUserInfoCpDays, content, new RichTextOptionBean(6, ("我们在一起 " + days).length(), getDimension(R.dimen.sp_12)));
        }
    }

    @OnClick({R.id.iv_user_info_cp_bg, R.id.iv_user_info_cp_avatar_right, R.id.svga_user_info, R.id.iv_user_info_guardian_cover, R.id.tv_user_info_cp_days})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_info_cp_bg:
            case R.id.iv_user_info_cp_avatar_right:
            case R.id.svga_user_info:
            case R.id.iv_user_info_guardian_cover:
            case R.id.tv_user_info_cp_days:
                // A missing cp and an empty coupleId both count as no couple. On one's own profile
                // this opens the guardian page with "1" for female and "0" otherwise; on someone
                // else's it opens the guardian message dialog. A real couple opens the couple room
                // for the profile owner.
                if (getData().getCp() == null || NullCheckUtils.isNullOrEmpty(getData().getCp().getCoupleId())) {
                    if (isSelf) {
                        Jumper.openGuardianActivity(context, getData().isFemale() ? "1" : "0");
                    } else {
                        GuardianMsgDialog guardianMsgDialog = new GuardianMsgDialog(context, getData().getUserId(), clickListener);
                        guardianMsgDialog.showPopupWindow();
                    }
                } else {
                    Jumper.openCpRoomActivity(context, getData().getUserId());
                }
                break;
        }
    }
}
