/*
 * Puts the text on the system clipboard as a labelled plain-text clip and shows a short "已复制"
 * toast. Null text or a missing clipboard service does nothing and shows no toast.
 */
package com.almefen.dating.util.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.almefen.dating.util.image.Toaster;

/**
 * Copies text to the system clipboard and says so.
 */
public class ClipboardHelper {

    public static void copyToClipboard(String label, String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || text == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        Toaster.showShortToast("已复制");
    }
}
