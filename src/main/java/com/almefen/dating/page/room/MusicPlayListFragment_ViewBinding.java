/*
 * Connects the song-list panel's search box, clear icon, tab strip, pager and search container to
 * its fields, and sends taps on the clear icon to onClick(). Each lookup throws if the view is
 * missing or has the wrong type. unbind() nulls those fields and removes the click listener
 * through the kept clearView. It may be called only once.
 */
package com.almefen.dating.page.room;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MusicPlayListFragment_ViewBinding implements Unbinder {
  private MusicPlayListFragment target;

  private View clearView;

  @UiThread
  public MusicPlayListFragment_ViewBinding(final MusicPlayListFragment target, View source) {
    this.target = target;

    target.etPlayList = Utils.findRequiredViewAsType(source, R.id.et_play_list, "field 'etPlayList'", EditText.class);
    View view;
    // The clear icon is both a field and a click target, so it is looked up once, cast for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_play_list_clear, "field 'ivPlayListClear' and method 'onClick'");
    target.ivPlayListClear = Utils.castView(view, R.id.iv_play_list_clear, "field 'ivPlayListClear'", ImageView.class);
    // Kept here so unbind() can still remove the listener after the fragment's field has been
    // nulled.
    clearView = view;
    // Rapid repeat taps are dropped before onClick() runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.miPlayList = Utils.findRequiredViewAsType(source, R.id.mi_play_list, "field 'miPlayList'", MagicIndicator.class);
    target.vpPlayList = Utils.findRequiredViewAsType(source, R.id.vp_play_list, "field 'vpPlayList'", ViewPager.class);
    target.flPlayListContainer = Utils.findRequiredViewAsType(source, R.id.fl_play_list_container, "field 'flPlayListContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicPlayListFragment target = this.target;
    // A second unbind() throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPlayList = null;
    target.ivPlayListClear = null;
    target.miPlayList = null;
    target.vpPlayList = null;
    target.flPlayListContainer = null;

    clearView.setOnClickListener(null);
    clearView = null;
  }
}
