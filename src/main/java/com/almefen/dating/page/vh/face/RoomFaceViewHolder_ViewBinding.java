/*
 * Assigns the face preview ImageView to its holder when bound and nulls it on unbind. A second
 * unbind throws IllegalStateException because target is already null.
 */
package com.almefen.dating.page.vh.face;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class RoomFaceViewHolder_ViewBinding implements Unbinder {
  private RoomFaceViewHolder target;

  @UiThread
  public RoomFaceViewHolder_ViewBinding(RoomFaceViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not an ImageView.
    target.ivFacePreview = Utils.findRequiredViewAsType(source, R.id.iv_face_preview, "field 'ivFacePreview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomFaceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFacePreview = null;
  }
}
