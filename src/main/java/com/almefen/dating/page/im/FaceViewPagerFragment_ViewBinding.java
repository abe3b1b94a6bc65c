/*
 * Binds the pager and indicator fields of FaceViewPagerFragment to views looked up by id in the
 * given root view; unbind nulls both and drops the target reference.
 */
package com.almefen.dating.page.im;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FaceViewPagerFragment_ViewBinding implements Unbinder {
  private FaceViewPagerFragment target;

  @UiThread
  public FaceViewPagerFragment_ViewBinding(FaceViewPagerFragment target, View source) {
    this.target = target;

    // A missing or mistyped view makes the lookup fail, with the field name in the message.
    target.vpFaceViewPager = Utils.findRequiredViewAsType(source, R.id.vp_face_view_pager, "field 'vpFaceViewPager'", ViewPager.class);
    target.miFaceViewPager = Utils.findRequiredViewAsType(source, R.id.mi_face_view_pager, "field 'miFaceViewPager'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceViewPagerFragment target = this.target;
    // Unbinding twice is rejected, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpFaceViewPager = null;
    target.miFaceViewPager = null;
  }
}
