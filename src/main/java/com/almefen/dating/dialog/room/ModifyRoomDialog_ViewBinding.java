/*
 * Binds ModifyRoomDialog's nine view fields and three click targets to its layout, and releases
 * them on unbind. The cover image is both a field and a click target, so it is found once and then
 * cast. The other fields each use a typed lookup. Any absent id or wrong type throws during
 * construction. The save button and the mask are click-only, and they are kept here just so unbind
 * can detach their listeners.
 */
package com.almefen.dating.dialog.room;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnonor.shiguang.R;

public class ModifyRoomDialog_ViewBinding implements Unbinder {
  private ModifyRoomDialog target;

  private View viewModifyRoomCover;

  private View viewModifyRoomSave;

  private View viewModifyRoomMask;

  @UiThread
  public ModifyRoomDialog_ViewBinding(ModifyRoomDialog target, View source) {
    this.target = target;

    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_modify_room_cover, "field 'ivModifyRoomCover' and method 'onViewClicked'");
    // castView checks the type of the view already found, so one lookup serves both the field and
    // the listener.
    target.ivModifyRoomCover = butterknife.internal.Utils.castView(view, R.id.iv_modify_room_cover, "field 'ivModifyRoomCover'", ImageView.class);
    viewModifyRoomCover = view;
    // Each listener drops rapid repeat clicks and passes the clicked view on, so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etModifyRoomName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_modify_room_name, "field 'etModifyRoomName'", EditText.class);
    target.tvModifyRoomReviewingCover = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_modify_room_reviewing_cover, "field 'tvModifyRoomReviewingCover'", TextView.class);
    target.tvModifyRoomReviewingName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_modify_room_reviewing_name, "field 'tvModifyRoomReviewingName'", TextView.class);
    target.tvModifyRoomNameLength = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_modify_room_name_length, "field 'tvModifyRoomNameLength'", TextView.class);
    target.etModifyRoomRule = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_modify_room_rule, "field 'etModifyRoomRule'", EditText.class);
    target.tvModifyRoomRuleLength = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_modify_room_rule_length, "field 'tvModifyRoomRuleLength'", TextView.class);
    target.groupModifyRoomRule = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.group_modify_room_rule, "field 'groupModifyRoomRule'", Group.class);
    target.tvModifyRoomReviewingRule = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_modify_room_reviewing_rule, "field 'tvModifyRoomReviewingRule'", TextView.class);
    // Save and mask are not fields on the dialog. They exist here only as click targets.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_modify_room_save, "method 'onViewClicked'");
    viewModifyRoomSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_modify_room_mask, "method 'onViewClicked'");
    viewModifyRoomMask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyRoomDialog target = this.target;
    // A cleared target marks the bindings as released, so a second unbind throws instead of
    // clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets late callbacks on the dialog, such as showCoverChangeFailed checking
    // the cover view, see that the views are gone.
    target.ivModifyRoomCover = null;
    target.etModifyRoomName = null;
    target.tvModifyRoomReviewingCover = null;
    target.tvModifyRoomReviewingName = null;
    target.tvModifyRoomNameLength = null;
    target.etModifyRoomRule = null;
    target.tvModifyRoomRuleLength = null;
    target.groupModifyRoomRule = null;
    target.tvModifyRoomReviewingRule = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the dialog.
    viewModifyRoomCover.setOnClickListener(null);
    viewModifyRoomCover = null;
    viewModifyRoomSave.setOnClickListener(null);
    viewModifyRoomSave = null;
    viewModifyRoomMask.setOnClickListener(null);
    viewModifyRoomMask = null;
  }
}
