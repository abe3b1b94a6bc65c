/*
 * Renders one gift in a selectable gift grid: image, name, price with currency icon, tag chips and
 * a selected mark. setViewData fills each view from a GiftItemBean and rebuilds the tag row on
 * every bind, and onViewRecycled blanks the image, texts, icon and mark for reuse. A tap on the
 * root view passes the bound bean and adapter position to the OnGiftItemSelectListener set by the
 * owner; showSelectedMark and hideSelectedMark toggle the mark without a rebind.
 */
package com.almefen.dating.page.vh.gift;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralnonor.shiguang.R;
import com.quararen.ut.DensityUtils;
import com.almefen.dating.MainApplication;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.gift.GiftItemBean;
import com.almefen.dating.util.image.CdnUrlUtil;
import com.almefen.dating.util.image.FrescoUtil;

/**
 * <p>
 * 礼物item
 * </p>
 *
 */
public class GiftItemViewHolder extends BaseViewHolder<GiftItemBean> {

    @BindView(R.id.iv_gift_selected)
    ImageView ivGiftSelected;
    @BindView(R.id.sdv_gift)
    SimpleDraweeView sdvGift;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.tv_gift_value)
    TextView tvGiftValue;
    @BindView(R.id.ll_gift_tag_group)
    LinearLayout llGiftTagGroup;

    private OnGiftItemSelectListener onGiftItemSelectListener;


    public GiftItemViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_gift_display);
    }

    /**
     * Chips are built with the application context; padding and text size come from dimension
     * resources already in pixels, and each chip gets a generated id.
     */
    private TextView createTagView(String tagStr) {
        TextView textView = new TextView(MainApplication.getAppContext());
        int padding = (int) getDimension(R.dimen.dp_4);
        int paddingV = (int) getDimension(R.dimen.dp_1);
        textView.setId(View.generateViewId());
        textView.setText(tagStr);
        textView.setPadding(padding, paddingV, padding, paddingV);
        textView.setBackground(ContextCompat.getDrawable(MainApplication.getAppContext(), R.drawable.bg_gift_item_tag));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.sp_8));
        textView.setTextColor(getColor(R.color.colorTextSecondary));

        return textView;
    }

    public void showSelectedMark() {
        ivGiftSelected.setVisibility(View.VISIBLE);
    }

    public void setOnGiftItemSelectListener(OnGiftItemSelectListener onGiftItemSelectListener) {
        this.onGiftItemSelectListener = onGiftItemSelectListener;
    }

    @Override
    public void setViewData(GiftItemBean data) {
        super.setViewData(data);
        if (dataIsNull()) {
            return;
        }

        FrescoUtil.loadImage(sdvGift, CdnUrlUtil.resolveCdnUrl(data.getAvatar()));
        // Backpack gifts append the owned count, e.g. name "A" and count 3 show "A×3"; other gifts
        // show the name alone.
        if (data.isBackpack()) {
            tvGiftName.setText(data.getName() + "×" + data.getCount());
        } else {
            tvGiftName.setText(data.getName());
        }
        tvGiftValue.setText(String.valueOf(data.getValue()));

        // 标签
        llGiftTagGroup.removeAllViews();
        // The row was just emptied because a reused holder still holds its previous gift's chips;
        // null or empty tags leave it empty.
        if (!NullCheckUtils.isNullOrEmpty(data.getTags())) {
            for (String tag : data.getTags()) {
                TextView tagView = createTagView(tag);
                llGiftTagGroup.addView(tagView);
                // Params are read after addView, when LinearLayout has supplied its own
                // LayoutParams, so the cast holds; each chip then gets a 2dp right margin.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tagView.getLayoutParams();
                params.rightMargin = DensityUtils.dp2px(2.0F);
                tagView.setLayoutParams(params);
            }
        }

        // 是否选中
        if (data.isSelected()) {
            // Both branches set the mark so a reused holder does not keep the previous item's
            // state.
            showSelectedMark();
        } else {
            hideSelectedMark();
        }

        // 礼物货币图标
        switch (data.getCurrency()) {
            // Only DIAMOND shows the diamond icon; any other currency falls back to the coin icon.
            case DIAMOND:
                tvGiftValue.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.diamond), null, null, null);
                break;
            default:
                tvGiftValue.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.ic_coin_small), null, null, null);
                break;
        }
    }

    /**
     * INVISIBLE keeps the mark's space, so the item layout does not shift when selection changes.
     */
    public void hideSelectedMark() {
        ivGiftSelected.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.cl_gift_root)
    public void onViewClicked() {
        // Taps on a holder with no bound data are ignored; without a listener the tap is only
        // logged.
        if (getData() == null) {
            return;
        }

        if (this.onGiftItemSelectListener != null) {
            onGiftItemSelectListener.onGiftItemSelected(getData(), getAdapterPosition());
        } else {
            Logger.attention(TAG, "onGiftItemSelectListener is null");
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        sdvGift.setImageResource(0);
        tvGiftName.setText("");
        tvGiftValue.setText("");
        tvGiftValue.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        ivGiftSelected.setVisibility(View.INVISIBLE);
    }

    public interface OnGiftItemSelectListener {
        /**
         * 选中 item
         */
        void onGiftItemSelected(GiftItemBean giftItemBean, int position);
    }
}
