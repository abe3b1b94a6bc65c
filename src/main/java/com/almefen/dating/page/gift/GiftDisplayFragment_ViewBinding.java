/*
 * Binds GiftDisplayFragment's pager and indicator fields to views found by id in the inflated
 * layout, and clears them again on unbind. The constructor fails if either view is missing or of
 * the wrong type. unbind works only once: a second call finds the target already cleared and
 * throws IllegalStateException.
 */
package com.almefen.dating.page.gift;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GiftDisplayFragment_ViewBinding implements Unbinder {
    private GiftDisplayFragment target;

    @UiThread
    public GiftDisplayFragment_ViewBinding(GiftDisplayFragment target, View source) {
        this.target = target;

        target.vpGiftDisplay = Utils.findRequiredViewAsType(source, R.id.vp_gift_display, "field 'vpGiftDisplay'", ViewPager.class);
        target.miGiftDisplay = Utils.findRequiredViewAsType(source, R.id.mi_gift_display, "field 'miGiftDisplay'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftDisplayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpGiftDisplay = null;
        target.miGiftDisplay = null;
    }
}
