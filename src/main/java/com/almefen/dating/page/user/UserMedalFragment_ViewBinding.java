/*
 * Finds the five header, grid and empty-state views in the medal fragment's layout and assigns
 * them to its fields, then clears them again on unbind. No click handling is bound here.
 */
package com.almefen.dating.page.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AvatarView;

public class UserMedalFragment_ViewBinding implements Unbinder {
  private UserMedalFragment target;

  /**
   * Each lookup is required, so an absent id or a view of another type throws, naming the field in
   * the message.
   */
  @UiThread
  public UserMedalFragment_ViewBinding(UserMedalFragment target, View source) {
    this.target = target;

    target.avUserMedal = Utils.findRequiredViewAsType(source, R.id.av_user_medal, "field 'avUserMedal'", AvatarView.class);
    target.tvUserMedalCount = Utils.findRequiredViewAsType(source, R.id.tv_user_medal_count, "field 'tvUserMedalCount'", TextView.class);
    target.rvUserMedal = Utils.findRequiredViewAsType(source, R.id.rv_user_medal, "field 'rvUserMedal'", RecyclerView.class);
    target.groupUserMedalEmpty = Utils.findRequiredViewAsType(source, R.id.group_user_medal_empty, "field 'groupUserMedalEmpty'", Group.class);
    target.tvUserMedalNick = Utils.findRequiredViewAsType(source, R.id.tv_user_medal_nick, "field 'tvUserMedalNick'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMedalFragment target = this.target;
    // unbind works only once: after target is cleared, a repeat call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment no longer refers to views of a destroyed layout.
    target.avUserMedal = null;
    target.tvUserMedalCount = null;
    target.rvUserMedal = null;
    target.groupUserMedalEmpty = null;
    target.tvUserMedalNick = null;
  }
}
