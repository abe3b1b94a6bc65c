/*
 * Assigns TestFragment's three view fields from source by id and clears them again in unbind; no
 * listeners are involved.
 */
package com.almefen.dating.page;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.MySvgaImageView;

public class TestFragment_ViewBinding implements Unbinder {
  private TestFragment target;

  @UiThread
  public TestFragment_ViewBinding(TestFragment target, View source) {
    this.target = target;

    // Required lookups throw if a view is missing or has another class, so the layout must hold
    // all three.
    target.bcTest = Utils.findRequiredViewAsType(source, R.id.bc_test, "field 'bcTest'", BreadCrumb.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    target.svgaTest = Utils.findRequiredViewAsType(source, R.id.svga_test, "field 'svgaTest'", MySvgaImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestFragment target = this.target;
    // Once target is nulled, a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bcTest = null;
    target.tvTest = null;
    target.svgaTest = null;
  }
}
