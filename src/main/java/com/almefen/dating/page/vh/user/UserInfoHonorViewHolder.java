/*
 * Binds one honor section of a profile (rides, medals, sent gifts or received gifts) from a
 * UserHonorBean whose honor type drives every branch. With a positive count, setViewData builds up
 * to five item views through createHonorView into a horizontal container. It gives them one shared
 * click listener that opens the per-type detail or, for medals, a dialog. With a zero count it
 * shows the empty state and an optional action button. onViewClicked handles section-level taps,
 * and onViewRecycled clears the dynamic items so a reused holder shows nothing stale.
 */
package com.almefen.dating.page.vh.user;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.user.RideUserBean;
import com.almefen.dating.bean.user.UserGiftBean;
import com.almefen.dating.bean.user.UserHonorBean;
import com.almefen.dating.bean.user.UserMedalBean;
import com.almefen.dating.dialog.UserMedalDialog;
import com.almefen.dating.enumeration.EGiftListType;
import com.almefen.dating.util.glide.GlideUtils;

public class UserInfoHonorViewHolder extends BaseViewHolder<UserHonorBean> {
    /**
     * Pixel edge length for medal and gift images; field initializers run after the superclass
     * constructor, before this class's constructor body.
     */
    private final int avatarSize = (int) getDimension(R.dimen.dp_55);
    /**
     * Id shared by every medal's hidden label, created on first use and kept for the holder's
     * life; -1 means none has been made yet. Sharing one id works because the lookup in the dialog
     * callback searches only inside the tapped item's own layout.
     */
    private int hiddenTextId = -1;
    /**
     * Right margin given to the items at indices 0 to 3, never to the fifth item.
     */
    private final int itemMargin = (int) getDimension(R.dimen.dp_17);
    @BindView(R.id.tv_user_honor_title)
    TextView tvUserHonorTitle;
    @BindView(R.id.tv_user_honor_count)
    TextView tvUserHonorCount;
    @BindView(R.id.iv_user_honor_count_more)
    ImageView ivUserHonorCountMore;
    @BindView(R.id.ll_user_honor_container)
    LinearLayout llUserHonorContainer;
    @BindView(R.id.group_user_honor_empty)
    Group groupUserHonorEmpty;
    @BindView(R.id.stv_user_honor_btn)
    TextView stvUserHonorBtn;
    @BindView(R.id.iv_user_honor_icon)
    ImageView ivUserHonorIcon;
    @BindView(R.id.tv_user_honor_desc)
    TextView tvUserHonorDesc;

    /**
     * Supplied by the owner and run when the empty-state button is tapped for received gifts.
     */
    private final View.OnClickListener sendGiftListener;

    public UserInfoHonorViewHolder(@NonNull ViewGroup parent, View.OnClickListener sendGiftListener) {
        super(parent, R.layout.item_user_information_honor);
        this.sendGiftListener = sendGiftListener;
    }

    @Nullable
    private View createHonorView(Object object) {
        // Returns null when the item's class does not fit the current honor type or the type has
        // no case; the caller skips such items.
        switch (getData().getHonorType()) {
            case MEDAL:
                if (!(object instanceof UserMedalBean)) return null;
                UserMedalBean bean = (UserMedalBean) object;
                LinearLayout layout = new LinearLayout(context);
                layout.setId(View.generateViewId());
                layout.setGravity(Gravity.CENTER);
                layout.setOrientation(LinearLayout.VERTICAL);
                // Plain margin params are fine here: the LinearLayout this view is added to
                // converts them into its own params, which setViewData then casts.
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layout.setLayoutParams(params);

                ImageView imageView = new ImageView(context);
                imageView.setId(View.generateViewId());
                imageView.setLayoutParams(new LinearLayout.LayoutParams(avatarSize, avatarSize));
                GlideUtils.load(context, bean.getAvatar(), imageView);

                TextView tvState = new TextView(context);
                if (hiddenTextId == -1) {
                    hiddenTextId = View.generateViewId();
                }
                tvState.setId(hiddenTextId);
                tvState.setText("已隐藏");
                tvState.setTextColor(getColor(R.color.colorTextTrivial));
                tvState.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.sp_9));
                tvState.setBackground(getDrawable(R.drawable.bg_stroke_color_text_trivial_radius5));
                int dimension = (int) getDimension(R.dimen.dp_3_5);
                tvState.setPadding(dimension, 0, dimension, 0);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = (int) getDimension(R.dimen.dp_4);
                tvState.setLayoutParams(layoutParams);
                // INVISIBLE rather than GONE keeps the label's space, so hidden and shown medals
                // line up at the same height.
                tvState.setVisibility(bean.isHidden() ? View.VISIBLE : View.INVISIBLE);

