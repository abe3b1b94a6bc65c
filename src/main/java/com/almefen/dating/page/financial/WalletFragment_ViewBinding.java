/*
 * Butterknife-style binder for WalletFragment. The constructor looks up the pager, breadcrumb and
 * indicator in the root view and stores them in the fragment's fields. unbind clears those fields
 * again.
 */
package com.almefen.dating.page.financial;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;

import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.Utils;

public class WalletFragment_ViewBinding implements Unbinder {

    private WalletFragment target;

    @UiThread
    public WalletFragment_ViewBinding(WalletFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type. The
        // string names the field in that error.
        target.vpWallet = Utils.findRequiredViewAsType(source, R.id.vp_wallet, "field 'vpWallet'", ViewPager.class);
        target.bcWallet = Utils.findRequiredViewAsType(source, R.id.bc_wallet, "field 'bcWallet'", BreadCrumb.class);
        target.miWallet = Utils.findRequiredViewAsType(source, R.id.mi_wallet, "field 'miWallet'", MagicIndicator.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WalletFragment target = this.target;
        // target is cleared first, so a second unbind call throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpWallet = null;
        target.bcWallet = null;
        target.miWallet = null;
    }
}
