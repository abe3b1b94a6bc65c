/*
 * Renders one certification category row and decides what a tap on it does. setViewData loads the
 * icon through GlideUtils, fills the name and description, and picks the description color. It
 * then shows a status badge whose look depends on the ECertificationStatus mapped from the bean's
 * raw status. onViewRecycled restores the default look for reuse, and onViewClicked maps the same
 * status to decide whether the row's link is opened through SchemeHandler. The click handler reads
 * getData() directly, so a row must be bound before it is tapped.
 */
package com.almefen.dating.page.vh.certify;

import android.graphics.Color;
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
import com.almefen.dating.bean.certify.CertificationCategoryBean;
import com.almefen.dating.enumeration.ECertificationStatus;
import com.almefen.dating.util.OldLogHelper;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.helper.SchemeHandler;


public class CertificationCategoryViewHolder extends BaseViewHolder<CertificationCategoryBean> {

    @BindView(R.id.iv_certify_category_icon)
    ImageView ivCertifyCategoryIcon;
    @BindView(R.id.tv_certify_category_name)
    TextView tvCertifyCategoryName;
    @BindView(R.id.tv_certify_category_desc)
    TextView tvCertifyCategoryDesc;
    @BindView(R.id.iv_certify_category_end_icon)
    ImageView ivCertifyCategoryEndIcon;
    @BindView(R.id.tv_certify_category_status)
    TextView tvCertifyCategoryStatus;

    public CertificationCategoryViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_certify_category);
    }

    @Override
    public void setViewData(CertificationCategoryBean data) {
        super.setViewData(data);

        // A null bean is only logged, and the views keep whatever they showed before.
        if (data == null) {
            OldLogHelper.logAttention("CertificationCategoryViewHolder -> setViewData -> data is null");
            return;
        }

        GlideUtils.load(context, data.getIcon(), ivCertifyCategoryIcon);
        // A null or empty name or description is replaced by "" on the bean itself, so the bean
        // holds "" afterwards instead of null.
        if (NullCheckUtils.isNullOrEmpty(data.getName())) {
            data.setName("");
        }
        tvCertifyCategoryName.setText(data.getName());
        if (NullCheckUtils.isNullOrEmpty(data.getDesc())) {
            data.setDesc("");
        }
        tvCertifyCategoryDesc.setText(data.getDesc());
        // A non-empty descColor goes through Color.parseColor, which accepts forms such as
        // "#FF5A5A" and throws IllegalArgumentException for a string it cannot parse. Without a
        // descColor, the trivial text color is used.
        if (!NullCheckUtils.isNullOrEmpty(data.getDescColor())) {
            tvCertifyCategoryDesc.setTextColor(Color.parseColor(data.getDescColor()));
        } else {
            tvCertifyCategoryDesc.setTextColor(getColor(R.color.colorTextTrivial));
        }
        // Only CERTIFYING, RECEIVING_ORDERS and STOP_ORDERS touch the badge. UNCERTIFY,
        // NOT_PASS_CERTIFY and PASS_CERTIFY leave the badge and end icon as they are, which after
        // onViewRecycled means a hidden badge and a visible end icon.
        switch (ECertificationStatus.getStatus(data.getStatus())) {
            case UNCERTIFY:
                break;
            // A row under review shows the certifying label in the female primary color on the
            // female background. It also hides the end icon, which no other case does.
            case CERTIFYING:
                tvCertifyCategoryStatus.setVisibility(View.VISIBLE);
                tvCertifyCategoryStatus.setBackground(getDrawable(R.drawable.bg_tweet_wave_female));
                tvCertifyCategoryStatus.setText(getString(R.string.certifying));
                tvCertifyCategoryStatus.setTextColor(getColor(R.color.colorFemalePrimary));
                ivCertifyCategoryEndIcon.setVisibility(View.GONE);
                break;
            case NOT_PASS_CERTIFY:
                break;
            // Receiving orders uses the male background and secondary color and leaves the end
            // icon as it is.
            case RECEIVING_ORDERS:
                tvCertifyCategoryStatus.setVisibility(View.VISIBLE);
                tvCertifyCategoryStatus.setBackground(getDrawable(R.drawable.bg_tweet_wave_male));
                tvCertifyCategoryStatus.setText(getString(R.string.receiving_orders));
                tvCertifyCategoryStatus.setTextColor(getColor(R.color.colorMaleSecondary));
                break;
            case STOP_ORDERS:
                tvCertifyCategoryStatus.setVisibility(View.VISIBLE);
                tvCertifyCategoryStatus.setBackground(getDrawable(R.drawable.bg_tweet_wave_female));
                tvCertifyCategoryStatus.setText(getString(R.string.stop_orders));
                tvCertifyCategoryStatus.setTextColor(getColor(R.color.colorFemalePrimary));
                break;
            case PASS_CERTIFY:
                break;
            // Any status outside the listed cases is logged with its raw value, and the badge is
            // left untouched.
            default:
                Logger.attention(CertificationCategoryViewHolder.class.getSimpleName(),
                        "\u8d44\u8d28\u72b6\u6001\u4e0e\u9884\u671f\u4e0d\u7b26 status:" + data.getStatus());
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();

        // Resets the views to the defaults that the quieter switch branches depend on: empty
        // texts, the dark description color, the end icon shown and the status badge hidden.
        ivCertifyCategoryIcon.setImageResource(0);
        tvCertifyCategoryName.setText("");
        tvCertifyCategoryDesc.setText("");
        tvCertifyCategoryDesc.setTextColor(getColor(R.color.colorTextDark));
        ivCertifyCategoryEndIcon.setVisibility(View.VISIBLE);
        tvCertifyCategoryStatus.setVisibility(View.GONE);
    }

    @OnClick(R.id.constraintLayout_certify_category_root)
    public void onViewClicked() {
        // Every listed status except CERTIFYING opens the bean's link through SchemeHandler. A tap
        // on a CERTIFYING row is ignored.
        switch (ECertificationStatus.getStatus(getData().getStatus())) {
            case UNCERTIFY:
            case NOT_PASS_CERTIFY:
            case PASS_CERTIFY:
            case RECEIVING_ORDERS:
            case STOP_ORDERS:
                SchemeHandler.INSTANCE.handleUrl(context, getData().getLink());
                break;
            case CERTIFYING:
                break;
            // An unrecognized status is logged with its raw value, and no navigation happens.
            default:
                Logger.attention(CertificationCategoryViewHolder.class.getSimpleName(),
                        "\u70b9\u51fb\u76d1\u542c\u56de\u8c03\u7684Status\u4e0e\u9884\u671f\u4e0d\u7b26 status\uff1a" + getData().getStatus());
        }
    }
}
