/*
 * Connects MusicVideoView to its inflated layout. The constructor looks up each required child by
 * id, casts it into the target's fields and gives seven clickable ids a debouncing listener that
 * forwards to onViewClicked. It keeps each clickable view so that unbind can later remove its
 * listener. unbind nulls the fields and listeners and may run only once.
 */
package com.almefen.dating.widget.component.view;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class MusicVideoView_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the bindings as already released.
   */
  private MusicVideoView target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. Some of them, like this
   * background, have no matching field in the target.
   */
  private View bgClickView;

  private View textureMvClickView;

  private View chooseSongClickView;

  private View tvMvPauseClickView;

  private View loadingTipClickView;

  private View ivMvLoadingClickView;

  private View bgLoadingClickView;

  @UiThread
  public MusicVideoView_ViewBinding(MusicVideoView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description text names
    // the field and method in that error. castView throws when the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.texture_mv, "field 'textureMv' and method 'onViewClicked'");
    target.textureMv = Utils.castView(view, R.id.texture_mv, "field 'textureMv'", TextureView.class);
    textureMvClickView = view;
    // The debouncing listener drops quick repeat clicks. It passes the clicked view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_mv_origin, "field 'tvMvOrigin'", TextView.class);
    target.mcvMv = Utils.findRequiredViewAsType(source, R.id.mcv_mv, "field 'mcvMv'", MvControlView.class);
    // Bound as a plain View, with no cast.
    target.bgMvNextMessage = Utils.findRequiredView(source, R.id.bg_mv_next_message, "field 'bgMvNextMessage'");
    target.ivMvNextAvatar = Utils.findRequiredViewAsType(source, R.id.iv_mv_next_avatar, "field 'ivMvNextAvatar'", ImageView.class);
    target.tvMvNextMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_mv_next_message_title, "field 'tvMvNextMessageTitle'", TextView.class);
    target.tvMvNextMessageSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_mv_next_message_subtitle, "field 'tvMvNextMessageSubtitle'", TextView.class);
    target.groupNoOneSinging = Utils.findRequiredViewAsType(source, R.id.group_no_one_singing, "field 'groupNoOneSinging'", Group.class);
    target.groupMvNext = Utils.findRequiredViewAsType(source, R.id.group_mv_next, "field 'groupMvNext'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_mv_pause, "field 'tvMvPause' and method 'onViewClicked'");
    target.tvMvPause = Utils.castView(view, R.id.tv_mv_pause, "field 'tvMvPause'", TextView.class);
    tvMvPauseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupMvLoading = Utils.findRequiredViewAsType(source, R.id.group_mv_loading, "field 'groupMvLoading'", Group.class);
    view = Utils.findRequiredView(source, R.id.iv_mv_loading, "field 'ivMvLoading' and method 'onViewClicked'");
    target.ivMvLoading = Utils.castView(view, R.id.iv_mv_loading, "field 'ivMvLoading'", ImageView.class);
    ivMvLoadingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A method-only binding: the view gets a listener but no target field.
    view = Utils.findRequiredView(source, R.id.tv_mv_choose_song, "method 'onViewClicked'");
    chooseSongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mv_bg, "method 'onViewClicked'");
    bgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mv_bg_loading, "method 'onViewClicked'");
    bgLoadingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mv_loading_tip, "method 'onViewClicked'");
    loadingTipClickView = view;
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
    MusicVideoView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to its children. Removing the listeners
    // next stops those views from calling back into the target.
    target.textureMv = null;
    target.tvMvOrigin = null;
    target.mcvMv = null;
    target.bgMvNextMessage = null;
    target.ivMvNextAvatar = null;
    target.tvMvNextMessageTitle = null;
    target.tvMvNextMessageSubtitle = null;
    target.groupNoOneSinging = null;
    target.groupMvNext = null;
    target.tvMvPause = null;
    target.groupMvLoading = null;
    target.ivMvLoading = null;

    textureMvClickView.setOnClickListener(null);
    textureMvClickView = null;
    tvMvPauseClickView.setOnClickListener(null);
    tvMvPauseClickView = null;
    ivMvLoadingClickView.setOnClickListener(null);
    ivMvLoadingClickView = null;
    chooseSongClickView.setOnClickListener(null);
    chooseSongClickView = null;
    bgClickView.setOnClickListener(null);
    bgClickView = null;
    bgLoadingClickView.setOnClickListener(null);
    bgLoadingClickView = null;
    loadingTipClickView.setOnClickListener(null);
    loadingTipClickView = null;
  }
}
