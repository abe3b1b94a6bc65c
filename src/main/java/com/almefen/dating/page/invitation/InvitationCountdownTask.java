/*
 * Drives the invitation countdown from a java.util.Timer thread. Each run reads the fragment's
 * shared detail, decrements its countdown by one and posts the button and text update to the UI
 * thread, because views must not be touched from the timer thread. When the countdown is already
 * zero or below, it posts a clear and cancels itself.
 */
package com.almefen.dating.page.invitation;

import com.almefen.dating.bean.InvitationDetailBean;

import java.util.TimerTask;

class InvitationCountdownTask extends TimerTask {
    final InvitationFragment outerFragment;
    final InvitationDetailBean detail;

    InvitationCountdownTask(InvitationFragment invitationFragment, InvitationDetailBean detail) {
        this.outerFragment = invitationFragment;
        this.detail = detail;
    }

    @Override
    public void run() {
        // While the detail is missing, the views are unbound or the fragment is hidden, the tick
        // is skipped without decrementing, so the countdown pauses.
        if (outerFragment.invitationDetail == null || outerFragment.tvInvitationBtn == null || !outerFragment.isVisible()) {
            return;
        }

        if (outerFragment.invitationDetail.getCountdown() <= 0) {
            // 倒计时结束，更新文本为空
            outerFragment.tvInvitationCountdown.post(new ClearCountdownRunnable(this));
            cancel();
            return;
        }

        // For example, a countdown of 5 becomes 4; canJoin is judged for 4 and the runnable
        // carries 4, so the screen shows the same value that is stored next.
        int newCountdown = outerFragment.invitationDetail.getCountdown() - 1;
        boolean canJoin = outerFragment.invitationDetail.isCanJoin(newCountdown);
        outerFragment.tvInvitationBtn.post(new ButtonUpdateRunnable(this, canJoin, newCountdown));
        outerFragment.invitationDetail.setCountdown(newCountdown);
    }
}
