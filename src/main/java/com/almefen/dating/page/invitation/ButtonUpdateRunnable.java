/*
 * Applies one countdown tick to the invitation screen after InvitationCountdownTask posts it to
 * the button's thread. It enables the join button or greys it out according to canJoin, and
 * switches its title between the detail's two button titles. It also shows the detail's time
 * prefix followed by the countdown, formatted with day, hour, minute and second labels.
 */
package com.almefen.dating.page.invitation;

import com.ralnonor.shiguang.R;
import com.almefen.dating.util.TimeFormatUtil;

class ButtonUpdateRunnable implements Runnable {
    final InvitationCountdownTask task;
    final boolean canJoin;
    final int countdown;

    ButtonUpdateRunnable(InvitationCountdownTask task, boolean canJoin, int newCountdown) {
        this.task = task;
        this.canJoin = canJoin;
        this.countdown = newCountdown;
    }

    @Override
    public void run() {
        task.outerFragment.tvInvitationBtn.setClickable(canJoin);
        task.outerFragment.tvInvitationBtn.setBackground(task.outerFragment.getDrawable(canJoin ? R.drawable.bg_gradient_purple_btn : R.drawable.bg_solid_grey));
        task.outerFragment.tvInvitationBtn.setText(canJoin ? task.detail.getBtnCanClickTitle() : task.detail.getBtnTitle());
        task.outerFragment.tvInvitationCountdown.setText(String.format("%s%s", task.detail.getTimeContent(), TimeFormatUtil.formatDurationWithUnits("天", "时", "分", "秒", countdown)));
    }
}
