/*
 * Wires the header holder's views from an inflated layout and detaches them again. The constructor
 * looks up each required view by id and stores it into the holder's package-private fields. For
 * the six avatars it also keeps the view here and installs a debouncing click listener that
 * forwards to onViewClicked. unbind clears those holder fields, then removes and drops the
 * listeners; it may run only once per binding.
 */
package com.almefen.dating.page.vh.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AvatarView;

/**
 * Implements ButterKnife's Unbinder so the owner can release view references once the holder is
 * done with them.
 */
public class RankHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being populated. unbind sets it to null, and that null is how a second unbind call
   * is detected.
   */
  private RankHeaderViewHolder target;

  /**
   * Each avatar view is kept separately from the holder's typed field so unbind can still remove
   * the listener after the holder fields are nulled.
   */
  private View avRank1ClickView;

  private View avRank1CpClickView;

  private View avRank2ClickView;

  private View avRank2CpClickView;

  private View avRank3ClickView;

  private View avRank3CpClickView;

  /**
   * Must run on the UI thread. Every lookup is required, so a missing id or a view of the wrong
   * type fails here rather than at first use.
   */
  @UiThread
  public RankHeaderViewHolder_ViewBinding(RankHeaderViewHolder target, View source) {
    this.target = target;

    target.ivRank1Bg = Utils.findRequiredViewAsType(source, R.id.iv_rank_1_bg, "field 'ivRank1Bg'", ImageView.class);
    View view;
    // The lookup description names both the field and the method, so a failure message points at
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.av_rank_1, "field 'avRank1' and method 'onViewClicked'");
    target.avRank1 = Utils.castView(view, R.id.av_rank_1, "field 'avRank1'", AvatarView.class);
    avRank1ClickView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        // Passes the clicked view on; onViewClicked uses its id to choose the slot.
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.av_rank_1_cp, "field 'avRank1Cp' and method 'onViewClicked'");
    target.avRank1Cp = Utils.castView(view, R.id.av_rank_1_cp, "field 'avRank1Cp'", AvatarView.class);
    avRank1CpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    target.tvRank1Nick = Utils.findRequiredViewAsType(source, R.id.tv_rank_1_nick, "field 'tvRank1Nick'", TextView.class);
    target.tvRank1Value = Utils.findRequiredViewAsType(source, R.id.tv_rank_1_value, "field 'tvRank1Value'", TextView.class);
    target.ivRank2Bg = Utils.findRequiredViewAsType(source, R.id.iv_rank_2_bg, "field 'ivRank2Bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.av_rank_2, "field 'avRank2' and method 'onViewClicked'");
    target.avRank2 = Utils.castView(view, R.id.av_rank_2, "field 'avRank2'", AvatarView.class);
    avRank2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.av_rank_2_cp, "field 'avRank2Cp' and method 'onViewClicked'");
    target.avRank2Cp = Utils.castView(view, R.id.av_rank_2_cp, "field 'avRank2Cp'", AvatarView.class);
    avRank2CpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    target.tvRank2Nick = Utils.findRequiredViewAsType(source, R.id.tv_rank_2_nick, "field 'tvRank2Nick'", TextView.class);
    target.tvRank2Value = Utils.findRequiredViewAsType(source, R.id.tv_rank_2_value, "field 'tvRank2Value'", TextView.class);
    target.ivRank3Bg = Utils.findRequiredViewAsType(source, R.id.iv_rank_3_bg, "field 'ivRank3Bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.av_rank_3, "field 'avRank3' and method 'onViewClicked'");
    target.avRank3 = Utils.castView(view, R.id.av_rank_3, "field 'avRank3'", AvatarView.class);
    avRank3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.av_rank_3_cp, "field 'avRank3Cp' and method 'onViewClicked'");
    target.avRank3Cp = Utils.castView(view, R.id.av_rank_3_cp, "field 'avRank3Cp'", AvatarView.class);
    avRank3CpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    target.tvRank3Nick = Utils.findRequiredViewAsType(source, R.id.tv_rank_3_nick, "field 'tvRank3Nick'", TextView.class);
    target.tvRank3Value = Utils.findRequiredViewAsType(source, R.id.tv_rank_3_value, "field 'tvRank3Value'", TextView.class);
    // The ring views have no click handler and are only looked up and cast.
    target.ivRank1AvatarBg = Utils.findRequiredViewAsType(source, R.id.iv_rank_1_avatar_bg, "field 'ivRank1AvatarBg'", ImageView.class);
    target.ivRank1CpAvatarBg = Utils.findRequiredViewAsType(source, R.id.iv_rank_1_cp_avatar_bg, "field 'ivRank1CpAvatarBg'", ImageView.class);
    target.ivRank2AvatarBg = Utils.findRequiredViewAsType(source, R.id.iv_rank_2_avatar_bg, "field 'ivRank2AvatarBg'", ImageView.class);
    target.ivRank2CpAvatarBg = Utils.findRequiredViewAsType(source, R.id.iv_rank_2_cp_avatar_bg, "field 'ivRank2CpAvatarBg'", ImageView.class);
    target.ivRank3AvatarBg = Utils.findRequiredViewAsType(source, R.id.iv_rank_3_avatar_bg, "field 'ivRank3AvatarBg'", ImageView.class);
    target.ivRank3CpAvatarBg = Utils.findRequiredViewAsType(source, R.id.iv_rank_3_cp_avatar_bg, "field 'ivRank3CpAvatarBg'", ImageView.class);
  }

  /**
   * CallSuper obliges any overriding subclass to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    RankHeaderViewHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first; the rest of the method works through the local copy.
    this.target = null;

    target.ivRank1Bg = null;
    target.avRank1 = null;
    target.avRank1Cp = null;
    target.tvRank1Nick = null;
    target.tvRank1Value = null;
    target.ivRank2Bg = null;
    target.avRank2 = null;
    target.avRank2Cp = null;
    target.tvRank2Nick = null;
    target.tvRank2Value = null;
    target.ivRank3Bg = null;
    target.avRank3 = null;
    target.avRank3Cp = null;
    target.tvRank3Nick = null;
    target.tvRank3Value = null;
    target.ivRank1AvatarBg = null;
    target.ivRank1CpAvatarBg = null;
    target.ivRank2AvatarBg = null;
    target.ivRank2CpAvatarBg = null;
    target.ivRank3AvatarBg = null;
    target.ivRank3CpAvatarBg = null;

    // Listeners are removed through the views stored here because the holder's fields were just
    // nulled. Removing them stops the views from holding the holder through the anonymous
    // listeners, which capture target.
    avRank1ClickView.setOnClickListener(null);
    avRank1ClickView = null;
    avRank1CpClickView.setOnClickListener(null);
    avRank1CpClickView = null;
    avRank2ClickView.setOnClickListener(null);
    avRank2ClickView = null;
    avRank2CpClickView.setOnClickListener(null);
    avRank2CpClickView = null;
    avRank3ClickView.setOnClickListener(null);
    avRank3ClickView = null;
    avRank3CpClickView.setOnClickListener(null);
    avRank3CpClickView = null;
  }
}
