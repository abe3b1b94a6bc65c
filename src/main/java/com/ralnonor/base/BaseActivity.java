/*
 * Gives activities built on FinalVMActivity a default setup: a title bar shown with a fixed dark
 * color and a white back icon, swipe-back allowed and immersive mode off. init runs the onPreInit
 * hook before the parent's init, so subclass setup happens while viewModel is still null. release
 * unregisters this activity from the default EventBus.
 */
package com.ralnonor.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralnonor.base.viewmodel.BaseViewModel;
import com.almefen.dating.resource.R;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<VM extends BaseViewModel> extends FinalVMActivity<VM> {
    @Override
    protected void initTitleBar(View v) {

    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    protected boolean isSwipeBackDisabled() {
        return false;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected int getBackIconRes() {
        return R.mipmap.ic_common_back_white;
    }

    @Nullable
    @Override
    protected Drawable getTitleBarBackground() {
        // A new drawable is parsed from the hex string on every call.
        return new ColorDrawable(Color.parseColor("#281F3E"));
    }


    @Override
    protected void init() {
        // Must come before super.init, which creates the view model and then calls
        // onViewModelReady.
        onPreInit();
        super.init();
    }

    protected void onPreInit() {

    }

    @Override
    protected void release() {
        unregisterEventBus();
    }

    public void unregisterEventBus() {
        // Checked first, so activities that never subscribed skip the unregister call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
