/*
 * Wires MineUserViewHolder to its layout. It looks up each bound view by id, stores it in the
 * holder's matching field, and gives each clickable view a debouncing listener that calls
 * onViewClicked. Twelve views are both holder fields and click targets. The number icon is a field
 * with no listener, and the edit button, root layout and more button are click targets with no
 * field. unbind reverses all of this once, nulling the holder's thirteen fields and removing all
 * fifteen listeners it installed.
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
import com.almefen.dating.widget.component.view.AvatarView;

public class MineUserViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private MineUserViewHolder target;

  /**
   * Each view field in this class keeps a clicked view so that unbind can remove its listener.
   */
  private View viewAvMine;

  private View viewTvMineNickAndIcons;

  private View viewTvMineAge;

  private View viewTvMineId;

  private View viewTvMineStatus;

  private View viewTvMineFollowCount;

  private View viewTvMineFollowTitle;

  private View viewTvMineFansCount;

  private View viewTvMineFansTitle;

  /**
   * The edit, root and more views have no holder field, so these references are the only way
   * unbind reaches them.
   */
  private View viewIvMineEdit;

  private View viewClMineUserRoot;

  private View viewIvMineMore;

  private View viewTvMineVisitorCount;

  private View viewTvMineNewVisitor;

  private View viewTvMineVisitorTitle;

  /**
   * Marked to run on the main thread. Construction stops with an exception at the first id the
   * layout lacks, which leaves the later fields unset.
   */
  @UiThread
  public MineUserViewHolder_ViewBinding(final MineUserViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, naming the field and method in the message.
    // castView then throws if the view is not an AvatarView.
    view = Utils.findRequiredView(source, R.id.av_mine, "field 'avMine' and method 'onViewClicked'");
    target.avMine = Utils.castView(view, R.id.av_mine, "field 'avMine'", AvatarView.class);
    viewAvMine = view;
    // Every listener forwards to the same onViewClicked, which branches on the view id. The
    // debouncing listener drops a second tap that arrives before clicks are re-enabled on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view receives the rich text built in setViewData, and taps on it open the profile.
    view = Utils.findRequiredView(source, R.id.tv_mine_nick_and_icons, "field 'tvMineNickAndIcons' and method 'onViewClicked'");
    target.tvMineNickAndIcons = Utils.castView(view, R.id.tv_mine_nick_and_icons, "field 'tvMineNickAndIcons'", TextView.class);
    viewTvMineNickAndIcons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_age, "field 'tvMineAge' and method 'onViewClicked'");
    target.tvMineAge = Utils.castView(view, R.id.tv_mine_age, "field 'tvMineAge'", TextView.class);
    viewTvMineAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_id, "field 'tvMineId' and method 'onViewClicked'");
    target.tvMineId = Utils.castView(view, R.id.tv_mine_id, "field 'tvMineId'", TextView.class);
    viewTvMineId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_status, "field 'tvMineStatus' and method 'onViewClicked'");
    target.tvMineStatus = Utils.castView(view, R.id.tv_mine_status, "field 'tvMineStatus'", TextView.class);
    viewTvMineStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_follow_count, "field 'tvMineFollowCount' and method 'onViewClicked'");
    target.tvMineFollowCount = Utils.castView(view, R.id.tv_mine_follow_count, "field 'tvMineFollowCount'", TextView.class);
    viewTvMineFollowCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_follow_title, "field 'tvMineFollowTitle' and method 'onViewClicked'");
    target.tvMineFollowTitle = Utils.castView(view, R.id.tv_mine_follow_title, "field 'tvMineFollowTitle'", TextView.class);
    viewTvMineFollowTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_fans_count, "field 'tvMineFansCount' and method 'onViewClicked'");
    target.tvMineFansCount = Utils.castView(view, R.id.tv_mine_fans_count, "field 'tvMineFansCount'", TextView.class);
    viewTvMineFansCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_fans_title, "field 'tvMineFansTitle' and method 'onViewClicked'");
    target.tvMineFansTitle = Utils.castView(view, R.id.tv_mine_fans_title, "field 'tvMineFansTitle'", TextView.class);
    viewTvMineFansTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_visitor_count, "field 'tvMineVisitorCount' and method 'onViewClicked'");
    target.tvMineVisitorCount = Utils.castView(view, R.id.tv_mine_visitor_count, "field 'tvMineVisitorCount'", TextView.class);
    viewTvMineVisitorCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_visitor_title, "field 'tvMineVisitorTitle' and method 'onViewClicked'");
    target.tvMineVisitorTitle = Utils.castView(view, R.id.tv_mine_visitor_title, "field 'tvMineVisitorTitle'", TextView.class);
    viewTvMineVisitorTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The new-visitor badge is both a field and a click target, so the holder can show or hide it
    // and taps on it open the visitor screen.
    view = Utils.findRequiredView(source, R.id.tv_mine_new_visitor, "field 'tvMineNewVisitor' and method 'onViewClicked'");
    target.tvMineNewVisitor = Utils.castView(view, R.id.tv_mine_new_visitor, "field 'tvMineNewVisitor'", TextView.class);
    viewTvMineNewVisitor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only, so taps on the number icon get no listener here.
    target.ivMineNumberIcon = Utils.findRequiredViewAsType(source, R.id.iv_mine_number_icon, "field 'ivMineNumberIcon'", ImageView.class);
    // A listener-only binding: the holder never stores the edit view, so the message mentions only
    // the method.
    view = Utils.findRequiredView(source, R.id.iv_mine_edit, "method 'onViewClicked'");
    viewIvMineEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Taps on the root that no clickable child handles fall into the profile branch of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.cl_mine_user_root, "method 'onViewClicked'");
    viewClMineUserRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_more, "method 'onViewClicked'");
    viewIvMineMore = view;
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
    MineUserViewHolder target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, showNewVisitorCount sees a null badge field and skips its update.
    target.avMine = null;
    target.tvMineNickAndIcons = null;
    target.tvMineAge = null;
    target.tvMineId = null;
    target.tvMineStatus = null;
    target.tvMineFollowCount = null;
    target.tvMineFollowTitle = null;
    target.tvMineFansCount = null;
    target.tvMineFansTitle = null;
    target.tvMineVisitorCount = null;
    target.tvMineVisitorTitle = null;
    target.tvMineNewVisitor = null;
    target.ivMineNumberIcon = null;

    // Clearing the listeners releases the anonymous listeners, each of which holds the holder as
    // target.
    viewAvMine.setOnClickListener(null);
    viewAvMine = null;
    viewTvMineNickAndIcons.setOnClickListener(null);
    viewTvMineNickAndIcons = null;
    viewTvMineAge.setOnClickListener(null);
    viewTvMineAge = null;
    viewTvMineId.setOnClickListener(null);
    viewTvMineId = null;
    viewTvMineStatus.setOnClickListener(null);
    viewTvMineStatus = null;
    viewTvMineFollowCount.setOnClickListener(null);
    viewTvMineFollowCount = null;
    viewTvMineFollowTitle.setOnClickListener(null);
    viewTvMineFollowTitle = null;
    viewTvMineFansCount.setOnClickListener(null);
    viewTvMineFansCount = null;
    viewTvMineFansTitle.setOnClickListener(null);
    viewTvMineFansTitle = null;
    viewTvMineVisitorCount.setOnClickListener(null);
    viewTvMineVisitorCount = null;
    viewTvMineVisitorTitle.setOnClickListener(null);
    viewTvMineVisitorTitle = null;
    viewTvMineNewVisitor.setOnClickListener(null);
    viewTvMineNewVisitor = null;
    // The three listener-only views are cleared too, even though the holder has no field for them.
    viewIvMineEdit.setOnClickListener(null);
    viewIvMineEdit = null;
    viewClMineUserRoot.setOnClickListener(null);
    viewClMineUserRoot = null;
    viewIvMineMore.setOnClickListener(null);
    viewIvMineMore = null;
  }
}
