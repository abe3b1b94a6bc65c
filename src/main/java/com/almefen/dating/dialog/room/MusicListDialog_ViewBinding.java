/*
 * Connects MusicListDialog to its layout. The constructor looks up the container and root views,
 * stores the container in the dialog's field, and routes clicks on both views to the dialog's
 * onClick through debouncing listeners. unbind reverses this and may run only once.
 */
package com.almefen.dating.dialog.room;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class MusicListDialog_ViewBinding implements Unbinder {
  private MusicListDialog target;

  private View viewFlMusicListContainer;

  private View viewClMusicListRoot;

  @UiThread
  public MusicListDialog_ViewBinding(MusicListDialog target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source,R.id.fl_music_list_container, "field 'flMusicListContainer' and method 'onClick'");
    target.flMusicListContainer = Utils.castView(view,R.id.fl_music_list_container, "field 'flMusicListContainer'", FrameLayout.class);
    // Kept so unbind can detach the listener after the field on the target has been cleared.
    viewFlMusicListContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source,R.id.cl_music_list_root, "method 'onClick'");
    viewClMusicListRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicListDialog target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMusicListContainer = null;

    viewFlMusicListContainer.setOnClickListener(null);
    viewFlMusicListContainer = null;
    viewClMusicListRoot.setOnClickListener(null);
    viewClMusicListRoot = null;
  }
}
