/*
 * Binds UserInfoMottoViewHolder's motto text view from the source view by id and type, failing if
 * it is missing, and unbind clears the field again.
 */
package com.almefen.dating.page.vh.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class UserInfoMottoViewHolder_ViewBinding implements Unbinder {
  private UserInfoMottoViewHolder target;

  @UiThread
  public UserInfoMottoViewHolder_ViewBinding(UserInfoMottoViewHolder target, View source) {
    this.target = target;

    target.tvUserInfoMotto = Utils.findRequiredViewAsType(source, R.id.tv_user_info_motto, "field 'tvUserInfoMotto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoMottoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field marks the binding as released, so a repeat unbind fails on
    // the null check above.
    this.target = null;

    target.tvUserInfoMotto = null;
  }
}
