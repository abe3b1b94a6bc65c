/*
 * Binds ShareQrCodeDialog's four view fields by id from the inflated layout and sets them back to
 * null on unbind. That reset is why the dialog null-checks clShareGroup and clShareRoot before
 * using them. Unbinding a second time throws IllegalStateException.
 */
package com.almefen.dating.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class ShareQrCodeDialog_ViewBinding implements Unbinder {
    private ShareQrCodeDialog target;

    @UiThread
    public ShareQrCodeDialog_ViewBinding(ShareQrCodeDialog target, View source) {
        this.target = target;

        // Each lookup fails immediately if its id is missing or the view has another type, and the
        // error message names the field.
        target.tvShareInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_share_invite_code, "field 'tvShareInviteCode'", TextView.class);
        target.ivShareQrCode = Utils.findRequiredViewAsType(source, R.id.iv_share_qr_code, "field 'ivShareQrCode'", ImageView.class);
        target.clShareGroup = Utils.findRequiredViewAsType(source, R.id.cl_share_group, "field 'clShareGroup'", ConstraintLayout.class);
        target.clShareRoot = Utils.findRequiredViewAsType(source, R.id.cl_share_root, "field 'clShareRoot'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareQrCodeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShareInviteCode = null;
        target.ivShareQrCode = null;
        target.clShareGroup = null;
        target.clShareRoot = null;
    }
}
