/*
 * Wires UserInfoHonorViewHolder to its layout. The constructor finds each required view by id
 * under the given root, casts it and stores it in the holder's fields. It also attaches debounced
 * click listeners to three views, and all three call the holder's onViewClicked with the clicked
 * view. The views that carry listeners are kept here as well, so unbind can detach them. unbind
 * may be called only once; it clears the holder's fields and removes the listeners.
 */
package com.almefen.dating.page.vh.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class UserInfoHonorViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private UserInfoHonorViewHolder target;

  /**
   * Kept so unbind can remove the click listener; the same view is also stored in the holder as a
   * TextView.
   */
  private View viewStvUserHonorBtn;

  private View viewLlUserHonorContainer;

  /**
   * The root has no field in the holder, so this reference is the only handle for removing its
   * listener.
   */
  private View viewClUserHonorRoot;

  @UiThread
  public UserInfoHonorViewHolder_ViewBinding(UserInfoHonorViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvUserHonorTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_honor_title, "field 'tvUserHonorTitle'", TextView.class);
    target.tvUserHonorCount = Utils.findRequiredViewAsType(source, R.id.tv_user_honor_count, "field 'tvUserHonorCount'", TextView.class);
    target.ivUserHonorIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_honor_icon, "field 'ivUserHonorIcon'", ImageView.class);
    target.tvUserHonorDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_honor_desc, "field 'tvUserHonorDesc'", TextView.class);
    // The description names both the field and the method, and it appears in the exception thrown
    // when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.stv_user_honor_btn, "field 'stvUserHonorBtn' and method 'onViewClicked'");
    target.stvUserHonorBtn = Utils.castView(view, R.id.stv_user_honor_btn, "field 'stvUserHonorBtn'", TextView.class);
    viewStvUserHonorBtn = view;
    // The debounced listener suppresses rapid repeat clicks. The view is passed through so the
    // single onViewClicked can tell the button, the container and the root apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.groupUserHonorEmpty = Utils.findRequiredViewAsType(source, R.id.group_user_honor_empty, "field 'groupUserHonorEmpty'", Group.class);
    view = Utils.findRequiredView(source, R.id.ll_user_honor_container, "field 'llUserHonorContainer' and method 'onViewClicked'");
    target.llUserHonorContainer = Utils.castView(view, R.id.ll_user_honor_container, "field 'llUserHonorContainer'", LinearLayout.class);
    viewLlUserHonorContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivUserHonorCountMore = Utils.findRequiredViewAsType(source, R.id.iv_user_honor_count_more, "field 'ivUserHonorCountMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_user_honor_root, "method 'onViewClicked'");
    viewClUserHonorRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoHonorViewHolder target = this.target;
    // Rejects a second unbind; target is copied to a local and this.target is cleared before the
    // views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserHonorTitle = null;
    target.tvUserHonorCount = null;
    target.ivUserHonorIcon = null;
    target.tvUserHonorDesc = null;
    target.stvUserHonorBtn = null;
    target.groupUserHonorEmpty = null;
    target.llUserHonorContainer = null;
    target.ivUserHonorCountMore = null;

    // Removing the listeners drops the views' hold on the anonymous classes, which reference the
    // holder.
    viewStvUserHonorBtn.setOnClickListener(null);
    viewStvUserHonorBtn = null;
    viewLlUserHonorContainer.setOnClickListener(null);
    viewLlUserHonorContainer = null;
    viewClUserHonorRoot.setOnClickListener(null);
    viewClUserHonorRoot = null;
  }
}
