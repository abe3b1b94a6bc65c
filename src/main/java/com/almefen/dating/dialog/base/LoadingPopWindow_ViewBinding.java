/*
 * Butter Knife binding for LoadingPopWindow: the constructor finds the title text and spinner
 * image in the inflated view and assigns them to the target's fields, and unbind clears them.
 */
package com.almefen.dating.dialog.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class LoadingPopWindow_ViewBinding implements Unbinder {
  private LoadingPopWindow target;

  @UiThread
  public LoadingPopWindow_ViewBinding(LoadingPopWindow target, View source) {
    this.target = target;

    target.tvLoadingTitle = Utils.findRequiredViewAsType(source, R.id.tv_loading_title, "field 'tvLoadingTitle'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingPopWindow target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadingTitle = null;
    target.ivLoading = null;
  }
}
