/*
 * Binds DiscoverRoomViewHolder's four fields to the views of its layout and sends a tap on any of
 * them to onViewClicked on the holder. The constructor finds, casts and stores each view, attaches
 * a debouncing listener and keeps the view here. unbind nulls the holder's fields, removes those
 * listeners and drops the views, and may be called only once.
 */
package com.almefen.dating.page.vh.home;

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

public class DiscoverRoomViewHolder_ViewBinding implements Unbinder {
  private DiscoverRoomViewHolder target;

  private View bgView;

  private View titleView;

  private View descView;

  private View rootView;

  /**
   * Must run on the UI thread. Each of the four ids must exist in source with the expected type,
   * or ButterKnife throws and the holder stays partly bound.
   */
  @UiThread
  public DiscoverRoomViewHolder_ViewBinding(final DiscoverRoomViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_discover_room_bg, "field 'ivDiscoverRoomBg' and method 'onViewClicked'");
    target.ivDiscoverRoomBg = Utils.castView(view, R.id.iv_discover_room_bg, "field 'ivDiscoverRoomBg'", ImageView.class);
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discover_room_title, "field 'tvDiscoverRoomTitle' and method 'onViewClicked'");
    target.tvDiscoverRoomTitle = Utils.castView(view, R.id.tv_discover_room_title, "field 'tvDiscoverRoomTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discover_room_desc, "field 'tvDiscoverRoomDesc' and method 'onViewClicked'");
    target.tvDiscoverRoomDesc = Utils.castView(view, R.id.tv_discover_room_desc, "field 'tvDiscoverRoomDesc'", TextView.class);
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The root ConstraintLayout is bound last but gets the same listener as its children, so a tap
    // on the card's background also reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.cl_discover_room_root, "field 'clDiscoverRoomRoot' and method 'onViewClicked'");
    target.clDiscoverRoomRoot = Utils.castView(view, R.id.cl_discover_room_root, "field 'clDiscoverRoomRoot'", ConstraintLayout.class);
    rootView = view;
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
    DiscoverRoomViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDiscoverRoomBg = null;
    target.tvDiscoverRoomTitle = null;
    target.tvDiscoverRoomDesc = null;
    target.clDiscoverRoomRoot = null;

    // Removing the listeners breaks the views' references to the holder through the captured
    // target.
    bgView.setOnClickListener(null);
    bgView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    descView.setOnClickListener(null);
    descView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
