/*
 * Binds MallFragment's header, tab indicator and pager by id, and sets them back to null on
 * unbind. findRequiredViewAsType throws when a view is missing or has the wrong type, so the
 * layout must contain all three ids with those types. This class implements Unbinder directly, so
 * there is no parent binding to call.
 */
package com.almefen.dating.page.goods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MallFragment_ViewBinding implements Unbinder {
    private MallFragment target;

    @UiThread
    public MallFragment_ViewBinding(MallFragment target, View source) {
        this.target = target;

        // Each field is assigned before init runs, which relies on all three views.
        target.bcMall = Utils.findRequiredViewAsType(source, R.id.bc_mall, "field 'bcMall'", BreadCrumb.class);
        target.miMall = Utils.findRequiredViewAsType(source, R.id.mi_mall, "field 'miMall'", MagicIndicator.class);
        target.vpMall = Utils.findRequiredViewAsType(source, R.id.vp_mall, "field 'vpMall'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MallFragment target = this.target;
        // Guards against a second unbind, since target is set to null just below on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.bcMall = null;
        target.miMall = null;
        target.vpMall = null;
    }
}
