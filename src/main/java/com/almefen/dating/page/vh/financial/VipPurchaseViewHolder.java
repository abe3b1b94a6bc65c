/*
 * Shows one VIP purchase option as a selectable card: an optional promotion label, a day count, a
 * price and a struck-through original price. setViewData fills the texts, with both prices going
 * through formatPrice. The selection styling is applied by updateSelectionStyle, which runs from
 * onSelect and from onViewRecycled. Recycling clears the texts and puts the card back in its
 * unselected style.
 */
package com.almefen.dating.page.vh.financial;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.rv.BaseSelectViewHolder;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.vip.VipDictItemBean;

public class VipPurchaseViewHolder extends BaseSelectViewHolder<VipDictItemBean> {

    @BindView(R.id.iv_purchase_item_bg)
    ImageView ivPurchaseItemBg;
    @BindView(R.id.tv_purchase_item_promotion)
    TextView tvPurchaseItemPromotion;
    @BindView(R.id.tv_purchase_item_days)
    TextView tvPurchaseItemDays;
    @BindView(R.id.tv_purchase_item_price)
    TextView tvPurchaseItemPrice;
    @BindView(R.id.tv_purchase_item_prim_price)
    TextView tvPurchaseItemPrimPrice;

    public VipPurchaseViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_purchase_vip);
    }

    /**
     * Joins the bean's optional prefix and suffix around the number, skipping empty ones. For
     * example, prefix "￥", price 30 and a null suffix give "￥30". With no data it returns an empty
     * string.
     */
    private String formatPrice(int price) {
        if(dataIsNull()) {
            return "";
        } else {
            return (NullCheckUtils.isNullOrEmpty(getData().getPricePrefix()) ? "" : getData().getPricePrefix()) +
                    price +
                    (NullCheckUtils.isNullOrEmpty(getData().getPriceSuffix()) ? "" : getData().getPriceSuffix());
        }
    }

    /**
     * A selected card gets dark text on the days and price and a selected background. An
     * unselected card gets middle-tone text, a plain background, and a grey original price.
     */
    private void updateSelectionStyle(boolean isSelect) {
        tvPurchaseItemDays.setTextColor(getColor(isSelect ? R.color.colorVipDeepDarkText : R.color.colorVipMiddleText));
        tvPurchaseItemPrice.setTextColor(getColor(isSelect ? R.color.colorVipDeepDarkText : R.color.colorVipMiddleText));
        tvPurchaseItemPrimPrice.setTextColor(getColor(!isSelect ? R.color.colorVipGrey : R.color.colorVipDeepDarkText));
        ivPurchaseItemBg.setImageResource(isSelect ? R.drawable.bg_vip_card_selected : R.drawable.bg_vip_card);
    }

    /**
     * Invoked by the base select holder with the new selection state; all styling is delegated so
     * the recycle path can reuse it.
     */
    @Override
    protected void onSelect(boolean isSelect) {
        updateSelectionStyle(isSelect);
    }

    @Override
    public void setViewData(VipDictItemBean dataBean) {
        super.setViewData(dataBean);
        if(dataIsNull()) {
            return;
        }
        // An empty promotion hides the label with GONE so it takes no space; otherwise the label
        // is shown with the promotion text.
        if(NullCheckUtils.isNullOrEmpty(dataBean.getPromotion())) {
            tvPurchaseItemPromotion.setVisibility(View.GONE);
        } else {
            tvPurchaseItemPromotion.setVisibility(View.VISIBLE);
            tvPurchaseItemPromotion.setText(dataBean.getPromotion());
        }
        // The day count comes before the fixed label, for example 30 gives "30天VIP".
        tvPurchaseItemDays.setText(dataBean.getDay() + "天VIP");
        tvPurchaseItemPrice.setText(formatPrice(dataBean.getPrice()));
        tvPurchaseItemPrimPrice.setText(formatPrice(dataBean.getPrimePrice()));
        // The strike-through flag is OR-ed in so the other paint flags are kept.
        tvPurchaseItemPrimPrice.setPaintFlags(tvPurchaseItemPrimPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        tvPurchaseItemPrimPrice.setText("");
        tvPurchaseItemPrice.setText("");
        tvPurchaseItemDays.setText("");
        tvPurchaseItemPromotion.setText("");
        // Resets to the unselected look so a reused card does not appear selected before onSelect
        // runs again.
        updateSelectionStyle(false);
    }
}
