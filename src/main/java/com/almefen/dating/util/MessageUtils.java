/*
 * Two static names for the same call; both hand the message straight to Toaster.showShortToast.
 */
package com.almefen.dating.util;

import com.almefen.dating.util.image.Toaster;

/**
 * Short toasts, through Toaster.
 */
public class MessageUtils {

    public static void showShortToast(String msg) {
        Toaster.showShortToast(msg);
    }

    public static void showShort(String msg) {
        Toaster.showShortToast(msg);
    }
}
