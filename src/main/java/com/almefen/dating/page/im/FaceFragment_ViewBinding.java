/*
 * Binds the two FaceFragment view fields to views found by id in the inflated layout, and unbind
 * clears them so the fragment holds no views after teardown.
 */
package com.almefen.dating.page.im;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class FaceFragment_ViewBinding implements Unbinder {
  private FaceFragment target;

  @UiThread
  public FaceFragment_ViewBinding(FaceFragment target, View source) {
    this.target = target;

    target.vpFacePackage = Utils.findRequiredViewAsType(source, R.id.vp_face_package, "field 'vpFacePackage'", ViewPager.class);
    target.clFacePackageRoot = Utils.findRequiredViewAsType(source, R.id.cl_face_package_root, "field 'clFacePackageRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceFragment target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpFacePackage = null;
    target.clFacePackageRoot = null;
  }
}