                layout.addView(imageView);
                layout.addView(tvState);

                return layout;
            case GIFT_SEND:
            case GIFT_RECEIVED:
                String url;
                // Gift sections accept either gift or medal beans and take only the image url from
                // either one.
                if (object instanceof UserGiftBean) {
                    url = ((UserGiftBean) object).getAvatar();
                } else {
                    if (!(object instanceof UserMedalBean)) return null;
                    url = ((UserMedalBean) object).getAvatar();
                }
                ImageView imageView1 = new ImageView(context);
                // These generic params are converted on addView, the same way as the medal
                // layout's.
                imageView1.setLayoutParams(new ViewGroup.LayoutParams(avatarSize, avatarSize));
                GlideUtils.load(context, url, imageView1);
                return imageView1;
            case RIDE:
                if (!(object instanceof RideUserBean)) return null;
                RideUserBean rideBean = (RideUserBean) object;
                // Inflated against the container without attaching, so the root's layout
                // attributes become params for that container; setViewData does the adding.
                View view = LayoutInflater.from(context).inflate(R.layout.layout_user_information_ride, llUserHonorContainer, false);
                ImageView previewView = view.findViewById(R.id.iv_ride_preview);
                TextView tvRideName = view.findViewById(R.id.tv_ride_name);
                TextView tvRideTime = view.findViewById(R.id.tv_ride_time);
                GlideUtils.load(context, rideBean.getPic(), previewView);
                tvRideName.setText(rideBean.getName());
                tvRideTime.setText(rideBean.getDesc());
                return view;
        }
        return null;
    }

    @Override
    public void setViewData(UserHonorBean data) {
        super.setViewData(data);
        if (dataIsNull()) return;

        // 标题
        tvUserHonorTitle.setText(data.getHonorType().getTitle());

        // A positive count selects the filled state even if the list is empty, in which case the
        // container stays blank.
        if (data.getCount() > 0) {
            tvUserHonorCount.setText(String.valueOf(data.getCount()));
            tvUserHonorCount.setVisibility(View.VISIBLE);
            ivUserHonorCountMore.setVisibility(View.VISIBLE);
            groupUserHonorEmpty.setVisibility(View.GONE);
            stvUserHonorBtn.setVisibility(View.GONE);
            llUserHonorContainer.setVisibility(View.VISIBLE);
            // Removes the items from a previous bind before rebuilding.
            llUserHonorContainer.removeAllViews();
            // One listener serves every item and tells them apart by the position tag set in the
            // loop below.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (data.getHonorType()) {
                        case RIDE:
                            Jumper.openUserRideActivity(context, data.getUserId());
                            break;
                        case MEDAL:
                            // The tag is checked against the current list bounds before use; an
                            // out-of-range value is logged and the tap is ignored.
                            if (view.getTag(R.id.tag_user_honor_item_pos) instanceof Integer) {
                                int pos = (int) view.getTag(R.id.tag_user_honor_item_pos);
                                if (pos < 0 || pos >= data.getHonorDataList().size()) {
                                    Logger.wtf("UserInfoHonorViewHolder->onClick", "pos is unexpected");
                                    return;
                                }
                                Object object = data.getHonorDataList().get(pos);
                                if (object instanceof UserMedalBean) {
                                    UserMedalDialog dialog = new UserMedalDialog(context, (UserMedalBean) object, data.isSelf());
                                    // When the dialog reports a change, the label inside the
                                    // tapped item is found through the shared hiddenTextId; isShow
                                    // true makes the label visible, false makes it invisible.
                                    dialog.setListener(new UserMedalDialog.MedalHiddenListener() {
                                        @Override
                                        public void onHiddenChanged(boolean isShow) {
                                            if (hiddenTextId == -1) return;
                                            TextView tvState = view.findViewById(hiddenTextId);
                                            if (tvState != null) {
                                                tvState.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
                                            }
                                        }
                                    });
                                    dialog.showPopupWindow();
                                }
                            }
                            break;
                        case GIFT_SEND:
                            Jumper.openUserGiftListActivity(context, getData().getUserId(), EGiftListType.TYPE_SEND_GIFTS);
                            break;
                        case GIFT_RECEIVED:
                            Jumper.openUserGiftListActivity(context, getData().getUserId(), EGiftListType.TYPE_RECEIVED_GIFTS);
                            break;
                    }
                }
            };
            // index counts every list entry, including ones createHonorView rejects, so at most
            // five entries are tried. With a null result at position 1, only four views appear,
            // and margins follow list positions rather than visible order.
            int index = -1;
            for (Object object : data.getHonorDataList()) {
                index++;
                if (index >= 5) break;
                View honorView = createHonorView(object);
                if (honorView == null) continue;
                honorView.setOnClickListener(clickListener);
                // The tag is the position found by indexOf, which gives the index of the first
                // equal element.
                honorView.setTag(R.id.tag_user_honor_item_pos, data.getHonorDataList().indexOf(object));
                llUserHonorContainer.addView(honorView);
                // The cast holds because addView has already converted the item's params to
                // LinearLayout params; doing it before addView would fail for medal and gift
                // views.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) honorView.getLayoutParams();
                // Entries 0 to 3 get itemMargin on the right and entry 4 gets none, so the row
                // ends flush.
                if (index <= 3) {
                    layoutParams.rightMargin = itemMargin;
                }
                honorView.setLayoutParams(layoutParams);
            }
        } else {
            tvUserHonorCount.setVisibility(View.GONE);
            ivUserHonorCountMore.setVisibility(View.GONE);
            groupUserHonorEmpty.setVisibility(View.VISIBLE);
            llUserHonorContainer.setVisibility(View.GONE);
            // The button appears only for types flagged by isShowBtn; its text is set here only
            // for RIDE and GIFT_RECEIVED.
            stvUserHonorBtn.setVisibility(data.getHonorType().isShowBtn() ? View.VISIBLE : View.GONE);
            if (data.getHonorType().isShowBtn()) {
                switch (data.getHonorType()) {
                    case RIDE:
                        stvUserHonorBtn.setText("送TA座驾");
                        break;
                    case GIFT_RECEIVED:
                        stvUserHonorBtn.setText("送TA礼物");
                        break;
                }
            }
            tvUserHonorDesc.setText(data.getHonorType().getDesc());
            ivUserHonorIcon.setImageResource(data.getHonorType().getIcon());
        }
    }

    @OnClick({R.id.cl_user_honor_root, R.id.stv_user_honor_btn, R.id.ll_user_honor_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Taps on the section or on blank parts of the container open the full list for the
            // type; item views have their own listener and take their taps first.
            case R.id.cl_user_honor_root:
            case R.id.ll_user_honor_container:
                switch (getData().getHonorType()) {
                    case RIDE:
                        Jumper.openUserRideActivity(context, getData().getUserId());
                        break;
                    case MEDAL:
                        Jumper.openUserMedalListActivity(context, getData().getUserId());
                        break;
                    case GIFT_SEND:
                        Jumper.openUserGiftListActivity(context, getData().getUserId(), EGiftListType.TYPE_SEND_GIFTS);
                        break;
                    case GIFT_RECEIVED:
                        Jumper.openUserGiftListActivity(context, getData().getUserId(), EGiftListType.TYPE_RECEIVED_GIFTS);
                        break;
                }
                break;
            // The button opens the mall for rides and hands gift sending to the owner's listener,
            // logging when none was supplied.
            case R.id.stv_user_honor_btn:
                switch (getData().getHonorType()) {
                    case RIDE:
                        Jumper.openMall(context);
                        break;
                    case GIFT_RECEIVED:
                        if (sendGiftListener != null) sendGiftListener.onClick(view);
                        else Logger.wtf("UserInfoHonorViewHolder->onViewClicked", "onSendGiftClickListener is null");
                        break;
                }
                break;
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        tvUserHonorTitle.setText("");
        tvUserHonorCount.setVisibility(View.GONE);
        ivUserHonorCountMore.setVisibility(View.GONE);
        tvUserHonorCount.setText("");
        llUserHonorContainer.setVisibility(View.GONE);
        llUserHonorContainer.removeAllViews();
        groupUserHonorEmpty.setVisibility(View.GONE);
    }
}
