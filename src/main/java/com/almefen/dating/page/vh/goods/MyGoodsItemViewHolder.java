/*
 * Fills one row of the user's owned goods list and reports taps on its action button. setViewData
 * stores the bean and calls refreshPreview, which chooses between the SimpleDraweeView for mounts
 * and the AvatarView for avatar frames. It then sets the name, the description with an optional
 * coin icon, the renew label, the action button's text and style, and the tag. ButterKnife's
 * @OnClick routes button taps to onViewClicked, which hands the bound bean to the
 * OnGoodsClickListener given at construction. The pause, resume and recycle hooks drive the
 * AvatarView animation.
 */
package com.almefen.dating.page.vh.goods;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralnonor.shiguang.R;
import com.almefen.dating.base.rv.BaseSelectViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.goods.GoodsItemBean;
import com.almefen.dating.util.SvgaAnimHelper;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.image.CdnUrlUtil;
import com.almefen.dating.util.image.FrescoUtil;
import com.almefen.dating.widget.component.view.AvatarView;

/**
 * 我的商品逻辑ViewHolder
 */
public class MyGoodsItemViewHolder extends BaseSelectViewHolder<GoodsItemBean> {

    @BindView(R.id.sdv_my_goods)
    SimpleDraweeView sdvMyGoods;
    @BindView(R.id.av_my_goods)
    AvatarView avMyGoods;
    @BindView(R.id.tv_my_goods_tag)
    TextView tvMyGoodsTag;
    @BindView(R.id.tv_my_goods_name)
    TextView tvMyGoodsName;
    @BindView(R.id.tv_my_goods_desc)
    TextView tvMyGoodsDesc;
    @BindView(R.id.tv_my_goods_renew)
    TextView tvMyGoodsRenew;
    @BindView(R.id.tv_my_goods_btn)
    TextView tvMyGoodsBtn;
    @BindView(R.id.iv_my_goods_bg)
    ImageView ivMyGoodsBg;

    /**
     * This listener may be null; onViewClicked then logs the case and ignores button taps.
     */
    private final OnGoodsClickListener clickListener;

    public MyGoodsItemViewHolder(@NonNull ViewGroup parent, OnGoodsClickListener clickListener) {
        super(parent, R.layout.item_my_goods);
        this.clickListener = clickListener;
    }

    /**
     * Reads the bean through getData, so it must run after super.setViewData has stored the bean,
     * as setViewData does.
     */
    private void refreshPreview() {
        if (getData().getGoodsType() == null) {
            Logger.wtf("getData.getGoodsType is null");
            return;
        }
        switch (getData().getGoodsType()) {
            // For mounts, the drawee view becomes visible only inside a known preview-type branch:
            // JPG/PNG/GIF loads through Glide with the raw preview, and WEBP loads through Fresco
            // after CDN URL resolution.
            case MOUNT:
                avMyGoods.setVisibility(View.GONE);
                switch (getData().getPreviewType()) {
                    case TYPE_JPG_PNG_GIF:
                        sdvMyGoods.setVisibility(View.VISIBLE);
                        GlideUtils.load(context, getData().getPreview(), sdvMyGoods);
                        break;
                    case TYPE_WEBP:
                        sdvMyGoods.setVisibility(View.VISIBLE);
                        FrescoUtil.loadImage(sdvMyGoods, CdnUrlUtil.resolveCdnUrl(getData().getPreview()));
                        break;
                }
                break;
            case AVATAR_FRAME:
                sdvMyGoods.setVisibility(View.GONE);
                avMyGoods.setVisibility(View.VISIBLE);
                // 同步列表当前的动画暂停状态
                avMyGoods.setIsSvgaPaused(isAllSvgaAnimPaused);

                avMyGoods.displayMedia(getData().getPreview(), getData().getPreviewType());
                // The frame always wraps the signed-in user's avatar from UserInfoManager.
                avMyGoods.loadAvatar(UserInfoManager.getInstance().getUser().getAvatar());
                break;
        }
    }

    @Override
    public void setViewData(GoodsItemBean data) {
        super.setViewData(data);
        if (dataIsNull()) {
            return;
        }
        // 预览图
        refreshPreview();
        // 名称
        tvMyGoodsName.setText(data.getName());
        // 描述
        tvMyGoodsDesc.setText(data.getDesc());
        // The left drawable is set on every bind, and it is null when no icon is wanted, so a
        // recycled row never keeps a coin icon from a previous bean.
        tvMyGoodsDesc.setCompoundDrawablesWithIntrinsicBounds(
                data.isShowIcon() ? getDrawable(R.mipmap.ic_coin_small) : null, null, null, null);
        // 续费按钮状态
        if (NullCheckUtils.isNullOrEmpty(data.getRenewBtnString())) {
            // A null or empty renew string hides the renew label entirely rather than showing it
            // blank.
            tvMyGoodsRenew.setVisibility(View.GONE);
        } else {
            tvMyGoodsRenew.setVisibility(View.VISIBLE);
            tvMyGoodsRenew.setText(data.getRenewBtnString());
        }
        // 功能按钮状态
        if (NullCheckUtils.isNullOrEmpty(data.getOperateBtnString())) {
            tvMyGoodsBtn.setVisibility(View.GONE);
        } else {
            tvMyGoodsBtn.setVisibility(View.VISIBLE);
            tvMyGoodsBtn.setText(data.getOperateBtnString());
            // isShowOperateBtnBGView picks the background and the text colour together: true gives
            // the gradient background with the normal text colour, and false gives the grey
            // outline with the disabled text colour.
            tvMyGoodsBtn.setBackground(getDrawable(data.isShowOperateBtnBGView() ?
                    R.drawable.bg_common_gradient_btn_normal : R.drawable.bg_hollow_grey_radius));
            tvMyGoodsBtn.setTextColor(getColor(data.isShowOperateBtnBGView() ?
                    R.color.colorTextGradientBtnNormal : R.color.colorTextGradientBtnDisable));
        }
        // 标签
        if (NullCheckUtils.isNullOrEmpty(data.getTag())) {
            tvMyGoodsTag.setVisibility(View.GONE);
        } else {
            tvMyGoodsTag.setVisibility(View.VISIBLE);
            tvMyGoodsTag.setText(data.getTag());
        }
    }

    @Override
    public void onAnimPause() {
        super.onAnimPause();
        SvgaAnimHelper.pauseAnim(avMyGoods);
    }

    @Override
    public void onAnimResume() {
        super.onAnimResume();
        SvgaAnimHelper.resumeAnim(avMyGoods);
    }

    @Override
    protected void onSelect(boolean select) {
        // Sets the background drawable of the ImageView, not its image.
        ivMyGoodsBg.setBackground(getDrawable(select ? R.drawable.bg_goods_item_selected : R.drawable.bg_goods_item_unselect));
    }

    @OnClick({R.id.tv_my_goods_btn})
    public void onViewClicked(View view) {
        // A null listener is logged and the tap is dropped.
        if (clickListener == null) {
            Logger.wtf("onGoodsClickListener is null");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_my_goods_btn:
                // Passes the bean bound at tap time, so a recycled holder reports whichever item
                // it currently shows.
                clickListener.onGoodsClick(getData());// 点击操作按钮
                break;
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // The frame view is reset when the row is recycled, before the holder is bound to another
        // bean.
        avMyGoods.reset();
    }

    /**
     * Implemented by the list owner to act on the item whose action button was tapped.
     */
    public interface OnGoodsClickListener {
        void onGoodsClick(GoodsItemBean goodsBean);
    }
}
