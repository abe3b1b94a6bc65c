/*
 * Connects a DiamondPercentViewHolder to the views in its item layout through ButterKnife's lookup
 * helpers, and later lets go of them. The constructor finds each required view by id, casts it and
 * stores it in the holder's fields. The link text and the calling button also get a debouncing
 * click listener that passes the tapped view on to the holder's onViewClicked. The binding keeps
 * its own references to those two views so that unbind can detach the listeners. unbind may run
 * once per binding; a second call throws.
 */
package com.almefen.dating.page.vh.financial;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class DiamondPercentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DiamondPercentViewHolder target;

  /**
   * Kept apart from the holder's tvPercentLink because unbind clears the holder's field first and
   * still needs this view to remove its listener.
   */
  private View linkView;

  private View callingBtnView;

  @UiThread
  public DiamondPercentViewHolder_ViewBinding(final DiamondPercentViewHolder target, View source) {
    this.target = target;

    View view;
    // The description text only appears in the exception that ButterKnife throws when no view with
    // this id exists under source.
    view = Utils.findRequiredView(source, R.id.tv_percent_link, "field 'tvPercentLink' and method 'onViewClicked'");
    target.tvPercentLink = Utils.castView(view, R.id.tv_percent_link, "field 'tvPercentLink'", TextView.class);
    linkView = view;
    // The tapped view is passed through, so one handler method on the holder serves both this view
    // and the calling button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one step, and fails if the view is missing or
    // is not of the given class.
    target.ivPercentWithdrawIcon = Utils.findRequiredViewAsType(source, R.id.iv_percent_withdraw_icon, "field 'ivPercentWithdrawIcon'", ImageView.class);
    target.ivPercentGiftIcon = Utils.findRequiredViewAsType(source, R.id.iv_percent_gift_icon, "field 'ivPercentGiftIcon'", ImageView.class);
    target.ivPercentCallingIcon = Utils.findRequiredViewAsType(source, R.id.iv_percent_calling_icon, "field 'ivPercentCallingIcon'", ImageView.class);
    target.tvPercentWithdrawTitle = Utils.findRequiredViewAsType(source, R.id.tv_percent_withdraw_title, "field 'tvPercentWithdrawTitle'", TextView.class);
    target.tvPercentWithdrawValue = Utils.findRequiredViewAsType(source, R.id.tv_percent_withdraw_value, "field 'tvPercentWithdrawValue'", TextView.class);
    target.llPercentWithdrawDetail = Utils.findRequiredViewAsType(source, R.id.ll_percent_withdraw_detail, "field 'llPercentWithdrawDetail'", LinearLayout.class);
    target.tvPercentGiftTitle = Utils.findRequiredViewAsType(source, R.id.tv_percent_gift_title, "field 'tvPercentGiftTitle'", TextView.class);
    target.tvPercentGiftValue = Utils.findRequiredViewAsType(source, R.id.tv_percent_gift_value, "field 'tvPercentGiftValue'", TextView.class);
    target.llPercentGiftDetail = Utils.findRequiredViewAsType(source, R.id.ll_percent_gift_detail, "field 'llPercentGiftDetail'", LinearLayout.class);
    target.tvPercentCallingTitle = Utils.findRequiredViewAsType(source, R.id.tv_percent_calling_title, "field 'tvPercentCallingTitle'", TextView.class);
    target.tvPercentCallingValue = Utils.findRequiredViewAsType(source, R.id.tv_percent_calling_value, "field 'tvPercentCallingValue'", TextView.class);
    // Bound in the same way as the link view: it has both a field and a click handler, so the raw
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_percent_calling_btn, "field 'tvPercentCallingBtn' and method 'onViewClicked'");
    target.tvPercentCallingBtn = Utils.castView(view, R.id.tv_percent_calling_btn, "field 'tvPercentCallingBtn'", TextView.class);
    callingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPercentTip = Utils.findRequiredViewAsType(source, R.id.tv_percent_tip, "field 'tvPercentTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because the field is cleared just below, before the holder's
    // references are nulled through it.
    DiamondPercentViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvPercentLink = null;
    target.ivPercentWithdrawIcon = null;
    target.ivPercentGiftIcon = null;
    target.ivPercentCallingIcon = null;
    target.tvPercentWithdrawTitle = null;
    target.tvPercentWithdrawValue = null;
    target.llPercentWithdrawDetail = null;
    target.tvPercentGiftTitle = null;
    target.tvPercentGiftValue = null;
    target.llPercentGiftDetail = null;
    target.tvPercentCallingTitle = null;
    target.tvPercentCallingValue = null;
    target.tvPercentCallingBtn = null;
    target.tvPercentTip = null;

    // The listeners are removed through the binding's own view references; otherwise the views
    // would keep the anonymous listeners, which capture the holder.
    linkView.setOnClickListener(null);
    linkView = null;

    callingBtnView.setOnClickListener(null);
    callingBtnView = null;
  }
}
