/*
 * Fills one skill row from a UserHomeSkillBean and hands taps to a UserSkillClickListener given by
 * the caller. setViewData writes the texts, shows the level and the order button only when the
 * bean supplies them, and rebuilds the tag strip with a new TagAdapter on each bind. The @BindView
 * fields are filled by UserSkillListViewHolder_ViewBinding, which must have run before setViewData
 * or onViewClicked use them.
 */
package com.almefen.dating.page.vh.user;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.almefen.dating.bean.skill.UserHomeSkillBean;
import com.almefen.dating.util.glide.GlideUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class UserSkillListViewHolder extends BaseViewHolder<UserHomeSkillBean> {

    @BindView(R.id.iv_user_skill_avatar)
    ImageView ivUserSkillAvatar;
    @BindView(R.id.tv_user_skill_name)
    TextView tvUserSkillName;
    @BindView(R.id.tv_user_skill_level)
    TextView tvUserSkillLevel;
    @BindView(R.id.tv_user_skill_score)
    TextView tvUserSkillScore;
    @BindView(R.id.tv_user_skill_count)
    TextView tvUserSkillCount;
    @BindView(R.id.tfl_user_skill)
    TagFlowLayout tflUserSkill;
    @BindView(R.id.tv_user_skill_btn)
    TextView tvUserSkillBtn;
    @BindView(R.id.tv_user_skill_sku)
    TextView tvUserSkillSku;
    @BindView(R.id.tv_user_skill_price)
    TextView tvUserSkillPrice;

    /**
     * May be null; onViewClicked then logs the case and ignores the tap.
     */
    private final UserSkillClickListener listener;

    public UserSkillListViewHolder(@NonNull ViewGroup parent, UserSkillClickListener listener) {
        super(parent, R.layout.item_user_skill);
        this.listener = listener;
    }

    @Override
    public void setViewData(UserHomeSkillBean data) {
        // On a null bean the method returns early, so the row keeps whatever its previous bind
        // showed.
        super.setViewData(data);
        if (dataIsNull()) {
            return;
        }
        GlideUtils.loadCircle(context, data.getIcon(), ivUserSkillAvatar);
        tvUserSkillName.setText(data.getName());
        // VISIBLE is set again explicitly because a recycled row may still be hidden from an
        // earlier bean that had no level.
        if (NullCheckUtils.isNullOrEmpty(data.getLevel())) {
            tvUserSkillLevel.setVisibility(View.GONE);
        } else {
            tvUserSkillLevel.setVisibility(View.VISIBLE);
            tvUserSkillLevel.setText(data.getLevel());
        }
        // String.valueOf gives setText text, not a number that setText(int) would read as a string
        // resource id.
        tvUserSkillScore.setText(String.valueOf(data.getScore()));
        tvUserSkillCount.setText("接单" + data.getCount() + "次");
        tvUserSkillPrice.setText(String.valueOf(data.getPrice()));
        tvUserSkillSku.setText("币/" + data.getSku());
        tvUserSkillBtn.setVisibility(data.isShowOrderBtn() ? View.VISIBLE : View.GONE);
        // A null or empty tag list clears the layout so tags from a recycled row do not linger;
        // otherwise a fresh adapter replaces the old one.
        if (NullCheckUtils.isNullOrEmpty(data.getTags())) {
            tflUserSkill.removeAllViews();
        } else {
            // These are read once per bind and shared by every tag view; getDimension returns
            // pixels and the int casts drop fractions, so 12.6 px becomes 12.
            Drawable bg0 = getDrawable(R.drawable.bg_solid_white_trans10_radius);
            int ph0 = (int) getDimension(R.dimen.dp_5);
            int m = (int) getDimension(R.dimen.dp_6);
            float ts = getDimension(R.dimen.sp_9);
            tflUserSkill.setAdapter(new TagAdapter<String>(data.getTags()) {
                @Override
                public View getView(FlowLayout parent, int position, String tagName) {
                    TextView tvTag = new TextView(context);
                    tvTag.setText(tagName);
                    tvTag.setTextColor(getColor(R.color.colorTextSecondary));
                    // ts is already in pixels, so the unit must be PX; SP would scale it a second
                    // time.
                    tvTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, ts);
                    tvTag.setGravity(Gravity.CENTER);
                    ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                            ViewGroup.MarginLayoutParams.MATCH_PARENT
                    );
                    // Right margin only, so tags sit m pixels apart with no gap before the first
                    // one.
                    mlp.setMargins(0, 0, m, 0);
                    tvTag.setLayoutParams(mlp);
                    tvTag.setPadding(ph0, 0, ph0, 0);
                    tvTag.setBackground(bg0);
                    return tvTag;
                }
            });
        }
    }

    @OnClick({R.id.iv_user_skill_avatar, R.id.tv_user_skill_btn, R.id.cl_user_skill_root})
    public void onViewClicked(View view) {
        if (listener == null) {
            Logger.wtf("UserSkillListViewHolder->onViewClicked", "onUserSkillClickListener is null");
            return;
        }
        // The avatar and the row root both lead to details; the order button is the only path to
        // onOrderClick.
        switch (view.getId()) {
            case R.id.iv_user_skill_avatar:
            case R.id.cl_user_skill_root:
                listener.onDetailClick(getData());
                break;

            case R.id.tv_user_skill_btn:
                listener.onOrderClick(getData());
                break;
        }
    }

    public interface UserSkillClickListener {
        /**
         * 用户点击了头像或者根布局
         *
         * @param data 数据
         */
        void onDetailClick(UserHomeSkillBean data);

        /**
         * 用户点击了订单按钮
         *
         * @param data 数据
         */
        void onOrderClick(UserHomeSkillBean data);
    }
}
