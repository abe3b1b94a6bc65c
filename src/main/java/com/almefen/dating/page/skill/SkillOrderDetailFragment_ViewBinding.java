/*
 * Connects SkillOrderDetailFragment to its layout. The constructor looks up each view by resource
 * id, stores it in the fragment's field, and attaches click listeners to six views that all call
 * target.onViewClicked. unbind later clears those fields and listeners. The binding keeps the
 * fragment as target and the six clickable views in its own fields. unbind may run at most once,
 * after which the fragment's view fields are null.
 */
package com.almefen.dating.page.skill;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almefen.dating.widget.component.view.BreadCrumb;

/**
 * There is one instance per binding of the fragment, and it owns the references needed to undo the
 * click listeners it installs.
 */
public class SkillOrderDetailFragment_ViewBinding implements Unbinder {
  private SkillOrderDetailFragment target;

  /**
   * This field is kept only so unbind can remove this view's listener, and the same holds for the
   * other five View fields below.
   */
  private View appealView;

  private View btnView;

  private View nickView;

  private View contactView;

  private View iconView;

  private View copyView;

  /**
   * This must run on the main thread. Every lookup is required, so if the layout lacks any of
   * these ids, or holds a view of another type, Butter Knife's Utils throws with the quoted field
   * description in its message.
   */
  @UiThread
  public SkillOrderDetailFragment_ViewBinding(final SkillOrderDetailFragment target, View source) {
    this.target = target;

    // This variable is reused for each clickable view. Each one is fetched untyped first because
    // the same object needs both the typed field and the listener.
    View view;
    // bcOrderDetail must be a BreadCrumb and the status icons must be ImageViews, because
    // findRequiredViewAsType checks both presence and type before assigning.
    target.bcOrderDetail = Utils.findRequiredViewAsType(source, R.id.bc_order_detail, "field 'bcOrderDetail'", BreadCrumb.class);
    target.tvOrderDetailReason = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_reason, "field 'tvOrderDetailReason'", TextView.class);
    target.ivOrderDetailStatus0 = Utils.findRequiredViewAsType(source, R.id.iv_order_detail_status0, "field 'ivOrderDetailStatus0'", ImageView.class);
    target.ivOrderDetailStatus1 = Utils.findRequiredViewAsType(source, R.id.iv_order_detail_status1, "field 'ivOrderDetailStatus1'", ImageView.class);
    target.ivOrderDetailStatus23 = Utils.findRequiredViewAsType(source, R.id.iv_order_detail_status23, "field 'ivOrderDetailStatus23'", ImageView.class);
    target.ivOrderDetailStatus456 = Utils.findRequiredViewAsType(source, R.id.iv_order_detail_status456, "field 'ivOrderDetailStatus456'", ImageView.class);
    target.ivOrderDetailStatus7 = Utils.findRequiredViewAsType(source, R.id.iv_order_detail_status7, "field 'ivOrderDetailStatus7'", ImageView.class);
    target.tvOrderDetailStatus0 = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status0, "field 'tvOrderDetailStatus0'", TextView.class);
    target.tvOrderDetailStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status1, "field 'tvOrderDetailStatus1'", TextView.class);
    target.tvOrderDetailStatus23 = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status23, "field 'tvOrderDetailStatus23'", TextView.class);
    target.tvOrderDetailStatus456 = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status456, "field 'tvOrderDetailStatus456'", TextView.class);
    target.tvOrderDetailStatus7 = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status7, "field 'tvOrderDetailStatus7'", TextView.class);
    target.tvOrderDetailCountdownAndTip = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_countdown_and_tip, "field 'tvOrderDetailCountdownAndTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_detail_appeal, "field 'tvOrderDetailAppeal' and method 'onViewClicked'");
    target.tvOrderDetailAppeal = Utils.castView(view, R.id.tv_order_detail_appeal, "field 'tvOrderDetailAppeal'", TextView.class);
    appealView = view;
    // DebouncingOnClickListener drops clicks on any debounced view until the current click has
    // been dispatched, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to the same onViewClicked, so the fragment must tell them
        // apart by v's id.
        target.onViewClicked(v);
      }
    });
    // tvOrderDetailBtn and the nickname, contact and icon views repeat the appeal view's find,
    // cast, store and listen sequence. Adding a clickable view means adding all four steps plus
    // the matching unbind lines.
    view = Utils.findRequiredView(source, R.id.tv_order_detail_btn, "field 'tvOrderDetailBtn' and method 'onViewClicked'");
    target.tvOrderDetailBtn = Utils.castView(view, R.id.tv_order_detail_btn, "field 'tvOrderDetailBtn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_detail_nick, "field 'tvOrderDetailNick' and method 'onViewClicked'");
    target.tvOrderDetailNick = Utils.castView(view, R.id.tv_order_detail_nick, "field 'tvOrderDetailNick'", TextView.class);
    nickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_detail_contact, "field 'tvOrderDetailContact' and method 'onViewClicked'");
    target.tvOrderDetailContact = Utils.castView(view, R.id.tv_order_detail_contact, "field 'tvOrderDetailContact'", TextView.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_detail_icon, "field 'ivOrderDetailIcon' and method 'onViewClicked'");
    target.ivOrderDetailIcon = Utils.castView(view, R.id.iv_order_detail_icon, "field 'ivOrderDetailIcon'", ImageView.class);
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views get no listener, so they need no View field here.
    target.tvOrderDetailSkillName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_skill_name, "field 'tvOrderDetailSkillName'", TextView.class);
    target.tvOrderDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_price, "field 'tvOrderDetailPrice'", TextView.class);
    target.tvOrderDetailSku = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_sku, "field 'tvOrderDetailSku'", TextView.class);
    target.tvOrderDetailCount = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_count, "field 'tvOrderDetailCount'", TextView.class);
    target.tvOrderDetailCost = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_cost, "field 'tvOrderDetailCost'", TextView.class);
    target.tvOrderDetailRemarkTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_remark_title, "field 'tvOrderDetailRemarkTitle'", TextView.class);
    target.tvOrderDetailStartTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_start_time, "field 'tvOrderDetailStartTime'", TextView.class);
    target.tvOrderDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_number, "field 'tvOrderDetailNumber'", TextView.class);
    target.tvOrderDetailCreatedTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_created_time, "field 'tvOrderDetailCreatedTime'", TextView.class);
    target.tvOrderDetailRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_remark, "field 'tvOrderDetailRemark'", TextView.class);
    target.srlOrderDetail = Utils.findRequiredViewAsType(source, R.id.srl_order_detail, "field 'srlOrderDetail'", SmartRefreshLayout.class);
    target.clOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.cl_order_detail_status, "field 'clOrderDetailStatus'", ConstraintLayout.class);
    // The copy view has a listener but no fragment field, so copyView is the only reference to it
    // and the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_order_detail_copy, "method 'onViewClicked'");
    copyView = view;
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
    SkillOrderDetailFragment target = this.target;
    // target guards against a second call: it is null after the first unbind, so calling again
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old views be collected while the fragment lives on.
    // Any access after unbind then meets null rather than a stale view.
    target.bcOrderDetail = null;
    target.tvOrderDetailReason = null;
    target.ivOrderDetailStatus0 = null;
    target.ivOrderDetailStatus1 = null;
    target.ivOrderDetailStatus23 = null;
    target.ivOrderDetailStatus456 = null;
    target.ivOrderDetailStatus7 = null;
    target.tvOrderDetailStatus0 = null;
    target.tvOrderDetailStatus1 = null;
    target.tvOrderDetailStatus23 = null;
    target.tvOrderDetailStatus456 = null;
    target.tvOrderDetailStatus7 = null;
    target.tvOrderDetailCountdownAndTip = null;
    target.tvOrderDetailAppeal = null;
    target.tvOrderDetailBtn = null;
    target.tvOrderDetailNick = null;
    target.tvOrderDetailContact = null;
    target.ivOrderDetailIcon = null;
    target.tvOrderDetailSkillName = null;
    target.tvOrderDetailPrice = null;
    target.tvOrderDetailSku = null;
    target.tvOrderDetailCount = null;
    target.tvOrderDetailCost = null;
    target.tvOrderDetailRemarkTitle = null;
    target.tvOrderDetailStartTime = null;
    target.tvOrderDetailNumber = null;
    target.tvOrderDetailCreatedTime = null;
    target.tvOrderDetailRemark = null;
    target.srlOrderDetail = null;
    target.clOrderDetailStatus = null;

    // Each listener captures target, so removing them stops the old views from keeping the
    // fragment reachable. The six View fields are cleared as well.
    appealView.setOnClickListener(null);
    appealView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    nickView.setOnClickListener(null);
    nickView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    iconView.setOnClickListener(null);
    iconView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
