/*
 * Connects an ExpressIntentionFragment to its inflated layout: the constructor looks up each view
 * by id, stores the typed views in the fragment's fields and routes clicks on seven views to the
 * fragment's single onViewClicked(View) handler. The clickable views are also kept here so unbind
 * can detach their listeners. unbind must run once, after binding, and it clears both the fragment
 * fields and those listeners.
 */
package com.almefen.dating.page.intention;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExpressIntentionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the bindings as already cleared.
   */
  private ExpressIntentionFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners, and the last three back no
   * fragment field.
   */
  private View avatarView;

  private View nickView;

  private View giftCountView;

  private View sendView;

  private View chooseBgView;

  private View chooseView;

  private View chargeView;

  @UiThread
  public ExpressIntentionFragment_ViewBinding(final ExpressIntentionFragment target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing from the layout or the view has
    // another type, so the layout and the fields must stay in step.
    target.bcExpressIntention = Utils.findRequiredViewAsType(source, R.id.bc_express_intention, "field 'bcExpressIntention'", BreadCrumb.class);
    target.miExpressIntention = Utils.findRequiredViewAsType(source, R.id.mi_express_intention, "field 'miExpressIntention'", MagicIndicator.class);
    target.vpExpressIntention = Utils.findRequiredViewAsType(source, R.id.vp_express_intention, "field 'vpExpressIntention'", ViewPager.class);
    target.etExpressIntentionMsg = Utils.findRequiredViewAsType(source, R.id.et_express_intention_msg, "field 'etExpressIntentionMsg'", EditText.class);
    // The local view is reused for every clickable view: it is looked up untyped, cast into the
    // field, kept for unbind, then given a listener.
    View view = Utils.findRequiredView(source, R.id.iv_express_intention_avatar, "field 'ivExpressIntentionAvatar' and method 'onViewClicked'");
    target.ivExpressIntentionAvatar = Utils.castView(view, R.id.iv_express_intention_avatar, "field 'ivExpressIntentionAvatar'", ImageView.class);
    avatarView = view;
    // All seven listeners call the same handler with the clicked view, so the fragment must tell
    // them apart from the view it receives. The debouncing base drops a click that follows another
    // too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_express_intention_nick, "field 'tvExpressIntentionNick' and method 'onViewClicked'");
    target.tvExpressIntentionNick = Utils.castView(view, R.id.tv_express_intention_nick, "field 'tvExpressIntentionNick'", TextView.class);
    nickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExpressIntentionGold = Utils.findRequiredViewAsType(source, R.id.tv_express_intention_gold, "field 'tvExpressIntentionGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_express_intention_gift_count, "field 'tvExpressIntentionGiftCount' and method 'onViewClicked'");
    target.tvExpressIntentionGiftCount = Utils.castView(view, R.id.tv_express_intention_gift_count, "field 'tvExpressIntentionGiftCount'", TextView.class);
    giftCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_express_intention_send, "field 'btnExpressIntentionSend' and method 'onViewClicked'");
    target.btnExpressIntentionSend = Utils.castView(view, R.id.btn_express_intention_send, "field 'btnExpressIntentionSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This id must exist in the layout even though the fragment holds no reference to it; if it is
    // missing, binding fails.
    view = Utils.findRequiredView(source, R.id.view_express_choose_bg, "method 'onViewClicked'");
    chooseBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_express_intention_choose, "method 'onViewClicked'");
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_express_intention_charge, "method 'onViewClicked'");
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressIntentionFragment target = this.target;
    // A second unbind throws rather than doing nothing, and target is cleared first so this check
    // holds for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the view tree be released while the fragment lives on.
    target.bcExpressIntention = null;
    target.miExpressIntention = null;
    target.vpExpressIntention = null;
    target.etExpressIntentionMsg = null;
    target.ivExpressIntentionAvatar = null;
    target.tvExpressIntentionNick = null;
    target.tvExpressIntentionGold = null;
    target.tvExpressIntentionGiftCount = null;
    target.btnExpressIntentionSend = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach the
    // fragment after unbinding.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nickView.setOnClickListener(null);
    nickView = null;
    giftCountView.setOnClickListener(null);
    giftCountView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    chooseBgView.setOnClickListener(null);
    chooseBgView = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
  }
}
