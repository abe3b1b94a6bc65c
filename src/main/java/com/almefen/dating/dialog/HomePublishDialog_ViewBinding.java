/*
 * Wires the home publish dialog's intention and tweet labels to the target's onViewClicked. It
 * passes the tapped view so the target can tell the two apart by id. The views are kept in fields
 * only so that unbind can detach their listeners. unbind works once, and a second call throws.
 */
package com.almefen.dating.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class HomePublishDialog_ViewBinding implements Unbinder {
  private HomePublishDialog target;

  private View intentionView;

  private View tweetView;

  @UiThread
  public HomePublishDialog_ViewBinding(final HomePublishDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_home_publish_intention, "method 'onViewClicked'");
    intentionView = view;
    // Debounced, so a quick second tap is dropped rather than handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_publish_tweet, "method 'onViewClicked'");
    tweetView = view;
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
    // Clearing target right after the check makes the check a once-only guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    intentionView.setOnClickListener(null);
    intentionView = null;
    tweetView.setOnClickListener(null);
    tweetView = null;
  }
}
