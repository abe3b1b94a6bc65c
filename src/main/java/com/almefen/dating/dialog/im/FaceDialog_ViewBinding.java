/*
 * Connects FaceDialog to its layout: it finds the pager, the indicator and the mask view, and
 * routes clicks on the mask and on the root to FaceDialog.onClick. unbind reverses all of this,
 * and FaceDialog treats its null view fields as the sign that the binding is cleared.
 */
package com.almefen.dating.dialog.im;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FaceDialog_ViewBinding implements Unbinder {
  private FaceDialog target;

  private View viewIvRoomFaceMask;

  private View viewClRoomFaceRoot;

  @UiThread
  public FaceDialog_ViewBinding(final FaceDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view has another type, so the layout and the fields
    // must stay in step.
    target.vpRoomFace = Utils.findRequiredViewAsType(source, R.id.vp_room_face, "field 'vpRoomFace'", ViewPager.class);
    target.miRoomFace = Utils.findRequiredViewAsType(source, R.id.mi_room_face, "field 'miRoomFace'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_room_face_mask, "field 'ivRoomFaceMask' and method 'onClick'");
    target.ivRoomFaceMask = Utils.castView(view, R.id.iv_room_face_mask, "field 'ivRoomFaceMask'", ImageView.class);
    viewIvRoomFaceMask = view;
    // Rapid repeat clicks are filtered before onClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        target.onClick(view2);
      }
    });
    // The root is kept only for its click handler. It is not stored on the dialog.
    view = Utils.findRequiredView(source, R.id.cl_room_face_root, "method 'onClick'");
    viewClRoomFaceRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        target.onClick(view2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceDialog target = this.target;
    // Calling unbind a second time fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpRoomFace = null;
    target.miRoomFace = null;
    target.ivRoomFaceMask = null;

    // Clearing the listeners drops the references to the dialog that the anonymous handlers hold.
    viewIvRoomFaceMask.setOnClickListener(null);
    viewIvRoomFaceMask = null;
    viewClRoomFaceRoot.setOnClickListener(null);
    viewClRoomFaceRoot = null;
  }
}
