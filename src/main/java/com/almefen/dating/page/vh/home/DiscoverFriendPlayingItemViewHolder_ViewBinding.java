/*
 * Connects DiscoverFriendPlayingItemViewHolder to its layout. For each of the icon, tag and name
 * views, the constructor finds the required view by id, casts it into the holder's field, and
 * sends its clicks through a debouncing listener to onViewClicked. unbind clears the three fields
 * and listeners once, and a second call throws.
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

public class DiscoverFriendPlayingItemViewHolder_ViewBinding implements Unbinder {
  private DiscoverFriendPlayingItemViewHolder target;

  /**
   * These hold the clickable views so unbind can detach their listeners; the holder's own fields
   * are nulled first.
   */
  private View iconView;

  private View tagView;

  private View nameView;

  @UiThread
  public DiscoverFriendPlayingItemViewHolder_ViewBinding(
      final DiscoverFriendPlayingItemViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws straight away if the layout lacks the id or the view is not the expected
    // type.
    view = Utils.findRequiredView(source, R.id.iv_discover_friend_playing_item_icon, "field 'ivDiscoverFriendPlayingItemIcon' and method 'onViewClicked'");
    target.ivDiscoverFriendPlayingItemIcon = Utils.castView(view, R.id.iv_discover_friend_playing_item_icon, "field 'ivDiscoverFriendPlayingItemIcon'", ImageView.class);
    iconView = view;
    // Each of the three views gets its own debouncing listener, and all three call the same
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discover_friend_playing_item_tag, "field 'ivDiscoverFriendPlayingItemTag' and method 'onViewClicked'");
    target.ivDiscoverFriendPlayingItemTag = Utils.castView(view, R.id.iv_discover_friend_playing_item_tag, "field 'ivDiscoverFriendPlayingItemTag'", ImageView.class);
    tagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discover_friend_playing_item_name, "field 'tvDiscoverFriendPlayingItemName' and method 'onViewClicked'");
    target.tvDiscoverFriendPlayingItemName = Utils.castView(view, R.id.tv_discover_friend_playing_item_name, "field 'tvDiscoverFriendPlayingItemName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFriendPlayingItemViewHolder target = this.target;
    // Clearing target before the fields are cleared makes a repeated unbind fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDiscoverFriendPlayingItemIcon = null;
    target.ivDiscoverFriendPlayingItemTag = null;
    target.tvDiscoverFriendPlayingItemName = null;

    iconView.setOnClickListener(null);
    iconView = null;
    tagView.setOnClickListener(null);
    tagView = null;
    nameView.setOnClickListener(null);
    nameView = null;
  }
}
