/*
 * Connects UserRideListViewHolder to its layout. The constructor takes the preview image and the
 * two text views from the source view by id and type, and unbind sets them back to null once. No
 * listeners are attached.
 */
package com.almefen.dating.page.vh.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class UserRideListViewHolder_ViewBinding implements Unbinder {
  private UserRideListViewHolder target;

  @UiThread
  public UserRideListViewHolder_ViewBinding(UserRideListViewHolder target, View source) {
    this.target = target;

    target.ivRidePreview = Utils.findRequiredViewAsType(source, R.id.iv_ride_preview, "field 'ivRidePreview'", ImageView.class);
    target.tvRideName = Utils.findRequiredViewAsType(source, R.id.tv_ride_name, "field 'tvRideName'", TextView.class);
    target.tvRideTime = Utils.findRequiredViewAsType(source, R.id.tv_ride_time, "field 'tvRideTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRideListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails on the null check instead of clearing the
    // fields twice.
    this.target = null;

    target.ivRidePreview = null;
    target.tvRideName = null;
    target.tvRideTime = null;
  }
}
