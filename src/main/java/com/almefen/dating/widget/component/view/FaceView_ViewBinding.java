/*
 * Binds FaceView's SVGA and image children from its inflated layout by id, failing on a missing or
 * wrongly typed view, and nulls both fields on unbind.
 */
package com.almefen.dating.widget.component.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class FaceView_ViewBinding implements Unbinder {
  private FaceView target;

  @UiThread
  public FaceView_ViewBinding(FaceView target, View source) {
    this.target = target;

    target.svgaFaceView = Utils.findRequiredViewAsType(source, R.id.svga_face_view, "field 'svgaFaceView'", MySvgaImageView.class);
    target.ivFaceView = Utils.findRequiredViewAsType(source, R.id.iv_face_view, "field 'ivFaceView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceView target = this.target;
    // A second unbind call throws, since target was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.svgaFaceView = null;
    target.ivFaceView = null;
  }
}
