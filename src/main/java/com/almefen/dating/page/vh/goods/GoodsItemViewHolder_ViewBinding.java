/*
 * Connects GoodsItemViewHolder's view fields to the views of item_goods through ButterKnife. The
 * constructor looks up each id in the inflated row and casts the view to the field's type, and
 * unbind sets every field back to null. Because each lookup uses findRequiredViewAsType, a missing
 * id or a wrong view class fails as soon as the holder is bound.
 */
package com.almefen.dating.page.vh.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AvatarView;

public class GoodsItemViewHolder_ViewBinding implements Unbinder {
  private GoodsItemViewHolder holder;

  @UiThread
  public GoodsItemViewHolder_ViewBinding(GoodsItemViewHolder holder, View source) {
    this.holder = holder;

    // The quoted field name is used only in the error message raised when the id is absent from
    // the layout.
    holder.ivGoodsBg = Utils.findRequiredViewAsType(source, R.id.iv_goods_bg, "field 'ivGoodsBg'", ImageView.class);
    holder.tvGoodsTag = Utils.findRequiredViewAsType(source, R.id.tv_goods_tag, "field 'tvGoodsTag'", TextView.class);
    holder.avGoodsFrame = Utils.findRequiredViewAsType(source, R.id.av_goods_frame, "field 'avGoodsFrame'", AvatarView.class);
    holder.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    holder.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'", TextView.class);
    holder.sdvGoodsPic = Utils.findRequiredViewAsType(source, R.id.sdv_goods_pic, "field 'sdvGoodsPic'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsItemViewHolder holder = this.holder;
    // A second unbind finds holder already null and throws, so the bindings can be cleared only
    // once.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the holder reference first marks the binding as cleared before the fields are
    // nulled.
    this.holder = null;

    holder.ivGoodsBg = null;
    holder.tvGoodsTag = null;
    holder.avGoodsFrame = null;
    holder.tvGoodsName = null;
    holder.tvGoodsDesc = null;
    holder.sdvGoodsPic = null;
  }
}
