/*
 * Binds MyGoodsItemViewHolder's fields to the views of item_my_goods with ButterKnife and routes
 * clicks on the action button to its onViewClicked. The constructor keeps the button in clickView
 * so that unbind can detach the listener later. unbind clears every field and that listener, and
 * it throws if called a second time. Because each lookup uses a required-view call, a missing id
 * or a wrong view class fails when the holder is bound.
 */
package com.almefen.dating.page.vh.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AvatarView;

public class MyGoodsItemViewHolder_ViewBinding implements Unbinder {
  private MyGoodsItemViewHolder holder;

  private View clickView;

  @UiThread
  public MyGoodsItemViewHolder_ViewBinding(final MyGoodsItemViewHolder holder, View source) {
    this.holder = holder;

    holder.sdvMyGoods = Utils.findRequiredViewAsType(source, R.id.sdv_my_goods, "field 'sdvMyGoods'", SimpleDraweeView.class);
    holder.avMyGoods = Utils.findRequiredViewAsType(source, R.id.av_my_goods, "field 'avMyGoods'", AvatarView.class);
    holder.tvMyGoodsTag = Utils.findRequiredViewAsType(source, R.id.tv_my_goods_tag, "field 'tvMyGoodsTag'", TextView.class);
    holder.tvMyGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_my_goods_name, "field 'tvMyGoodsName'", TextView.class);
    holder.tvMyGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_my_goods_desc, "field 'tvMyGoodsDesc'", TextView.class);
    holder.tvMyGoodsRenew = Utils.findRequiredViewAsType(source, R.id.tv_my_goods_renew, "field 'tvMyGoodsRenew'", TextView.class);
    // The button is found once as a plain View and kept for unbind, then cast to TextView for the
    // field, so one lookup serves both the field and the click wiring.
    clickView = Utils.findRequiredView(source, R.id.tv_my_goods_btn, "field 'tvMyGoodsBtn' and method 'onViewClicked'");
    holder.tvMyGoodsBtn = Utils.castView(clickView, R.id.tv_my_goods_btn, "field 'tvMyGoodsBtn'", TextView.class);
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onViewClicked only once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        // holder is final so that the anonymous listener can capture it; the click is forwarded
        // with the tapped view, whose id onViewClicked switches on.
        holder.onViewClicked(source);
      }
    });
    holder.ivMyGoodsBg = Utils.findRequiredViewAsType(source, R.id.iv_my_goods_bg, "field 'ivMyGoodsBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoodsItemViewHolder holder = this.holder;
    if (holder == null) {
      // A second unbind finds holder already null and throws, so the bindings can be cleared only
      // once.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.sdvMyGoods = null;
    holder.avMyGoods = null;
    holder.tvMyGoodsTag = null;
    holder.tvMyGoodsName = null;
    holder.tvMyGoodsDesc = null;
    holder.tvMyGoodsRenew = null;
    holder.tvMyGoodsBtn = null;
    holder.ivMyGoodsBg = null;

    // Removing the listener ends the button's reference to the holder through its click handler.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
