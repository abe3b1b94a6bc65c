/*
 * Detects the soft keyboard opening and closing by watching layout changes of a root view, and
 * fans each change out to registered listeners. It also shows or hides the keyboard through the
 * Activity's input method service. The constructor registers the instance with the view tree
 * observer, so each global layout pass runs onGlobalLayout. That method compares the root view
 * height with the visible window frame and notifies only when the open or closed state flips.
 */
package com.almefen.dating.util.gift;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View rootView;
    /**
     * Current state; only flips trigger notifications, so repeated layouts in the same state do
     * not re-notify.
     */
    private boolean keyboardOpen;
    private Activity activity;

    public interface OnSoftKeyboardListener {

        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    /**
     * Kept in insertion order and notified in that order; null entries are skipped.
     */
    private final List<OnSoftKeyboardListener> listeners = new LinkedList<>();

    public SoftKeyboardListener(View rootView, Activity activity) {
        this(rootView,false,activity);
    }

    public SoftKeyboardListener(View rootView, boolean keyboardOpen,Activity activity) {
        this.rootView = rootView;
        this.keyboardOpen = keyboardOpen;
        this.activity = activity;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void notifyKeyboardClosed() {
        Iterator<OnSoftKeyboardListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            OnSoftKeyboardListener listener = iterator.next();
            if (listener != null) listener.onSoftKeyboardClosed();
        }
    }

    private void notifyKeyboardOpened(int keyboardHeightInPx) {
        Iterator<OnSoftKeyboardListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            OnSoftKeyboardListener listener = iterator.next();
            if (listener != null) listener.onSoftKeyboardOpened(keyboardHeightInPx);
        }
    }

    public void addListener(OnSoftKeyboardListener listener) {
        listeners.add(listener);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token; if the decor view does not exist yet, nothing is
        // hidden.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyboard(EditText commentEditText) {
        // 先获取焦点
        commentEditText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(commentEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onGlobalLayout() {
        final int defaultKeyboardHeightInPx = 500;

        Rect r = new Rect();

        rootView.getWindowVisibleDisplayFrame(r);
        // Height hidden from the window: a 2000 px root with a visible frame 1100 px tall gives
        // 900, which exceeds 500 and is reported as the keyboard height.
        int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
        if (!keyboardOpen && heightDiff > defaultKeyboardHeightInPx) { // 高度差超过500视为键盘弹出
            keyboardOpen = true;
            notifyKeyboardOpened(heightDiff);
        } else if (keyboardOpen && heightDiff < defaultKeyboardHeightInPx) {
            keyboardOpen = false;
            notifyKeyboardClosed();
        }

    }
}
