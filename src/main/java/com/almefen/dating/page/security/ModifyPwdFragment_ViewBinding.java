/*
 * Connects ModifyPwdFragment to its layout: the constructor finds each view by id, casts it into
 * the fragment's field and sends clicks on the save button to onViewClicked, and unbind clears
 * those fields and the listener. The divider views are bound as plain View because only their
 * visibility is changed.
 */
package com.almefen.dating.page.security;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModifyPwdFragment_ViewBinding implements Unbinder {
  private ModifyPwdFragment target;

  private View viewSave;

  @UiThread
  public ModifyPwdFragment_ViewBinding(final ModifyPwdFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw at bind time when the layout lacks the id, so each field is set once
    // the constructor returns.
    target.bcModifyPwd = Utils.findRequiredViewAsType(source, R.id.bc_modify_pwd, "field 'bcModifyPwd'", BreadCrumb.class);
    target.etModifyPwdOld = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_old, "field 'etModifyPwdOld'", EditText.class);
    target.etModifyPwdNewPwd = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_new_pwd, "field 'etModifyPwdNewPwd'", EditText.class);
    target.etModifyPwdNewPwd2 = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_new_pwd2, "field 'etModifyPwdNewPwd2'", EditText.class);
    target.dividerModifyPwdOld = Utils.findRequiredView(source, R.id.divider_modify_pwd_old, "field 'dividerModifyPwdOld'");
    target.dividerModifyPwdNew = Utils.findRequiredView(source, R.id.divider_modify_pwd_new, "field 'dividerModifyPwdNew'");
    target.dividerModifyPwdConfirm = Utils.findRequiredView(source, R.id.divider_modify_pwd_confirm, "field 'dividerModifyPwdConfirm'");
    view = Utils.findRequiredView(source, R.id.tv_modify_pwd_save, "field 'tvModifyPwdSave' and method 'onViewClicked'");
    target.tvModifyPwdSave = Utils.castView(view, R.id.tv_modify_pwd_save, "field 'tvModifyPwdSave'", TextView.class);
    viewSave = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession and calls the
    // no-argument onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bcModifyPwd = null;
    target.etModifyPwdOld = null;
    target.etModifyPwdNewPwd = null;
    target.etModifyPwdNewPwd2 = null;
    target.dividerModifyPwdOld = null;
    target.dividerModifyPwdNew = null;
    target.dividerModifyPwdConfirm = null;
    target.tvModifyPwdSave = null;

    // viewSave holds the same view as tvModifyPwdSave, so its listener can still be removed after
    // the fragment's field is nulled.
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
