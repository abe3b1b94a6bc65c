/*
 * Connects the room-dress fragment's fields to views in an inflated layout, and routes clicks on
 * the background image and the save button to the fragment's onViewClicked. The constructor fills
 * five fields and attaches two debouncing listeners. unbind later nulls those fields, detaches
 * both listeners and clears the target, so it may run only once per binding.
 */
package com.almefen.dating.page.cp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.ReviewingView;

public class CpRoomDressFragment_ViewBinding implements Unbinder {
  private CpRoomDressFragment target;

  /**
   * Kept only so that unbind can detach the background image's click listener.
   */
  private View viewCpRoomDressBg;

  @UiThread
  public CpRoomDressFragment_ViewBinding(final CpRoomDressFragment target, View source) {
    this.target = target;

    target.bcCpRoomDress = Utils.findRequiredViewAsType(source, R.id.bc_cp_room_dress, "field 'bcCpRoomDress'", BreadCrumb.class);
    target.etCpRoomDressName = Utils.findRequiredViewAsType(source, R.id.et_cp_room_dress_name, "field 'etCpRoomDressName'", EditText.class);
    target.tvCpRoomDressBgReviewing = Utils.findRequiredViewAsType(source, R.id.tv_cp_room_dress_bg_reviewing, "field 'tvCpRoomDressBgReviewing'", ReviewingView.class);
    View view;
    // One lookup serves both the field and the click binding. The description string goes into the
    // error that is thrown if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_cp_room_dress_bg, "field 'ivCpRoomDressBg' and method 'onViewClicked'");
    target.ivCpRoomDressBg = Utils.castView(view, R.id.iv_cp_room_dress_bg, "field 'ivCpRoomDressBg'", ImageView.class);
    viewCpRoomDressBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCpROomDressTitleReviewing = Utils.findRequiredViewAsType(source, R.id.tv_cp_room_dress_title_reviewing, "field 'tvCpROomDressTitleReviewing'", ReviewingView.class);
    // The save button has no field on the fragment; its view is kept in viewCpRoomDressSave only
    // so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.stv_cp_room_dress_save, "method 'onViewClicked'");
    viewCpRoomDressSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  private View viewCpRoomDressSave;

  @Override
  @CallSuper
  public void unbind() {
    CpRoomDressFragment target = this.target;
    // A second unbind call fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bcCpRoomDress = null;
    target.etCpRoomDressName = null;
    target.tvCpRoomDressBgReviewing = null;
    target.ivCpRoomDressBg = null;
    target.tvCpROomDressTitleReviewing = null;

    viewCpRoomDressBg.setOnClickListener(null);
    viewCpRoomDressBg = null;
    viewCpRoomDressSave.setOnClickListener(null);
    viewCpRoomDressSave = null;
  }
}
