/*
 * Connects DiscoverFriendPlayingViewHolder to its layout by looking up the title text and the
 * inner RecyclerView by id, with no click handling. unbind nulls both fields, and a second call
 * throws.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class DiscoverFriendPlayingViewHolder_ViewBinding implements Unbinder {
  private DiscoverFriendPlayingViewHolder target;

  @UiThread
  public DiscoverFriendPlayingViewHolder_ViewBinding(DiscoverFriendPlayingViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, when the holder is created.
    target.tvFriendPlayingTitle = Utils.findRequiredViewAsType(source, R.id.tv_friend_playing_title, "field 'tvFriendPlayingTitle'", TextView.class);
    target.rvFriendPlayingList = Utils.findRequiredViewAsType(source, R.id.rv_friend_playing_list, "field 'rvFriendPlayingList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFriendPlayingViewHolder target = this.target;
    // Guards against a double unbind; target is cleared before the fields so a later call fails
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFriendPlayingTitle = null;
    target.rvFriendPlayingList = null;
  }
}
