/*
 * Detects the soft keyboard opening and closing by watching the height of the window's visible
 * display frame on every global layout. The first reading becomes the baseline. After that, a
 * shrink or growth of more than 200 px reports shown or hidden with the difference, and then
 * becomes the new baseline. observe builds the observer and only then attaches the listener, so
 * layout events that arrive before that update the baseline without notifying anyone.
 */
package com.almefen.dating.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardObserver {
    /**
     * Zero means no baseline has been recorded yet.
     */
    int lastHeight;
    private View decorView;

    private KeyboardListener listener;

    public SoftKeyboardObserver(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int currentHeight = r.height();
                System.out.println("" + currentHeight);
                if (lastHeight == 0) {
                    lastHeight = currentHeight;
                } else {
                    if (lastHeight == currentHeight) {
                        //未发生改变
                        return;
                    }

                    // Example: baseline 1800 and a new height of 1000 report onKeyboardShown(800);
                    // then 1000 back to 1800 reports onKeyboardHidden(800).
                    if (lastHeight - currentHeight > 200) {
                        //键盘弹起
                        if (listener != null) {
                            listener.onKeyboardShown(lastHeight - currentHeight);
                        }
                        lastHeight = currentHeight;
                    } else if (currentHeight - lastHeight > 200) {
                        //键盘收起
                        if (listener != null) {
                            listener.onKeyboardHidden(currentHeight - lastHeight);
                        }
                        // A change of 200 px or less is ignored and leaves the baseline as it was,
                        // so small steps in the same direction can add up and cross the threshold
                        // later.
                        lastHeight = currentHeight;
                    }

                }
            }
        });
    }

    public static void observe(Activity activity, KeyboardListener listener) {
        new SoftKeyboardObserver(activity).setListener(listener);
    }

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public interface KeyboardListener {
        /**
         * 键盘弹起
         *
         * @param keyboardHeight 键盘高度
         */
        void onKeyboardShown(int keyboardHeight);

        /**
         * 键盘收起
         *
         * @param keyboardHeight 键盘高度
         */
        void onKeyboardHidden(int keyboardHeight);
    }
}
