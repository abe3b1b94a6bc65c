/*
 * Turns TrtcCallingManager call events into changes on one CallingFragment. It reaches straight
 * into the fragment's package-visible views and fields, so most view updates return early when the
 * bound view is null. The events that end a call finish the hosting activity: a successful call
 * result, a refusal, a cancel, a stopped ring and a dismissed dialog. Time updates run through
 * TimeTextUpdater on the UI thread, and tips through TipShowRunnable posted on the tip view.
 * isActive reports whether the fragment is added, visible and not detached.
 */
package com.almefen.dating.page.calling;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.signal.CallingSignalBean;
import com.almefen.dating.enumeration.EMicStatus;
import com.almefen.dating.enumeration.ESoundRouteStatus;
import com.almefen.dating.rtc.TrtcCallingManager;
import com.almefen.dating.util.glide.GlideUtils;
import com.quararen.ut.ThreadUtils;

class CallingEventListener implements TrtcCallingManager.CallingListener {

    final CallingFragment callingFragment;

    CallingEventListener(CallingFragment fragment) {
        this.callingFragment = fragment;
    }

    @Override
    public void onCallResult(boolean success) {
        // Loading is dismissed for either result, but only a successful result finishes the
        // activity, so after a failure the screen stays open.
        callingFragment.dismissLoading();
        if (success) {
            callingFragment.getActivity().finish();
        }
    }

    @Override
    public boolean onRefuseHandled(CallingSignalBean.CallingSignalDataBean callingSignalDataBean) {
        // Shows the refusal toast and finishes the activity, then always returns false to the
        // manager.
        callingFragment.toast("对方拒绝了你的语音通话请求");
        callingFragment.getActivity().finish();
        return false;
    }

    @Override
    public void onCallCancelled() {
        // isOutgoing is read when the cancel arrives, so the no-answer toast only shows on the
        // calling side; both sides then finish.
        if (TrtcCallingManager.getInstance().isOutgoing()) {
            callingFragment.toast("暂时无人接听");
        }
        callingFragment.getActivity().finish();
    }

    @Override
    public void onRingStopped() {
        callingFragment.getActivity().finish();
    }

    @Override
    public boolean isActive() {
        return callingFragment.isAdded() && callingFragment.isVisible() && !callingFragment.isDetached();
    }

    @Override
    public void onWaitingTimeChanged(String waitTime) {
    }

    @Override
    public void onCallingTimeChanged(String callTime) {
        // Hands the time string to TimeTextUpdater on the UI thread instead of setting the text
        // directly here.
        ThreadUtils.runOnUiThread(new TimeTextUpdater(this, callTime));
    }

    @Override
    public void onCallTipChanged(String tip, boolean autoClear) {
        if (callingFragment.tvCallingTip == null) return;
        // The tip is shown by a runnable posted to the tip view's own queue; TipShowRunnable
        // decides whether a delayed clear follows.
        callingFragment.tvCallingTip.post(new TipShowRunnable(this, tip, autoClear));
    }

    @Override
    public void onIntimateChanged(int itimacy) {
        if (callingFragment.tvCallingIntimateValue == null) return;
        callingFragment.tvCallingIntimateValue.setText("亲密值 " + itimacy);
    }

    @Override
    public void onCostLevelChanged(int costLevel) {
        // A level equal to the last one played is ignored, so levels 2, 2, 3 play level 2 once and
        // then level 3. lastIntimateLevel only changes once svgaCalling exists, so a level that
        // arrives before the view is bound is tried again on the next call.
        if (costLevel == callingFragment.lastIntimateLevel) return;
        if (null == callingFragment.svgaCalling) return;
        callingFragment.lastIntimateLevel = costLevel;
        callingFragment.playIntimateSvga(costLevel);
    }

    @Override
    public void onMicStatusChanged(EMicStatus statusMic, boolean showToast) {
        if (callingFragment.ivCallingSilence == null) return;
        // Only MIC_OPEN and MIC_MUTE change the icon; any other status leaves it as it is.
        switch (statusMic) {
            case MIC_OPEN:
                callingFragment.ivCallingSilence.setImageResource(R.mipmap.ic_mic_open);
                if (showToast) {
                    callingFragment.toast("已开启麦克风");
                }
                break;
            case MIC_MUTE:
                callingFragment.ivCallingSilence.setImageResource(R.mipmap.ic_mic_close);
                if (showToast) {
                    callingFragment.toast("已关闭麦克风");
                }
                break;
        }
    }

    @Override
    public void onSoundRouteChanged(ESoundRouteStatus soundRouteStatus, boolean showToast) {
        if (callingFragment.ivCallingLoudSpeaker == null) return;
        // Any route other than ROUTE_SPEAKER is shown with the earphone icon.
        switch (soundRouteStatus) {
            case ROUTE_SPEAKER:
                callingFragment.ivCallingLoudSpeaker.setImageResource(R.mipmap.ic_route_speaker);
                if (showToast) {
                    callingFragment.toast("已开启扬声器");
                }
                break;
            default:
                callingFragment.ivCallingLoudSpeaker.setImageResource(R.mipmap.ic_route_earphone);
                if (showToast) {
                    callingFragment.toast("已关闭扬声器");
                }
                break;
        }
    }

    @Override
    public void onDialogDismissed() {
        callingFragment.getActivity().finish();
    }

    @Override
    public void onBackgroundChanged(String url) {
        //背景图未变化时不重复加载
        if (!NullCheckUtils.isNullOrEmpty(callingFragment.bgUrl) && callingFragment.bgUrl.equals(url)) {
            Logger.attention("CallingFragment", "onBackgroundUpdate(.)", "更新的背景图重复：" + GlideUtils.resolveUrl(url));
            return;
        }
        // bgUrl is recorded only after the view has been updated, so if the view is null the same
        // URL is still applied on a later call.
        if (callingFragment.ivCallingBg == null) return;
        if (NullCheckUtils.isNullOrEmpty(url)) {
            // An empty or null URL clears the image by setting resource 0 instead of loading it.
            callingFragment.ivCallingBg.setImageResource(0);
        } else {
            GlideUtils.load(callingFragment.getActivity(), url, callingFragment.ivCallingBg);
        }
        callingFragment.bgUrl = url;
    }

    @Override
    public void onBalanceChanged(String balance) {
        if (callingFragment.tvCallingBalance == null) return;
        callingFragment.tvCallingBalance.setText(balance);
    }

    @Override
    public void onPeerUserChanged(CallingSignalBean.CallUser peerUser) {
        // Any peer change switches to the in-call layout; the peerUser argument itself is not
        // read.
        callingFragment.showCallingUi();
    }

}
