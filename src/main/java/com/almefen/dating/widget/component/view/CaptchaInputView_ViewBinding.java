/*
 * Binds a CaptchaInputView's four entry boxes from its inflated layout by id, failing on any
 * missing or wrongly typed view, and clears those fields again on unbind.
 */
package com.almefen.dating.widget.component.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class CaptchaInputView_ViewBinding implements Unbinder {
  private CaptchaInputView target;

  @UiThread
  public CaptchaInputView_ViewBinding(CaptchaInputView target, View source) {
    this.target = target;

    target.et1 = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et_2, "field 'et2'", EditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et_3, "field 'et3'", EditText.class);
    target.et4 = Utils.findRequiredViewAsType(source, R.id.et_4, "field 'et4'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind may run only once; a second call finds target null and throws.
    CaptchaInputView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et4 = null;
  }
}
