/*
 * Binds UserInfoImpressionViewHolder to its layout. The constructor assigns the text view and tag
 * flow layout fields from the source view, then sets a debounced listener on the root that calls
 * the holder's no-argument onViewClicked. unbind may be called once; it clears those fields and
 * removes the listener.
 */
package com.almefen.dating.page.vh.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class UserInfoImpressionViewHolder_ViewBinding implements Unbinder {
  private UserInfoImpressionViewHolder target;

  /**
   * The root has no field in the holder; this reference exists only so unbind can remove its
   * listener.
   */
  private View viewClUserInfoImpressionRoot;

  @UiThread
  public UserInfoImpressionViewHolder_ViewBinding(final UserInfoImpressionViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvUserInfoImpressionAll = Utils.findRequiredViewAsType(source, R.id.tv_user_info_impression_all, "field 'tvUserInfoImpressionAll'", TextView.class);
    target.tflUserInfoImpression = Utils.findRequiredViewAsType(source, R.id.tfl_user_info_impression, "field 'tflUserInfoImpression'", TagFlowLayout.class);
    // Throws, naming the method, if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.cl_user_info_impression_root, "method 'onViewClicked'");
    viewClUserInfoImpressionRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoImpressionViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserInfoImpressionAll = null;
    target.tflUserInfoImpression = null;

    viewClUserInfoImpressionRoot.setOnClickListener(null);
    viewClUserInfoImpressionRoot = null;
  }
}
