/*
 * Binds three views of the KTV room layout onto the fragment's fields, and clears them again
 * later. The constructor must run against the inflated root before those fields are read. unbind()
 * detaches the fragment once and nulls each field so the views can be released.
 */
package com.almefen.dating.page.room;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.MusicVideoView;

public class KtvRoomFragment_ViewBinding implements Unbinder {
  private KtvRoomFragment target;

  @UiThread
  public KtvRoomFragment_ViewBinding(KtvRoomFragment target, View source) {
    this.target = target;

    target.mvvKtv = Utils.findRequiredViewAsType(source, R.id.mvv_ktv, "field 'mvvKtv'", MusicVideoView.class);
    target.rvKtv = Utils.findRequiredViewAsType(source, R.id.rv_ktv, "field 'rvKtv'", RecyclerView.class);
    target.clKtvRoot = Utils.findRequiredViewAsType(source, R.id.cl_ktv_root, "field 'clKtvRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KtvRoomFragment target = this.target;
    // A second unbind() finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mvvKtv = null;
    target.rvKtv = null;
    target.clKtvRoot = null;
  }
}
