/*
 * Fills one goods list row from a GoodsItemBean: setViewData shows or hides the tag, picks the
 * preview widget by goods type, then writes the name, the description and an optional coin icon.
 * Mounts show their preview as an image in the SimpleDraweeView. Avatar frames use the AvatarView,
 * which also draws the signed-in user's avatar inside the frame. The pause, resume and recycle
 * hooks pass the list's animation state on to that AvatarView, and onSelect swaps the row
 * background between the selected and unselected drawables.
 */
package com.almefen.dating.page.vh.goods;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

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
 * 商品列表项ViewHolder
 */
public class GoodsItemViewHolder extends BaseSelectViewHolder<GoodsItemBean> {
    /**
     * ButterKnife fills these fields through GoodsItemViewHolder_ViewBinding, which assigns each
     * one by name, so renaming a field here also means changing that class.
     */
    @BindView(R.id.iv_goods_bg)
    ImageView ivGoodsBg;
    @BindView(R.id.tv_goods_tag)
    TextView tvGoodsTag;
    @BindView(R.id.av_goods_frame)
    AvatarView avGoodsFrame;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_desc)
    TextView tvGoodsDesc;
    @BindView(R.id.sdv_goods_pic)
    SimpleDraweeView sdvGoodsPic;

    /**
     * Inflates item_goods into the parent; the bound view fields are usable only after this base
     * constructor has run.
     */
    public GoodsItemViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_goods);
    }

    @Override
    public void setViewData(GoodsItemBean data) {
        super.setViewData(data);
        // The base call stores the bean first; when none is held, no view is touched and the row
        // keeps what it showed before.
        if (dataIsNull()) {
            return;
        }
        // 标签
        if (NullCheckUtils.isNullOrEmpty(data.getTag())) {
            tvGoodsTag.setVisibility(View.GONE);
        } else {
            tvGoodsTag.setVisibility(View.VISIBLE);
            tvGoodsTag.setText(data.getTag());
        }
        // 预览图
        if (data.getGoodsType() == null) {
            Logger.wtf("预览图类型未知");
            return;
        } else {
            switch (data.getGoodsType()) {
                // Mount previews use the drawee view: WEBP goes through Fresco after CDN URL
                // resolution, and JPG/PNG/GIF goes through Glide with the raw preview string.
                case MOUNT:
                    // Both widgets share one slot, and a recycled row may still show the other
                    // type, so each branch hides one widget and shows the other.
                    avGoodsFrame.setVisibility(View.GONE);
                    sdvGoodsPic.setVisibility(View.VISIBLE);
                    switch (data.getPreviewType()) {
                        case TYPE_WEBP:
                            FrescoUtil.loadImage(sdvGoodsPic, CdnUrlUtil.resolveCdnUrl(data.getPreview()));
                            break;
                        case TYPE_JPG_PNG_GIF:
                            GlideUtils.load(context, data.getPreview(), sdvGoodsPic);
                            break;
                        default:
                            Logger.wtf("预览图文件类型非法");
                            break;
                    }
                    break;
                case AVATAR_FRAME:
                    sdvGoodsPic.setVisibility(View.GONE);
                    avGoodsFrame.setVisibility(View.VISIBLE);
                    // 同步列表当前的动画暂停状态
                    avGoodsFrame.setIsSvgaPaused(isAllSvgaAnimPaused);

                    avGoodsFrame.displayMedia(data.getPreview(), data.getPreviewType());
                    // The frame wraps the logged-in user's own avatar from UserInfoManager, not an
                    // image carried by the goods bean.
                    avGoodsFrame.loadAvatar(UserInfoManager.getInstance().getUser().getAvatar());
                    break;
            }
        }
        // 商品名称
        tvGoodsName.setText(data.getName());
        // 商品描述
        tvGoodsDesc.setText(data.getDesc());
        // Both branches set the left drawable, so a recycled row never keeps a coin icon from an
        // earlier bean.
        if (data.isShowIcon()) {
            tvGoodsDesc.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.ic_coin_small), null, null, null);
        } else {
            tvGoodsDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public void onAnimPause() {
        super.onAnimPause();
        // The frame view's SVGA animation stops together with the rest of the list.
        SvgaAnimHelper.pauseAnim(avGoodsFrame);
    }

    @Override
    public void onAnimResume() {
        super.onAnimResume();
        SvgaAnimHelper.resumeAnim(avGoodsFrame);
    }

    @Override
    protected void onSelect(boolean select) {
        // Changes the image of the background ImageView, whereas the owned-goods row changes the
        // view background instead.
        ivGoodsBg.setImageResource(select ? R.drawable.bg_goods_item_selected : R.drawable.bg_goods_item_unselect);
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // The frame view is reset when the row is recycled, before the holder is bound to another
        // bean.
        avGoodsFrame.reset();
    }
}
