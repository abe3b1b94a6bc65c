/*
 * Shows one entry of an intimacy ranking used to choose a CP: a rank marker, an avatar with
 * animated decoration, the nickname, age and gender, the intimacy value, and a pick or cancel
 * button. The rank comes from the adapter position at bind time. A tap on the button goes to
 * PickCpListener, which gets cancel for the current CP and pick otherwise; a tap elsewhere on the
 * row opens the user's profile through Jumper. Animation pause, animation resume and recycling are
 * all passed on to the avatar view.
 */
package com.almefen.dating.page.vh.user;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.bean.user.IntimateUserBean;
import com.almefen.dating.util.OldLogHelper;
import com.almefen.dating.util.SvgaAnimHelper;
import com.almefen.dating.util.TextFormatUtil;
import com.almefen.dating.widget.component.view.AvatarView;

import com.almefen.dating.base.util.NullCheckUtils;

public class PickCpViewHolder extends BaseViewHolder<IntimateUserBean> {

    @BindView(R.id.iv_pick_cp_medal)
    ImageView ivPickCpMedal;
    @BindView(R.id.tv_pick_cp_number)
    TextView tvPickCpNumber;
    @BindView(R.id.av_pick_cp_avatar)
    AvatarView avatarView;
    @BindView(R.id.iv_pick_cp_guardian)
    ImageView ivPickCpGuardian;
    @BindView(R.id.tv_pick_cp_nick)
    TextView tvPickCpNick;
    @BindView(R.id.tv_pick_cp_age)
    TextView tvPickCpAge;
    @BindView(R.id.tv_pick_cp_value)
    TextView tvPickCpValue;
    @BindView(R.id.tv_pick_cp_pick)
    TextView tvPickCpPick;
    @BindView(R.id.cl_pick_cp_root)
    ConstraintLayout clPickCpRoot;

    /**
     * May be null; in that case button taps do nothing.
     */
    private PickCpListener listener;

    public PickCpViewHolder(@NonNull ViewGroup parent, PickCpListener listener) {
        super(parent, R.layout.item_pick_cp);
        this.listener = listener;
    }

    @Override
    public void setViewData(IntimateUserBean data) {
        super.setViewData(data);
        // A null item is logged as unexpected and leaves the row showing whatever it showed
        // before.
        if (data == null) {
            OldLogHelper.logUnexpected(PickCpViewHolder.class, "data", null);
            return;
        }
        // Positions are zero-based: 0, 1 and 2 get medal images, and later rows show a number.
        int position = getAdapterPosition();
        if (position <= 2) {
            ivPickCpMedal.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the number's space in the layout, so the rest of
            // the row does not shift.
            tvPickCpNumber.setVisibility(View.INVISIBLE);

            switch (position) {
                case 0:
                    ivPickCpMedal.setImageResource(R.mipmap.ic_intimate_1);
                    break;
                case 1:
                    ivPickCpMedal.setImageResource(R.mipmap.ic_intimate_2);
                    break;
                case 2:
                    ivPickCpMedal.setImageResource(R.mipmap.ic_intimate_3);
                    break;
            }
        } else {
            ivPickCpMedal.setVisibility(View.INVISIBLE);
            tvPickCpNumber.setVisibility(View.VISIBLE);
            // For example, position 3 shows "4".
            tvPickCpNumber.setText(String.valueOf(position + 1));
        }

        if (NullCheckUtils.isNullOrEmpty(data.getAvatar())) {
            // A missing avatar is only logged and the avatar view is not updated; it is reset only
            // when the row is recycled.
            OldLogHelper.logUnexpected(PickCpViewHolder.class, "data.getAvatar()", data.toString());
        } else {
            // isAllSvgaAnimPaused comes from the base holder and is passed on before loading, so
            // the new decoration follows the list's current pause state.
            avatarView.setIsSvgaPaused(isAllSvgaAnimPaused);
            avatarView.setAvatarAndMedia(data.getAvatar(), data.getAvatarCover());
        }

        tvPickCpNick.setText(data.getNick());
        // VIP users get the VIP colour on their nickname; everyone else gets the light text
        // colour.
        tvPickCpNick.setTextColor(getColor(data.isVip() ? R.color.colorVip : R.color.colorTextLight));

        tvPickCpAge.setText(data.getAgeDesc());

        Drawable genderDrawable = getDrawable(data.isFemale() ? R.mipmap.ic_common_female : R.mipmap.ic_common_male);
        tvPickCpAge.setCompoundDrawablesWithIntrinsicBounds(genderDrawable, null, null, null);
        tvPickCpAge.setTextColor(getColor(data.isFemale() ? R.color.colorFemalePrimary : R.color.colorMalePrimary));

        // The prefix reads "intimacy:", followed by the value formatted by TextFormatUtil.
        tvPickCpValue.setText("亲密度： " + TextFormatUtil.formatCount(data.getValue()));

        // The pick button is shown for the top three and for the current CP or guardian angel
        if (getAdapterPosition() < 3 || data.isCurrentCp() || data.isGuardianAngel()) {
            tvPickCpPick.setVisibility(View.VISIBLE);
            // The current CP sees "取消CP" (cancel CP) on a hollow dark background; every other
            // shown row sees "设为CP" (set as CP) on a gradient background.
            tvPickCpPick.setText(data.isCurrentCp() ? "取消CP" : "设为CP");
            tvPickCpPick.setBackground(getDrawable(data.isCurrentCp() ?
                    R.drawable.bg_hollow_color_dark_radius : R.drawable.bg_common_gradient_btn_normal));
            tvPickCpPick.setTextColor(getColor(data.isCurrentCp() ?
                    R.color.colorTextTrivial : R.color.colorTextGradientBtnNormal));
        } else {
            // Rows ranked below the top three that are neither the current CP nor the guardian
            // angel get no button.
            tvPickCpPick.setVisibility(View.GONE);
        }

        ivPickCpGuardian.setVisibility(data.isGuardianAngel() ? View.VISIBLE : View.GONE);

    }

    @OnClick({R.id.tv_pick_cp_pick, R.id.cl_pick_cp_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pick_cp_pick:
                if (listener != null) {
                    // The action is chosen from the bound item at tap time, so it matches the
                    // label set during binding.
                    if (getData().isCurrentCp()) {
                        listener.onCancel();
                    } else {
                        // The whole IntimateUserBean is passed on as a BaseUserBean.
                        listener.onPick(getData());
                    }
                }
                break;
            case R.id.cl_pick_cp_root:
                // Opens the profile with the holder's context, passing the user id, nickname and
                // VIP flag.
                Jumper.openUserInfo(context, getData().getUserId(), getData().getNick(), getData().isVip());
                break;
        }

    }

    @Override
    public void onAnimPause() {
        super.onAnimPause();
        // Passes the list-wide pause on to the avatar's animation.
        SvgaAnimHelper.pauseAnim(avatarView);
    }

    @Override
    public void onAnimResume() {
        super.onAnimResume();
        SvgaAnimHelper.resumeAnim(avatarView);
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Resetting the avatar view keeps a reused row from showing the previous user's avatar or
        // animation.
        avatarView.reset();
    }

    /**
     * onPick receives the tapped user; onCancel receives nothing, because it always concerns the
     * current CP.
     */
    public interface PickCpListener {
        void onPick(BaseUserBean user);

        void onCancel();
    }
}
