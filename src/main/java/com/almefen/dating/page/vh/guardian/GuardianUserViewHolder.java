/*
 * Binds one guardian entry in a list row: avatar, nickname, optional level badge, guardian value,
 * and a hide or unhide button that only guardian-angel rows show. setViewData fills every view
 * from the bean and onViewRecycled puts them back to their defaults. Clicks go through
 * onViewClicked: the avatar opens the user's profile and the button hands the user id and current
 * hide flag to the adapter's listener. updateHideStatus lets the owner change the button label in
 * place without a full rebind. onAnimPause and onAnimResume pass list-wide animation pauses on to
 * the avatar's SVGA playback.
 */
package com.almefen.dating.page.vh.guardian;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.GuardianListAdapter;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.guardian.GuardianUserBean;
import com.almefen.dating.util.SvgaAnimHelper;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.widget.component.view.AvatarView;

public class GuardianUserViewHolder extends BaseViewHolder<GuardianUserBean> {


    @BindView(R.id.iv_guardian_bg)
    ImageView ivGuardianBg;
    @BindView(R.id.view_guardian_avatar_bg)
    View viewGuardianAvatarBg;
    @BindView(R.id.av_guardian)
    AvatarView avGuardian;
    @BindView(R.id.tv_guardian_nick)
    TextView tvGuardianNick;
    @BindView(R.id.iv_guardian_level)
    ImageView ivGuardianLevel;
    @BindView(R.id.iv_guardian_icon)
    ImageView ivGuardianIcon;
    @BindView(R.id.tv_guardian_value)
    TextView tvGuardianValue;
    @BindView(R.id.tv_guardian_btn)
    TextView tvGuardianBtn;
    /**
     * Fixed for the life of the holder; the button is shown only when this is true and the row's
     * user is a guardian angel.
     */
    private boolean showHideButton = false;

    /**
     * May be null, in which case button clicks are logged and dropped instead of throwing.
     */
    private GuardianListAdapter.OnGuardianBtnClickListener onGuardian;

    public GuardianUserViewHolder(@NonNull ViewGroup parent, boolean showHideButton, GuardianListAdapter.OnGuardianBtnClickListener onGuardian) {
        super(parent, R.layout.item_guardian_user);
        this.showHideButton = showHideButton;
        this.onGuardian = onGuardian;
    }

    /**
     * Writes the new status into the bound bean, then reads isHideBtn back to choose the label, so
     * label and bean stay in step. It assumes the holder has data, since getData() is dereferenced
     * without a check, and it changes only the text, not whether the button is visible.
     */
    public void updateHideStatus(boolean isHideBtn) {
        getData().setHideStatus(isHideBtn);
        tvGuardianBtn.setText(getData().isHideBtn() ? "隐藏展示" : "取消隐藏");
    }


    @Override
    public void setViewData(GuardianUserBean data) {
        super.setViewData(data);
        // Stops here when no bean is bound, leaving the views as they were.
        if (dataIsNull()) return;
        // Applies the inherited pause flag before loading media, so an avatar bound while
        // animations are paused does not start playing.
        avGuardian.setIsSvgaPaused(isAllSvgaAnimPaused);
        avGuardian.setAvatarAndMedia(data.getAvatar(), data.getAvatarCover());
        // The plain avatar background shows only when there is no avatar cover; an empty or null
        // cover gives VISIBLE, a non-empty one gives GONE.
        viewGuardianAvatarBg.setVisibility(NullCheckUtils.isNullOrEmpty(data.getAvatarCover()) ? View.VISIBLE : View.GONE);
        tvGuardianNick.setText(data.getNick());

        // The badge is hidden and no image request is made when the level URL is null or empty.
        ivGuardianLevel.setVisibility(NullCheckUtils.isNullOrEmpty(data.getLevel()) ? View.GONE : View.VISIBLE);
        if (!NullCheckUtils.isNullOrEmpty(data.getLevel())) {
            GlideUtils.loadImage(context, data.getLevel(), ivGuardianLevel);
        }

        // A guardian angel gets the icon and the light background; everyone else gets the dark
        // background, which is also the recycle default.
        ivGuardianIcon.setVisibility(data.isGuardianAngel() ? View.VISIBLE : View.GONE);
        ivGuardianBg.setImageResource(data.isGuardianAngel() ? R.drawable.bg_guardian_light : R.drawable.bg_guardian_dark);

        // %d requires getValue to return an integral type; for example, 1200 is shown as
        // "守护值：1200".
        String guardianVale = String.format("守护值：%d", data.getValue());
        tvGuardianValue.setText(guardianVale);

        tvGuardianBtn.setVisibility(showHideButton && data.isGuardianAngel() ? View.VISIBLE : View.GONE);
        // The label is set only for visible buttons: "隐藏展示" when isHideBtn is true, otherwise
        // "取消隐藏".
        if (showHideButton && data.isGuardianAngel()) {
            tvGuardianBtn.setText(data.isHideBtn() ? "隐藏展示" : "取消隐藏");
        }

    }

    @OnClick({R.id.av_guardian, R.id.tv_guardian_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.av_guardian:
                Jumper.openUserInfo(context, getData());
                break;
            case R.id.tv_guardian_btn:
                if (onGuardian == null) {
                    Logger.wtf("GuardianUserViewHolder", "onGuardian is null");
                    return;
                }
                // Sends the current hide flag, not a toggled one; the listener decides the new
                // state.
                onGuardian.onGuardianBtnClick(getData().getUserId(), getData().isHideBtn());

                break;
        }
    }

    @Override
    public void onAnimPause() {
        super.onAnimPause();
        // The parent class is called first, then the avatar's SVGA animation is paused; resume
        // mirrors this.
        SvgaAnimHelper.pauseAnim(avGuardian);
    }

    @Override
    public void onAnimResume() {
        super.onAnimResume();
        SvgaAnimHelper.resumeAnim(avGuardian);
    }

    @Override
    public void onViewRecycled() {
        // Clears text, hides the optional views and restores the dark background so a reused row
        // shows nothing from its previous user until setViewData runs again.
        super.onViewRecycled();
        avGuardian.reset();
        tvGuardianNick.setText("");
        ivGuardianLevel.setVisibility(View.GONE);
        ivGuardianIcon.setVisibility(View.GONE);
        tvGuardianValue.setText("");
        tvGuardianBtn.setVisibility(View.GONE);
        ivGuardianBg.setImageResource(R.drawable.bg_guardian_dark);
    }
}
