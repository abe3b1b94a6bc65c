/*
 * Runnable that CallingEventListener.onCallingTimeChanged runs on the UI thread; it writes the
 * call time, after a fixed label, into the fragment's time view, or does nothing once that view is
 * null.
 */
package com.almefen.dating.page.calling;

class TimeTextUpdater implements Runnable {

    final CallingEventListener callingEventListener;
    final String time;

    TimeTextUpdater(CallingEventListener listener, String time) {
        this.callingEventListener = listener;
        this.time = time;
    }

    @Override
    public void run() {
        if (callingEventListener.callingFragment.tvCallingTime == null) return;
        callingEventListener.callingFragment.tvCallingTime.setText("通话时间：" + this.time);
    }

}
