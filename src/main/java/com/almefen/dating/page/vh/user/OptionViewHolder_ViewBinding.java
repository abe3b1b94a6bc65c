/*
 * Butter Knife binder for OptionViewHolder. The constructor looks up the holder's eight views,
 * assigns them, and attaches debouncing click listeners to the switch and to the root layout; both
 * listeners call onViewClicked. The two clickable views are kept so unbind can detach their
 * listeners after it nulls every field. Like the other binders, unbind can run only once.
 */
package com.almefen.dating.page.vh.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.kyleduo.switchbutton.SwitchButton;

public class OptionViewHolder_ViewBinding implements Unbinder {
  private OptionViewHolder target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View switchClickView;

  private View layoutClickView;

  @UiThread
  public OptionViewHolder_ViewBinding(final OptionViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvOptionItemName = Utils.findRequiredViewAsType(source, R.id.tv_option_item_name, "field 'tvOptionItemName'", TextView.class);
    target.tvOptionItemDesc = Utils.findRequiredViewAsType(source, R.id.tv_option_item_desc, "field 'tvOptionItemDesc'", TextView.class);
    target.ivOptionItemMore = Utils.findRequiredViewAsType(source, R.id.iv_option_item_more, "field 'ivOptionItemMore'", ImageView.class);
    // Lookup and cast are split because the view is also needed as a plain View for its click
    // listener; the description string names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.switch_option_item, "field 'switchOptionItem' and method 'onViewClicked'");
    target.switchOptionItem = Utils.castView(view, R.id.switch_option_item, "field 'switchOptionItem'", SwitchButton.class);
    switchClickView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so one fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOptionNotice = Utils.findRequiredViewAsType(source, R.id.tv_option_notice, "field 'tvOptionNotice'", TextView.class);
    target.dividerOption = Utils.findRequiredView(source, R.id.divider_option, "field 'dividerOption'");
    view = Utils.findRequiredView(source, R.id.constraintLayout_option_item, "field 'clOptionRoot' and method 'onViewClicked'");
    target.clOptionRoot = Utils.castView(view, R.id.constraintLayout_option_item, "field 'clOptionRoot'", ConstraintLayout.class);
    layoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOptionItemContent = Utils.findRequiredViewAsType(source, R.id.tv_option_item_content, "field 'tvOptionItemContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionItemName = null;
    target.tvOptionItemDesc = null;
    target.ivOptionItemMore = null;
    target.switchOptionItem = null;
    target.tvOptionNotice = null;
    target.dividerOption = null;
    target.clOptionRoot = null;
    target.tvOptionItemContent = null;

    // Removing the listeners stops a later click from reaching a holder whose fields are now null.
    switchClickView.setOnClickListener(null);
    switchClickView = null;
    layoutClickView.setOnClickListener(null);
    layoutClickView = null;
  }
}
