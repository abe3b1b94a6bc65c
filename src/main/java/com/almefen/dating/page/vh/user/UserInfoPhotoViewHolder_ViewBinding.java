/*
 * Binds UserInfoPhotoViewHolder's tag flow layout from the source view by required id, and lets
 * unbind clear it. unbind throws on a second call because the first call clears the target
 * reference.
 */
package com.almefen.dating.page.vh.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class UserInfoPhotoViewHolder_ViewBinding implements Unbinder {
  private UserInfoPhotoViewHolder target;

  @UiThread
  public UserInfoPhotoViewHolder_ViewBinding(UserInfoPhotoViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is absent or the view is not a
    // TagFlowLayout.
    target.tflUserInfo = Utils.findRequiredViewAsType(source, R.id.tfl_user_info, "field 'tflUserInfo'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoPhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tflUserInfo = null;
  }
}
