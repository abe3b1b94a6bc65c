/*
 * Base for activities that runs a fixed start-up order. onCreate sets the content view only when
 * getLayoutId() is non-zero, then calls initView with the saved state, then init. onDestroy calls
 * release after the framework's own teardown. The other hooks return defaults for subclasses to
 * override, and isToolbarEnabled simply follows showTitleBar.
 */
package com.ralnonor.frame;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The maker's activity base: the layout of getLayoutId() is set, initView runs, then init();
 * release() runs on destroy. The title-bar hooks are the defaults subclasses override.
 */
public abstract class FinalActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero id means no layout, so a subclass that builds its views in code skips
        // setContentView; initView and init still run either way.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        initView(savedInstanceState);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release runs after super.onDestroy, so an override sees the activity already past the
        // framework's destroy step.
        release();
    }

    protected void init() {
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    protected boolean isToolbarEnabled() {
        // Defaults to showTitleBar, so overriding only that hook also switches the toolbar.
        return showTitleBar();
    }

    protected void initTitleBar(View v) {
    }

    protected boolean isSwipeBackDisabled() {
        return false;
    }

    protected boolean showTitleBar() {
        return true;
    }

    protected int getBackIconRes() {
        return 0;
    }

    @Nullable
    protected Drawable getTitleBarBackground() {
        return null;
    }

    protected void release() {
    }
}
