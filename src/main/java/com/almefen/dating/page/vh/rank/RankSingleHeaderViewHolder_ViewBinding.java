/*
 * Binds the views of the top-three ranking header into a RankSingleHeaderViewHolder's fields and
 * sends clicks on its three avatars to the holder's onViewClicked. The constructor finds every
 * required view by id and type and fails right away if one is missing. unbind may run once: it
 * clears every field on the holder and removes the three click listeners.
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

public class RankSingleHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. unbind nulls it, and that null marks the binding as already released.
   */
  private RankSingleHeaderViewHolder viewHolder;

  /**
   * Clickable avatar views are kept here, apart from the holder's fields, so unbind can still
   * reach them to remove their listeners.
   */
  private View rank1ClickView;

  private View rank2ClickView;

  private View rank3ClickView;

  @UiThread
  public RankSingleHeaderViewHolder_ViewBinding(final RankSingleHeaderViewHolder viewHolder,
      View view) {
    this.viewHolder = viewHolder;
    // The description string names the field and method and is used in the error if the view is
    // absent.
    View rank1View = Utils.findRequiredView(view, R.id.av_rank_1, "field 'avRank1' and method 'onViewClicked'");
    viewHolder.avRank1 = Utils.castView(rank1View, R.id.av_rank_1, "field 'avRank1'", AvatarView.class);
    rank1ClickView = rank1View;
    // The three avatars share one handler, and the holder chooses the slot from the clicked view's
    // id.
    rank1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        viewHolder.onViewClicked(view);
      }
    });
    // Nickname and value views are only cast and assigned; they get no listener.
    viewHolder.tvRank1Nick = Utils.findRequiredViewAsType(view, R.id.tv_rank_1_nick, "field 'tvRank1Nick'", TextView.class);
    viewHolder.tvRank1Value = Utils.findRequiredViewAsType(view, R.id.tv_rank_1_value, "field 'tvRank1Value'", TextView.class);
    View rank2View = Utils.findRequiredView(view, R.id.av_rank_2, "field 'avRank2' and method 'onViewClicked'");
    viewHolder.avRank2 = Utils.castView(rank2View, R.id.av_rank_2, "field 'avRank2'", AvatarView.class);
    rank2ClickView = rank2View;
    // Debounced like the first avatar, so a fast double tap is delivered once.
    rank2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        viewHolder.onViewClicked(view);
      }
    });
    viewHolder.tvRank2Nick = Utils.findRequiredViewAsType(view, R.id.tv_rank_2_nick, "field 'tvRank2Nick'", TextView.class);
    viewHolder.tvRank2Value = Utils.findRequiredViewAsType(view, R.id.tv_rank_2_value, "field 'tvRank2Value'", TextView.class);
    View rank3View = Utils.findRequiredView(view, R.id.av_rank_3, "field 'avRank3' and method 'onViewClicked'");
    viewHolder.avRank3 = Utils.castView(rank3View, R.id.av_rank_3, "field 'avRank3'", AvatarView.class);
    rank3ClickView = rank3View;
    rank3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        viewHolder.onViewClicked(view);
      }
    });
    viewHolder.tvRank3Nick = Utils.findRequiredViewAsType(view, R.id.tv_rank_3_nick, "field 'tvRank3Nick'", TextView.class);
    viewHolder.tvRank3Value = Utils.findRequiredViewAsType(view, R.id.tv_rank_3_value, "field 'tvRank3Value'", TextView.class);
    // The live marker, level, age and foreground views are bound by type only, because only the
    // holder's bind code uses them.
    viewHolder.ivRank1Living = Utils.findRequiredViewAsType(view, R.id.iv_rank_1_living, "field 'ivRank1Living'", ImageView.class);
    viewHolder.ivRank2Living = Utils.findRequiredViewAsType(view, R.id.iv_rank_2_living, "field 'ivRank2Living'", ImageView.class);
    viewHolder.ivRank3Living = Utils.findRequiredViewAsType(view, R.id.iv_rank_3_living, "field 'ivRank3Living'", ImageView.class);
    viewHolder.ivRank1Level = Utils.findRequiredViewAsType(view, R.id.iv_rank_1_level, "field 'ivRank1Level'", ImageView.class);
    viewHolder.tvRank1Age = Utils.findRequiredViewAsType(view, R.id.tv_rank_1_age, "field 'tvRank1Age'", TextView.class);
    viewHolder.ivRank2Level = Utils.findRequiredViewAsType(view, R.id.iv_rank_2_level, "field 'ivRank2Level'", ImageView.class);
    viewHolder.tvRank2Age = Utils.findRequiredViewAsType(view, R.id.tv_rank_2_age, "field 'tvRank2Age'", TextView.class);
    viewHolder.ivRank3Level = Utils.findRequiredViewAsType(view, R.id.iv_rank_3_level, "field 'ivRank3Level'", ImageView.class);
    viewHolder.tvRank3Age = Utils.findRequiredViewAsType(view, R.id.tv_rank_3_age, "field 'tvRank3Age'", TextView.class);
    viewHolder.ivRank1Fg = Utils.findRequiredViewAsType(view, R.id.iv_rank_1_fg, "field 'ivRank1Fg'", ImageView.class);
    viewHolder.ivRank2Fg = Utils.findRequiredViewAsType(view, R.id.iv_rank_2_fg, "field 'ivRank2Fg'", ImageView.class);
    viewHolder.ivRank3Fg = Utils.findRequiredViewAsType(view, R.id.iv_rank_3_fg, "field 'ivRank3Fg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankSingleHeaderViewHolder viewHolder = this.viewHolder;
    // A second unbind throws here, which stops a double release from reaching fields that are
    // already null.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    // Every field the constructor assigned is nulled, so the holder does not keep its views after
    // release.
    viewHolder.avRank1 = null;
    viewHolder.tvRank1Nick = null;
    viewHolder.tvRank1Value = null;
    viewHolder.avRank2 = null;
    viewHolder.tvRank2Nick = null;
    viewHolder.tvRank2Value = null;
    viewHolder.avRank3 = null;
    viewHolder.tvRank3Nick = null;
    viewHolder.tvRank3Value = null;
    viewHolder.ivRank1Living = null;
    viewHolder.ivRank2Living = null;
    viewHolder.ivRank3Living = null;
    viewHolder.ivRank1Level = null;
    viewHolder.tvRank1Age = null;
    viewHolder.ivRank2Level = null;
    viewHolder.tvRank2Age = null;
    viewHolder.ivRank3Level = null;
    viewHolder.tvRank3Age = null;
    viewHolder.ivRank1Fg = null;
    viewHolder.ivRank2Fg = null;
    viewHolder.ivRank3Fg = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, which
    // capture the holder.
    rank1ClickView.setOnClickListener(null);
    rank1ClickView = null;
    rank2ClickView.setOnClickListener(null);
    rank2ClickView = null;
    rank3ClickView.setOnClickListener(null);
    rank3ClickView = null;
  }
}
