/*
 * Renders one backpack gift on the wallet page: preview image, name with count, price with
 * currency icon, a row of tag chips and an optional expiry line. setViewData does all of it in one
 * pass from a GiftItemBean, stopping early when no data is bound. The tag row is emptied and
 * rebuilt on every bind, and the expiry line is hidden when the bean has no expiry text.
 */
package com.almefen.dating.page.vh.gift;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.gift.GiftItemBean;
import com.almefen.dating.util.image.CdnUrlUtil;
import com.almefen.dating.util.image.FrescoUtil;

/**
 * <p>
 * 钱包页背包礼物
 * </p>
 *
 */
public class WalletBackpackViewHolder extends BaseViewHolder<GiftItemBean> {

    @BindView(R.id.sdv_backpack_gift_preview)
    SimpleDraweeView sdvBackpackGiftPreview;
    @BindView(R.id.ll_backpack_gift_container)
    LinearLayout llBackpackGiftContainer;
    @BindView(R.id.tv_backpack_gift_name)
    TextView tvBackpackGiftName;
    @BindView(R.id.tv_backpack_gift_value)
    TextView tvBackpackGiftValue;
    @BindView(R.id.tv_backpack_gift_expire)
    TextView tvBackpackGiftExpire;

    public WalletBackpackViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_wallet_backpack_gift);
    }

    @Override
    public void setViewData(GiftItemBean data) {
        super.setViewData(data);

        if (dataIsNull()) {
            return;
        }


        FrescoUtil.load(sdvBackpackGiftPreview, CdnUrlUtil.resolveCdnUrl(data.getAvatar()));
        // Unlike GiftItemViewHolder, the count is appended unconditionally, e.g. name "A" with
        // count 2 shows "A×2".
        tvBackpackGiftName.setText(data.getName() + "×" + data.getCount());
        tvBackpackGiftValue.setText(String.valueOf(data.getValue()));

        // 货币图标
        Drawable currencyImgDrawable;
        switch (data.getCurrency()) {
            case GOLD_COIN:
                currencyImgDrawable = getDrawable(R.mipmap.ic_coin_small);
                break;
            case DIAMOND:
                currencyImgDrawable = getDrawable(R.mipmap.diamond);
                break;
            default:
                currencyImgDrawable = null;
                break;
        }
        // Only GOLD_COIN and DIAMOND set an icon; for any other currency the value view's compound
        // drawable is left as it was.
        if (currencyImgDrawable != null) {
            tvBackpackGiftValue.setCompoundDrawablesRelativeWithIntrinsicBounds(currencyImgDrawable, null, null, null);
        }

        // 礼物标签
        llBackpackGiftContainer.removeAllViews();
        if (!NullCheckUtils.isNullOrEmpty(data.getTags())) {
            // Resolved once per bind, outside the loop; each tag gets its own copy of the background.
            int paddingTopAndBottom = (int) getDimension(R.dimen.dp_1);
            int paddingStartAndEnd = (int) getDimension(R.dimen.dp_2_5);
            int marginStart = (int) getDimension(R.dimen.dp_3);
            float textSize = getDimension(R.dimen.sp_8);
            int fontColor = getColor(R.color.colorTextAccent);
            Drawable tagBgDrawable = getDrawable(R.drawable.bg_wallet_backpack_gift_tag);

            for (String tag : data.getTags()) {
                TextView giftTagView = new TextView(context);
                giftTagView.setPadding(paddingStartAndEnd, paddingTopAndBottom, paddingStartAndEnd, paddingTopAndBottom);
                // 注意这里是像素单位, 不是 sp 值.
                giftTagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                giftTagView.setTextColor(fontColor);
                // Sharing one Drawable instance would tie every chip to a single set of bounds, so
                // each chip gets a drawable from the shared constant state.
                giftTagView.setBackground(tagBgDrawable.getConstantState().newDrawable());
                giftTagView.setText(tag);
                // MarginLayoutParams are passed to addView so the start margin survives;
                // LinearLayout converts them into its own params, giving 3dp of space before every
                // chip, the first included.
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMarginStart(marginStart);
                llBackpackGiftContainer.addView(giftTagView, params);
            }
        }

        // 过期提示
        if (NullCheckUtils.isNullOrEmpty(data.getExpire())) {
            // Null or empty expiry text hides the line with GONE so it takes no space; otherwise
            // the text is shown as given.
            tvBackpackGiftExpire.setVisibility(View.GONE);
        } else {
            tvBackpackGiftExpire.setVisibility(View.VISIBLE);
            tvBackpackGiftExpire.setText(data.getExpire());
        }
    }
}
