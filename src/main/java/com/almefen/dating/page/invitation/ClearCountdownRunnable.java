/*
 * Blanks the countdown text once the countdown has run out; InvitationCountdownTask posts it to
 * the view.
 */
package com.almefen.dating.page.invitation;

class ClearCountdownRunnable implements Runnable {
    final InvitationCountdownTask task;

    ClearCountdownRunnable(InvitationCountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.outerFragment.tvInvitationCountdown.setText("");
    }
}
