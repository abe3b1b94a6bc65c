/*
 * Binds the three views of PickCpFragment on top of the base list bindings and sends clicks on the
 * right avatar to onViewClicked. unbind nulls the fields, detaches the click listener and then
 * clears the base bindings, and it may run only once.
 */
package com.almefen.dating.page.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseMvpListFragment_ViewBinding;
import com.almefen.dating.widget.component.view.MySvgaImageView;

public class PickCpFragment_ViewBinding extends BaseMvpListFragment_ViewBinding {
  private PickCpFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View avatarRightView;

  @UiThread
  public PickCpFragment_ViewBinding(PickCpFragment target, View source) {
    super(target, source);

    this.target = target;

    target.ivPickCpAvatarLeft = Utils.findRequiredViewAsType(source, R.id.iv_pick_cp_avatar_left, "field 'ivPickCpAvatarLeft'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_pick_cp_avatar_right, "field 'ivPickCpAvatarRight' and method 'onViewClicked'");
    target.ivPickCpAvatarRight = Utils.castView(view, R.id.iv_pick_cp_avatar_right, "field 'ivPickCpAvatarRight'", ImageView.class);
    avatarRightView = view;
    // DebouncingOnClickListener ignores a click that follows right after another, so one quick
    // double tap does not open the cancel dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.svgaPickCp = Utils.findRequiredViewAsType(source, R.id.svga_pick_cp, "field 'svgaPickCp'", MySvgaImageView.class);
  }

  @Override
  public void unbind() {
    PickCpFragment target = this.target;
    if (null == target) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPickCpAvatarLeft = null;
    target.ivPickCpAvatarRight = null;
    target.svgaPickCp = null;

    // The anonymous listener holds the fragment, so detaching it releases that reference.
    avatarRightView.setOnClickListener(null);
    avatarRightView = null;

    super.unbind();
  }
}
