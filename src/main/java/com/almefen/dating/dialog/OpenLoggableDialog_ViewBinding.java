/*
 * Looks up the developer-mode password field and stores it in the target. There are no click
 * bindings, so unbind only clears that field. unbind works once; a second call throws because
 * target is already null.
 */
package com.almefen.dating.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class OpenLoggableDialog_ViewBinding implements Unbinder {
    private OpenLoggableDialog target;

    @UiThread
    public OpenLoggableDialog_ViewBinding(OpenLoggableDialog target, View source) {
        this.target = target;

        target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenLoggableDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPwd = null;
    }
}
