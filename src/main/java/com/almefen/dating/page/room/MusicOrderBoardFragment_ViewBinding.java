/*
 * Connects the song-request panel's tab strip and pager fields to the inflated layout, and routes
 * taps on the upload label to the fragment's onClick(). The upload view is kept in a field so that
 * unbind() can remove its listener as well as null the two view fields.
 */
package com.almefen.dating.page.room;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MusicOrderBoardFragment_ViewBinding implements Unbinder {
  private MusicOrderBoardFragment target;

  private View uploadView;

  @UiThread
  public MusicOrderBoardFragment_ViewBinding(final MusicOrderBoardFragment target, View source) {
    this.target = target;

    target.miMusicOrder = Utils.findRequiredViewAsType(source, R.id.mi_music_order, "field 'miMusicOrder'", MagicIndicator.class);
    target.vpMusicOrder = Utils.findRequiredViewAsType(source, R.id.vp_music_order, "field 'vpMusicOrder'", ViewPager.class);
    // The lookup throws if the layout has no upload label, so a missing view fails at bind time
    // rather than on click.
    uploadView = Utils.findRequiredView(source, R.id.tv_music_upload, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps before they reach onClick().
    uploadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicOrderBoardFragment target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miMusicOrder = null;
    target.vpMusicOrder = null;

    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
