/*
 * Shows a diamond share breakdown made of a link line, a tips line and three sections. The
 * withdraw and gift sections each have an icon, title, value and a list of detail lines, and the
 * calling-fee section has an optional action button. setViewData hands each sub-bean to its own
 * bind method. The click handler reads the link and price-setting beans again from getData() to
 * open their URLs through SchemeHandler. Optional parts are hidden with GONE when their source is
 * null or empty.
 */
package com.almefen.dating.page.vh.financial;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.financial.DiamondPercentBean;
import com.almefen.dating.bean.financial.DiamondPercentDetailBean;
import com.almefen.dating.bean.financial.PriceSettingBean;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.helper.SchemeHandler;

public class DiamondPercentViewHolder extends BaseViewHolder<DiamondPercentBean> {

    @BindView(R.id.tv_percent_link)
    TextView tvPercentLink;
    @BindView(R.id.tv_percent_tip)
    TextView tvPercentTip;
    @BindView(R.id.ll_percent_gift_detail)
    LinearLayout llPercentGiftDetail;
    @BindView(R.id.ll_percent_withdraw_detail)
    LinearLayout llPercentWithdrawDetail;
    @BindView(R.id.tv_percent_gift_title)
    TextView tvPercentGiftTitle;
    @BindView(R.id.tv_percent_gift_value)
    TextView tvPercentGiftValue;
    @BindView(R.id.tv_percent_withdraw_title)
    TextView tvPercentWithdrawTitle;
    @BindView(R.id.tv_percent_withdraw_value)
    TextView tvPercentWithdrawValue;
    @BindView(R.id.iv_percent_gift_icon)
    ImageView ivPercentGiftIcon;
    @BindView(R.id.iv_percent_withdraw_icon)
    ImageView ivPercentWithdrawIcon;
    @BindView(R.id.iv_percent_calling_icon)
    ImageView ivPercentCallingIcon;
    @BindView(R.id.tv_percent_calling_title)
    TextView tvPercentCallingTitle;
    @BindView(R.id.tv_percent_calling_value)
    TextView tvPercentCallingValue;
    @BindView(R.id.tv_percent_calling_btn)
    TextView tvPercentCallingBtn;

    public DiamondPercentViewHolder(@NonNull ViewGroup container) {
        super(container, R.layout.item_diamond_percent);
    }

    /**
     * A null bean returns before touching the views, so they keep whatever the row showed from its
     * previous bind.
     */
    private void bindCallingInfo(PriceSettingBean bean) {
        if (bean == null) return;

        GlideUtils.load(context, bean.getIcon(), ivPercentCallingIcon);
        tvPercentCallingTitle.setText(bean.getTitle());
        tvPercentCallingValue.setText(bean.getFee());

        // The button is shown only when a URL exists, matching the click branch that opens that
        // same URL.
        if (NullCheckUtils.isNullOrEmpty(bean.getUrl())) {
            tvPercentCallingBtn.setVisibility(View.GONE);
        } else {
            tvPercentCallingBtn.setVisibility(View.VISIBLE);
        }
    }

    private void bindGiftInfo(DiamondPercentDetailBean bean) {
        if (bean == null) return;

        GlideUtils.load(context, bean.getIcon(), ivPercentGiftIcon);
        tvPercentGiftTitle.setText(bean.getTitle());
        tvPercentGiftValue.setText(bean.getValue());

        // Detail rows are built on each bind, so the old ones must be removed first. Without this,
        // a recycled row would stack detail lines from every bind.
        llPercentGiftDetail.removeAllViews();

        if (!NullCheckUtils.isNullOrEmpty(bean.getDetails())) {
            // One TextView per string, so three details give three rows in list order.
            for (String s: bean.getDetails()) {
                TextView tv = new TextView(context);
                tv.setText(s);
                // getDimension already returns pixels, so the size is applied as PX to avoid
                // scaling it a second time.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.sp_12));
                tv.setTextColor(getColor(R.color.colorTextSecondary));
                llPercentGiftDetail.addView(tv);
            }
        }
    }

    private void bindWithdrawInfo(DiamondPercentDetailBean bean) {
        if (bean == null) return;

        GlideUtils.load(context, bean.getIcon(), ivPercentWithdrawIcon);
        tvPercentWithdrawTitle.setText(bean.getTitle());
        tvPercentWithdrawValue.setText(bean.getValue());

        // Cleared for the same reason as the gift list: detail rows are rebuilt on every bind.
        llPercentWithdrawDetail.removeAllViews();

        if (!NullCheckUtils.isNullOrEmpty(bean.getDetails())) {
            for (String s: bean.getDetails()) {
                TextView tv = new TextView(context);
                tv.setText(s);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.sp_12));
                tv.setTextColor(getColor(R.color.colorTextSecondary));
                llPercentWithdrawDetail.addView(tv);
            }
        }
    }

    @Override
    public void setViewData(DiamondPercentBean data) {
        super.setViewData(data);
        if (dataIsNull()) return;

        // The link title is shown only when a link bean exists, and the click branch checks the
        // same condition before using its URL.
        if (data.getLink() == null) {
            tvPercentLink.setVisibility(View.GONE);
        } else {
            tvPercentLink.setVisibility(View.VISIBLE);
            tvPercentLink.setText(data.getLink().getTitle());
        }
        bindWithdrawInfo(data.getWithdraw());
        bindGiftInfo(data.getGift());
        bindCallingInfo(data.getPriceSetting());

        // Null or empty tips hide the line with GONE so it takes no space.
        if (NullCheckUtils.isNullOrEmpty(data.getTips())) {
            tvPercentTip.setVisibility(View.GONE);
        } else {
            tvPercentTip.setVisibility(View.VISIBLE);
            tvPercentTip.setText(data.getTips());
        }
    }

    @OnClick({R.id.tv_percent_link, R.id.tv_percent_calling_btn})
    public void onViewClicked(View view) {
        // Both branches re-check getData() and the sub-bean because a click can arrive while the
        // row holds no data or the section is absent.
        switch (view.getId()) {
            case R.id.tv_percent_link:
                if (getData() != null && getData().getLink() != null) {
                    SchemeHandler.INSTANCE.handleUrl(context, getData().getLink().getUrl());
                }
                break;
            case R.id.tv_percent_calling_btn:
                if (getData() != null && getData().getPriceSetting() != null) {
                    SchemeHandler.INSTANCE.handleUrl(context, getData().getPriceSetting().getUrl());
                }
                break;
        }
    }
}
