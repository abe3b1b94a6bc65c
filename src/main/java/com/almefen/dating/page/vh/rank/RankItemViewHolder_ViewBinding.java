/*
 * Binds the views of a ranking row into a RankItemViewHolder's fields and sends clicks on both
 * avatar views to the holder's onViewClicked. The constructor looks up each view by id and fails
 * if one is missing or has the wrong type. unbind undoes this work exactly once: it nulls the
 * holder's fields and detaches the two click listeners.
 */
package com.almefen.dating.page.vh.rank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AvatarView;

public class RankItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private RankItemViewHolder viewHolder;

  /**
   * Kept only so unbind can remove the listener set on the main avatar, after the holder's own
   * field is already null.
   */
  private View avatarClickView;

  private View cpAvatarClickView;

  @UiThread
  public RankItemViewHolder_ViewBinding(final RankItemViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;
    viewHolder.tvRankNumber = Utils.findRequiredViewAsType(view, R.id.tv_rank_number, "field 'tvRankNumber'", TextView.class);
    View rankAvatarView = Utils.findRequiredView(view, R.id.iv_rank_avatar, "field 'ivRankAvatar' and method 'onViewClicked'");
    viewHolder.ivRankAvatar = Utils.castView(rankAvatarView, R.id.iv_rank_avatar, "field 'ivRankAvatar'", AvatarView.class);
    avatarClickView = rankAvatarView;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap reaches onViewClicked once.
    rankAvatarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        viewHolder.onViewClicked(view);
      }
    });
    // The second avatar shares the same handler, and the holder tells the two apart by view id.
    View cpAvatarView = Utils.findRequiredView(view, R.id.iv_rank_cp_avatar, "field 'ivRankCpAvatar' and method 'onViewClicked'");
    viewHolder.ivRankCpAvatar = Utils.castView(cpAvatarView, R.id.iv_rank_cp_avatar, "field 'ivRankCpAvatar'", AvatarView.class);
    cpAvatarClickView = cpAvatarView;
    cpAvatarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        viewHolder.onViewClicked(view);
      }
    });
    viewHolder.tvRankNick = Utils.findRequiredViewAsType(view, R.id.tv_rank_nick, "field 'tvRankNick'", TextView.class);
    viewHolder.tvRankValue1 = Utils.findRequiredViewAsType(view, R.id.tv_rank_value_1, "field 'tvRankValue1'", TextView.class);
    viewHolder.clRankItemRoot = Utils.findRequiredViewAsType(view, R.id.cl_rank_item_root, "field 'clRankItemRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankItemViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      // unbind may run only once per binding. A second call throws here instead of touching fields
      // that are already cleared.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.tvRankNumber = null;
    viewHolder.ivRankAvatar = null;
    viewHolder.ivRankCpAvatar = null;
    viewHolder.tvRankNick = null;
    viewHolder.tvRankValue1 = null;
    viewHolder.clRankItemRoot = null;

    // Removing the listeners breaks the link from the views back to the holder, which each
    // anonymous listener captures.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    cpAvatarClickView.setOnClickListener(null);
    cpAvatarClickView = null;
  }
}
