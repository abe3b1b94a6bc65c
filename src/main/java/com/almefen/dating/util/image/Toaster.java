/*
 * Shows toast messages one after another from a single queue and skips messages that are empty or
 * already waiting. It also offers a one-off centred toast built from a custom layout. enqueueToast
 * stamps each entry with an expiry placed after the last queued one, so the expiries form a
 * schedule. showNext displays the head on the UI thread and posts a delayed task that prunes
 * expired entries, then either shows the next head or clears the showing flag. The queue and the
 * showing flag are read and written under the queue's lock, and callers reach all of this through
 * a lazily created singleton.
 */
package com.almefen.dating.util.image;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quararen.ut.AppContextHolder;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.util.R;

import java.util.ArrayList;
import java.util.List;

public class Toaster {
    /**
     * Set by showNext when a display chain starts and cleared only by the delayed task once the
     * queue is empty. While it is set, enqueueToast's call to showNext returns at once and the
     * running chain picks up the new entry.
     */
    private boolean showing = false;
    /**
     * Each expiry is the previous tail's expiry plus a duration, so expiries never decrease along
     * the list.
     */
    private final List<ToastEntry> toastQueue = new ArrayList<>();

    class ToastEntry {
        String message;
        boolean isLong;
        /**
         * Absolute time in milliseconds since the epoch after which removeExpired drops the entry.
         */
        long expireTime;

        public ToastEntry(String message, boolean isLong, long expireTime) {
            this.message = message;
            this.isLong = isLong;
            this.expireTime = expireTime;
        }
    }

    private void addToQueue(String message, boolean isLong, long expireTime) {
        synchronized (toastQueue) {
            toastQueue.add(new ToastEntry(message, isLong, expireTime));
        }
    }
    private void removeExpired() {
        synchronized (toastQueue) {
            if (NullCheckUtils.isNullOrEmpty(toastQueue)) {
                return;
            }

            // Walking backwards means removing index i-1 does not shift any entry still to be
            // visited.
            for (int i = toastQueue.size(); i > 0; i--) {
                ToastEntry item = toastQueue.get(i- 1);
                if (item.expireTime <= System.currentTimeMillis()) {
                    toastQueue.remove(i- 1);
                }
            }
        }
    }

    private static Toaster instance;

    private static Toaster getInstance() {
        if (instance == null) {
            instance = new Toaster();
        }
        return instance;
    }


    /**
     * 弹出一个短Toast
     *
     * @param msg
     */
    public static void showShortToast(String msg) {
        getInstance().enqueueToast(msg, false);
    }

    /**
     * 弹出一个长Toast
     *
     * @param msg
     */
    public static void showLongToast(String msg) {
        getInstance().enqueueToast(msg, true);
    }

    /**
     * 显示带字符串的自定义Toast
     * @param content
     */
    public static void showCustomToast(String content){
        // Bypasses the queue, the duplicate check and the showing flag, and shows immediately.
        if (AppContextHolder.getContext() == null) {
            Logger.wtf("Toaster->notice", "AppCache.getContext is null");
            return;
        }

        @SuppressLint("InflateParams")
        View toastView = LayoutInflater.from(AppContextHolder.getContext()).inflate(R.layout.layout_toast,null);
        TextView tv_toast_msg = toastView.findViewById(R.id.tv_toast_msg);
        tv_toast_msg.setText(content);
        Toast toast = new Toast(AppContextHolder.getContext());
        //第一个参数为重心 后两个为Toast的偏移 居中时为0
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

    private void enqueueToast(final String msg, final boolean isLong) {
        if (NullCheckUtils.isNullOrEmpty(msg)) {
            return;
        }
        // Pruning first lets a message whose slot has already passed be queued again instead of
        // being rejected as a duplicate.
        removeExpired();
        if (isDuplicate(msg)) {
            Logger.wtf("Toast放弃添加，内容已重复 msg = " + msg);
            return;
        }

        // Messages containing this null-reference text are dropped without logging.
        if (msg.contains("on a null object reference")) {
            return;
        }

        synchronized (toastQueue) {
            // For example, with an empty queue at time T a short toast gets T+2000; a long toast
            // added next gets T+2000+3500 = T+5500. The nested synchronized is allowed because
            // Java monitors are reentrant.
            addToQueue(msg, isLong, getLastExpireTime() + (isLong ? 3500 : 2000));
        }
        showNext(false);
    }
    /**
     * On an empty queue the schedule restarts from now. Otherwise it continues from the tail's
     * expiry, which the ordering keeps the latest.
     */
    private long getLastExpireTime() {
        if (NullCheckUtils.isNullOrEmpty(toastQueue)) {
            return System.currentTimeMillis();
        }

        return toastQueue.get(toastQueue.size() - 1).expireTime;
    }

    private boolean isDuplicate(String msg) {
        if (NullCheckUtils.isNullOrEmpty(msg)) {
            return false;
        }
        synchronized (toastQueue) {
            if (NullCheckUtils.isNullOrEmpty(toastQueue)) {
                return false;
            }

            for (ToastEntry item : toastQueue
            ) {
                // An exact string match against every entry still queued, including the one on
                // screen.
                if (item.message.equals(msg)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * force is true only from the delayed task, which lets the chain continue while showing is
     * still set.
     */
    private void showNext(boolean force) {
        synchronized (toastQueue) {
            if (showing && !force) {
                return;
            }
            showing = true;
            if (NullCheckUtils.isNullOrEmpty(toastQueue)) {
                return;
            }
            // The head is read but not removed; it leaves the queue only when removeExpired finds
            // its expiry has passed.
            String msg = toastQueue.get(0).message;
            boolean isLong = toastQueue.get(0).isLong;
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Application context = AppContextHolder.getContext();
                    if (context != null) {
                        Toast toast = Toast.makeText(context, "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                        toast.setText(msg);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }

                    // The delay matches the toast length: 2000 ms for short, 3500 ms for long.
                    // With no context nothing is shown, and the check runs again without delay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (toastQueue) {
                                // Whatever remains at the head after pruning is shown next, which
                                // can be the same entry again if its expiry is still ahead.
                                removeExpired();
                                if (NullCheckUtils.isNullOrEmpty(toastQueue)) {
                                    showing = false;
                                } else {
                                    showNext(true);
                                }
                            }
                        }
                    }, context == null ? 0 : (isLong ? 3500 : 2000));
                }
            });
        }
    }


}
