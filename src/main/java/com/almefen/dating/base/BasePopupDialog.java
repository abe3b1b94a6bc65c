/*
 * Base for popups built on BasePopupWindow: it inflates the subclass's layout, binds its views
 * with ButterKnife, applies the width and input-method choices from the isFullScreen and
 * isHideKeyboard hooks, then hands off to init. It also gives subclasses resource lookups against
 * the stored context, a single loading popup and toasts. A set of ready show and dismiss
 * animations is built from the slide and scale helpers.
 */
package com.almefen.dating.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.core.content.ContextCompat;

import com.almefen.dating.dialog.base.LoadingPopWindow;
import com.almefen.dating.util.image.Toaster;

import butterknife.ButterKnife;
import razerdp.basepopup.BasePopupWindow;

/**
 * Popup base over BasePopupWindow: a subclass names its layout in requestLayoutId, calls
 * onCreateContentView once its fields are set, and fills the bound views in init.
 */
public abstract class BasePopupDialog extends BasePopupWindow {

    protected final String tag = getClass().getSimpleName();
    /**
     * The context given to the constructor, or the dialog's own context when built over a dialog;
     * all resource lookups here use it.
     */
    protected Context context;
    /**
     * At most one loading popup exists at a time: showLoading dismisses any earlier one before
     * creating the next, and dismissLoading clears the field so a second call does nothing.
     */
    protected LoadingPopWindow loadingPopWindow;
    /** The content view, set once onCreateContentView has inflated it. */
    protected View view;

    public BasePopupDialog(Context context) {
        super(context);
        this.context = context;
    }

    public BasePopupDialog(Dialog dialog) {
        super(dialog);
        this.context = dialog.getContext();
    }

    protected abstract int requestLayoutId();

    protected abstract void init();

    /**
     * Views are bound before init runs, so fields bound by ButterKnife are already filled inside
     * init.
     */
    protected void onCreateContentView() {
        view = createPopupById(requestLayoutId());
        setContentView(view);
        ButterKnife.bind(this, view);
        if (isFullScreen()) {
            setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Returning true from isHideKeyboard turns off adjusting the popup for the soft keyboard.
        setAdjustInputMethod(!isHideKeyboard());
        init();
    }

    /**
     * A full-screen popup spans the screen width.
     */
    protected boolean isFullScreen() {
        return false;
    }

    protected boolean isHideKeyboard() {
        return false;
    }

    protected float getDim(int dimenRes) {
        // Returns the dimension in pixels, as a float, for the current screen density.
        return context.getResources().getDimension(dimenRes);
    }

    protected int getColor(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    protected Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * The dim shade behind the popup that most dialogs use.
     */
    protected void setStandardBackgroundColor() {
        setBackgroundColor(0x99000000);
    }

    protected void setStandardBlurBackground() {
        setBlurBackgroundEnable(true);
    }

    /** Hooks for a popup holding a web view; the host's pause and resume reach it here. */
    protected void onPause() {
    }

    protected void onResume() {
    }

    protected ColorStateList getColorStateList(int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }

    public void toast(String msg) {
        Toaster.showShortToast(msg);
    }

    public void showLoading(String msg) {
        dismissLoading();
        loadingPopWindow = new LoadingPopWindow(context, msg);
        loadingPopWindow.showPopupWindow();
    }

    public void dismissLoading() {
        if (loadingPopWindow != null) {
            loadingPopWindow.dismiss();
            loadingPopWindow = null;
        }
    }

    // Show and dismiss animations: 1 scale about the centre, 2 slide from the bottom, 4 from the
    // top, 5 from the right, 7 fade, 8 from the left, 9 scale from the top, 10 scale from the bottom.
    protected Animation genShowAnim1() {
        return scale(0.8f, 1f, 0.5f, 0f, 1f);
    }

    protected Animation genDismissAnim1() {
        return scale(1f, 0.8f, 0.5f, 1f, 0f);
    }

    protected Animation genShowAnim2() {
        return genShowAnim2(300);
    }

    /**
     * Duration in milliseconds; the no-argument form uses 300.
     */
    protected Animation genShowAnim2(long duration) {
        return slide(0, 0, 1, 0, duration);
    }

    protected Animation genDismissAnim2() {
        return genDismissAnim2(300);
    }

    protected Animation genDismissAnim2(long duration) {
        return slide(0, 0, 0, 1, duration);
    }

    protected Animation genShowAnim4() {
        return slide(0, 0, -1, 0, 300);
    }

    protected Animation genDismissAnim4() {
        return slide(0, 0, 0, -1, 300);
    }

    protected Animation genShowAnim5() {
        return slide(1, 0, 0, 0, 300);
    }

    protected Animation genDismissAnim5() {
        return slide(0, 1, 0, 0, 300);
    }

    protected Animation genShowAnim7() {
        return genShowAnim7(300);
    }

    protected Animation genShowAnim7(long duration) {
        Animation anim = new AlphaAnimation(0f, 1f);
        anim.setDuration(duration);
        return anim;
    }

    protected Animation genDismissAnim7() {
        return genDismissAnim7(300);
    }

    protected Animation genDismissAnim7(long duration) {
        Animation anim = new AlphaAnimation(1f, 0f);
        anim.setDuration(duration);
        return anim;
    }

    protected Animation genShowAnim8() {
        return slide(-1, 0, 0, 0, 300);
    }

    protected Animation genDismissAnim8() {
        return slide(0, -1, 0, 0, 300);
    }

    protected Animation genShowAnim9() {
        return scale(0f, 1f, 0f, 0f, 1f);
    }

    protected Animation genDismissAnim9() {
        return scale(1f, 0f, 0f, 1f, 0f);
    }

    protected Animation genShowAnim10() {
        return scale(0f, 1f, 1f, 0f, 1f);
    }

    protected Animation genDismissAnim10() {
        return scale(1f, 0f, 1f, 1f, 0f);
    }

    /**
     * Offsets are fractions of the popup's own size. genShowAnim2 passes fromY 1 and toY 0, so it
     * starts one full height below its place and slides up to rest.
     */
    private static Animation slide(float fromX, float toX, float fromY, float toY, long duration) {
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(duration);
        return anim;
    }

    /**
     * The scale always pivots at the horizontal centre, and pivotY picks the top (0), the centre
     * (0.5) or the bottom (1). The set shares one interpolator, and its 300 ms duration applies to
     * the scale and the alpha alike, so genShowAnim1 grows from 0.8 to full size while fading in
     * over the same 300 ms.
     */
    private static Animation scale(float from, float to, float pivotY, float fromAlpha, float toAlpha) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, pivotY));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(300);
        return set;
    }
}
