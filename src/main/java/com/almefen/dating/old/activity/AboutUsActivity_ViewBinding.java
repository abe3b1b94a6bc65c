/*
 * Fills AboutUsActivity's three view fields from the inflated layout when ButterKnife.bind builds
 * this binder. unbind later nulls them, and it may be called only once per binder.
 */
package com.almefen.dating.old.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the id is missing or the
        // view has another type. A layout change therefore breaks binding at once rather than
        // leaving a null field.
        target.toolbarAbout = Utils.findRequiredViewAsType(source, R.id.toolbar_about, "field 'toolbarAbout'", Toolbar.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // Clearing target first makes a second unbind call throw here instead of silently nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarAbout = null;
        target.tvVersion = null;
        target.ivLogo = null;
    }
}
