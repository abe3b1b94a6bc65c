/*
 * Connects a RankSingleItemViewHolder to the views under a given root. The constructor fills eight
 * holder fields from required lookups and sends avatar taps to the holder's onViewClicked. unbind
 * later reverses this. A missing id or a view of the wrong type fails in the constructor, and
 * unbind may run only once.
 */
package com.almefen.dating.page.vh.rank;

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
import com.almefen.dating.widget.component.view.AvatarView;

public class RankSingleItemViewHolder_ViewBinding implements Unbinder {
  private RankSingleItemViewHolder target;

  /**
   * Kept only so unbind can detach the listener from the same view it was attached to.
   */
  private View rankAvatarView;

  @UiThread
  public RankSingleItemViewHolder_ViewBinding(final RankSingleItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvRankNumber = Utils.findRequiredViewAsType(source, R.id.tv_rank_number, "field 'tvRankNumber'", TextView.class);
    // The avatar is fetched untyped first because one view serves as both the ivRankAvatar field
    // and the click source.
    view = Utils.findRequiredView(source, R.id.iv_rank_avatar, "field 'ivRankAvatar' and method 'onViewClicked'");
    target.ivRankAvatar = Utils.castView(view, R.id.iv_rank_avatar, "field 'ivRankAvatar'", AvatarView.class);
    rankAvatarView = view;
    // The debouncing listener drops a repeat tap that arrives before its re-enable runs on the
    // main thread. The tapped view is passed on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRankNick = Utils.findRequiredViewAsType(source, R.id.tv_rank_nick, "field 'tvRankNick'", TextView.class);
    target.tvRankValue2 = Utils.findRequiredViewAsType(source, R.id.tv_rank_value_2, "field 'tvRankValue2'", TextView.class);
    target.ivRankLiving = Utils.findRequiredViewAsType(source, R.id.iv_rank_living, "field 'ivRankLiving'", ImageView.class);
    target.ivRankLevel = Utils.findRequiredViewAsType(source, R.id.iv_rank_level, "field 'ivRankLevel'", ImageView.class);
    target.tvRankAge = Utils.findRequiredViewAsType(source, R.id.tv_rank_age, "field 'tvRankAge'", TextView.class);
    target.clRankItemRoot = Utils.findRequiredViewAsType(source, R.id.cl_rank_item_root, "field 'clRankItemRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankSingleItemViewHolder target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRankNumber = null;
    target.ivRankAvatar = null;
    target.tvRankNick = null;
    target.tvRankValue2 = null;
    target.ivRankLiving = null;
    target.ivRankLevel = null;
    target.tvRankAge = null;
    target.clRankItemRoot = null;

    // The anonymous listener captures the holder, so removing it stops the view from keeping the
    // holder reachable.
    rankAvatarView.setOnClickListener(null);
    rankAvatarView = null;
  }
}
