/*
 * Shows its text through CallingFragment.showTip, where null or empty hides the view. When
 * autoClear is set, it schedules a TipClearRunnable 2000 ms later on the same view, which hides
 * the tip only if this same text is still showing.
 */
package com.almefen.dating.page.calling;

class TipShowRunnable implements Runnable {

    final CallingEventListener callingEventListener;
    final String text;
    final boolean autoClear;

    TipShowRunnable(CallingEventListener listener, String text, boolean autoClear) {
        this.callingEventListener = listener;
        this.text = text;
        this.autoClear = autoClear;
    }

    @Override
    public void run() {
        callingEventListener.callingFragment.showTip(text);
        if (!autoClear) return;
        callingEventListener.callingFragment.tvCallingTip.postDelayed(new TipClearRunnable(this), 2000);
    }

}
