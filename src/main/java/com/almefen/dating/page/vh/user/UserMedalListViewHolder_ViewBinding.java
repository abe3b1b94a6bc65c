/*
 * Connects UserMedalListViewHolder to its layout. The constructor fills the image, name and
 * hidden-marker fields from the source view by id and type. unbind is valid only once and sets
 * those fields back to null. No click listeners are attached.
 */
package com.almefen.dating.page.vh.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralnonor.shiguang.R;

public class UserMedalListViewHolder_ViewBinding implements Unbinder {
  private UserMedalListViewHolder target;

  @UiThread
  public UserMedalListViewHolder_ViewBinding(UserMedalListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type.
    target.sdvUserMedal = Utils.findRequiredViewAsType(source, R.id.sdv_user_medal, "field 'sdvUserMedal'", SimpleDraweeView.class);
    target.tvUserMedalName = Utils.findRequiredViewAsType(source, R.id.tv_user_medal_name, "field 'tvUserMedalName'", TextView.class);
    target.tvUserMedalHidden = Utils.findRequiredViewAsType(source, R.id.tv_user_medal_hidden, "field 'tvUserMedalHidden'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMedalListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat call hits the check above and throws.
    this.target = null;

    target.sdvUserMedal = null;
    target.tvUserMedalName = null;
    target.tvUserMedalHidden = null;
  }
}
