/*
 * Renders one selectable recharge option with the gold amount, a currency-prefixed price and an
 * optional promotion badge. setViewData fills the text. The onSelect callback separately switches
 * the background, the text colours and the check mark.
 */
package com.almefen.dating.page.vh.financial;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.rv.BaseSelectViewHolder;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.financial.ChargeItemBean;

public class ChargeItemViewHolder extends BaseSelectViewHolder<ChargeItemBean> {

    @BindView(R.id.iv_recharge_bg)
    ImageView ivRechargeBg;
    @BindView(R.id.tv_recharge_promotion)
    TextView tvRechargePromotion;
    @BindView(R.id.tv_recharge_gold)
    TextView tvRechargeGold;
    @BindView(R.id.tv_recharge_price)
    TextView tvRechargePrice;
    @BindView(R.id.tv_recharge_unit)
    TextView tvRechargeUnit;
    @BindView(R.id.iv_recharge_selected)
    ImageView ivRechargeSelected;

    public ChargeItemViewHolder(@NonNull ViewGroup container) {
        super(container, R.layout.item_recharge_item);
    }

    /**
     * Runs the entity text through Html.fromHtml and flattens the Spanned result with
     * String.valueOf, so it can be concatenated in front of the price.
     */
    private String getYuanSymbol() {
        return String.valueOf(Html.fromHtml("&yen"));
    }

    /**
     * Selected rows use gold for amount, unit and price. Unselected rows use the accent colour for
     * amount and unit but the trivial colour for price, and hide the check mark with GONE.
     */
    private void applySelectedStyle(boolean isSelect) {
        ivRechargeBg.setImageResource(isSelect ? R.drawable.bg_recharge_item_selected : R.drawable.bg_recharge_item_unselect);
        tvRechargeGold.setTextColor(getColor(isSelect ? R.color.gold : R.color.colorTextAccent));
        tvRechargeUnit.setTextColor(getColor(isSelect ? R.color.gold : R.color.colorTextAccent));
        tvRechargePrice.setTextColor(getColor(isSelect ? R.color.gold : R.color.colorTextTrivial));
        ivRechargeSelected.setVisibility(isSelect ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setViewData(ChargeItemBean data) {
        super.setViewData(data);
        if (dataIsNull()) return;

        // %.0f prints no decimals and rounds half up in the default locale, so 60.0 shows as 60
        // and 59.5 as 60.
        tvRechargeGold.setText(String.format("%.0f", data.getGold()));
        tvRechargePrice.setText(getYuanSymbol() + String.format("%.0f", data.getPrice()));

        if (NullCheckUtils.isNullOrEmpty(data.getPromotion())) {
            tvRechargePromotion.setVisibility(View.GONE);
        } else {
            tvRechargePromotion.setVisibility(View.VISIBLE);
            tvRechargePromotion.setText(data.getPromotion());
        }
    }

    @Override
    protected void onSelect(boolean isSelect) {
        applySelectedStyle(isSelect);
    }
}
