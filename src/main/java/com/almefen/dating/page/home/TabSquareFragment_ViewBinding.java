/*
 * Binds TabSquareFragment's six view fields from its layout and wires tv_discover_btn to
 * onViewClicked. The button view is kept in discoverBtnView so unbind can remove its click
 * listener. unbind then nulls that reference and every field, and throws if it is called a second
 * time.
 */
package com.almefen.dating.page.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TabSquareFragment_ViewBinding implements Unbinder {
    private TabSquareFragment target;
    /**
     * The same view as tvDiscoverBtn, held here only so unbind can detach its listener.
     */
    private View discoverBtnView;

    @UiThread
    public TabSquareFragment_ViewBinding(final TabSquareFragment target, View source) {
        this.target = target;

        target.miDiscover = Utils.findRequiredViewAsType(source, R.id.mi_discover, "field 'miDiscover'", MagicIndicator.class);
        target.vpDiscover = Utils.findRequiredViewAsType(source, R.id.vp_discover, "field 'vpDiscover'", ViewPager.class);
        // One lookup serves both the field and the click binding, so the error text names both.
        target.tvDiscoverBtn = Utils.castView(discoverBtnView = Utils.findRequiredView(source, R.id.tv_discover_btn, "field 'tvDiscoverBtn' and method 'onViewClicked'"), R.id.tv_discover_btn, "field 'tvDiscoverBtn'", TextView.class);
        // Butter Knife's DebouncingOnClickListener drops a click that arrives before the previous
        // one has finished its handling on the main thread.
        discoverBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.clDiscoverRoot = Utils.findRequiredViewAsType(source, R.id.cl_discover_root, "field 'clDiscoverRoot'", ConstraintLayout.class);
        target.ivDiscoverBg = Utils.findRequiredViewAsType(source, R.id.iv_discover_bg, "field 'ivDiscoverBg'", ImageView.class);
        target.ivDiscoverHeadline = Utils.findRequiredViewAsType(source, R.id.iv_discover_headline, "field 'ivDiscoverHeadline'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabSquareFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.miDiscover = null;
        target.vpDiscover = null;
        target.tvDiscoverBtn = null;
        target.clDiscoverRoot = null;
        target.ivDiscoverBg = null;
        target.ivDiscoverHeadline = null;

        // Removing the listener ends the view's reference to target, and then discoverBtnView is
        // cleared.
        discoverBtnView.setOnClickListener(null);
        discoverBtnView = null;
    }
}
