/*
 * Connects GuardianPagerFragment's three view fields to views in its layout and clears them again.
 * The constructor looks up each view by id in source and casts it to the field's type, failing if
 * a view is missing. unbind nulls the fields and the stored target.
 */
package com.almefen.dating.page.guardian;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GuardianPagerFragment_ViewBinding implements Unbinder {
    private GuardianPagerFragment target;

    @UiThread
    public GuardianPagerFragment_ViewBinding(GuardianPagerFragment target, View source) {
        this.target = target;

        target.bcGuardian = Utils.findRequiredViewAsType(source, R.id.bc_guardian, "field 'bcGuardian'", BreadCrumb.class);
        target.miGuardian = Utils.findRequiredViewAsType(source, R.id.mi_guardian, "field 'miGuardian'", MagicIndicator.class);
        target.vpGuardian = Utils.findRequiredViewAsType(source, R.id.vp_guardian, "field 'vpGuardian'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuardianPagerFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bcGuardian = null;
        target.miGuardian = null;
        target.vpGuardian = null;
    }
}
