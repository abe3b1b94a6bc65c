/*
 * Delayed runnable that hides the calling tip only if the tip view still exists, is not empty and
 * still shows the exact text its TipShowRunnable set. A newer tip shown within the delay is
 * therefore not wiped by an older timer.
 */
package com.almefen.dating.page.calling;

import android.widget.TextView;

import com.almefen.dating.base.util.NullCheckUtils;

class TipClearRunnable implements Runnable {

    final TipShowRunnable tipShowRunnable;

    TipClearRunnable(TipShowRunnable tipShowRunnable) {
        this.tipShowRunnable = tipShowRunnable;
    }

    @Override
    public void run() {
        TextView tvTip = tipShowRunnable.callingEventListener.callingFragment.tvCallingTip;
        if (tvTip == null) return;
        if (NullCheckUtils.isNullOrEmpty(tvTip.getText().toString())) return;
        if (!tipShowRunnable.text.equals(tipShowRunnable.callingEventListener.callingFragment.tvCallingTip.getText().toString())) {
            return;
        }
        tipShowRunnable.callingEventListener.callingFragment.showTip(null);
    }

}
