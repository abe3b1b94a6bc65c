/*
 * Binds HomeTipsViewHolder's four view fields from the item layout and routes taps on the button
 * to its onViewClicked. It uses Butter Knife's debouncing listener, so rapid repeat taps are
 * filtered. unbind reverses this once, nulling the fields and detaching the listener.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class HomeTipsViewHolder_ViewBinding implements Unbinder {
  private HomeTipsViewHolder target;

  private View btnClickView;

  @UiThread
  public HomeTipsViewHolder_ViewBinding(final HomeTipsViewHolder holder, View source) {
    this.target = holder;

    holder.ivHomeTipsIcon = Utils.findRequiredViewAsType(source, R.id.iv_home_tips_icon, "field 'ivHomeTipsIcon'", ImageView.class);
    holder.tvHomeTipsDesc = Utils.findRequiredViewAsType(source, R.id.tv_home_tips_desc, "field 'tvHomeTipsDesc'", TextView.class);
    holder.tvHomeTipsCountdown = Utils.findRequiredViewAsType(source, R.id.tv_home_tips_countdown, "field 'tvHomeTipsCountdown'", TextView.class);
    View view;
    // The button view is looked up once and used both as the field and as the click source;
    // btnClickView keeps it so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_home_tips_btn, "field 'tvHomeTipsBtn' and method 'onViewClicked'");
    holder.tvHomeTipsBtn = Utils.castView(view, R.id.tv_home_tips_btn, "field 'tvHomeTipsBtn'", TextView.class);
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        holder.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTipsViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHomeTipsIcon = null;
    target.tvHomeTipsDesc = null;
    // Nulling this field is what the countdown task checks for before it touches the view.
    target.tvHomeTipsCountdown = null;
    target.tvHomeTipsBtn = null;

    btnClickView.setOnClickListener(null);
    btnClickView = null;
  }
}
