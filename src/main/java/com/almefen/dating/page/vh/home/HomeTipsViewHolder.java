/*
 * Shows a home-page tip row: an optional icon, description and button, each hidden when its value
 * is empty, plus a countdown to the item's expire time. setViewData fills the views and, for a
 * non-zero expire, starts a java.util.Timer. The timer's background task recomputes the remaining
 * time each second and posts the text to the countdown view on the UI thread. The timer and its
 * task are the holder's shared state, and stopCountdown must run on recycle or through release, or
 * the timer thread keeps ticking for a row no longer shown. A tap on the button hands the item's
 * jump URL to SchemeHandler.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.common.ServerBtnWithDescBean;
import com.almefen.dating.util.TimeFormatUtil;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.helper.SchemeHandler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页提示item的vh
 */
public class HomeTipsViewHolder extends BaseViewHolder<ServerBtnWithDescBean> {
    @BindView(R.id.iv_home_tips_icon)
    ImageView ivHomeTipsIcon;
    @BindView(R.id.tv_home_tips_desc)
    TextView tvHomeTipsDesc;
    @BindView(R.id.tv_home_tips_countdown)
    TextView tvHomeTipsCountdown;
    @BindView(R.id.tv_home_tips_btn)
    TextView tvHomeTipsBtn;
    
    /**
     * Both are null whenever no countdown runs; stopCountdown nulls them so the next start builds
     * new ones, since a cancelled Timer or TimerTask cannot be scheduled again.
     */
    private Timer timer;
    private TimerTask timerTask;
    
    public HomeTipsViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_home_tips);
    }
    
    /**
     * Starts a one-second tick that begins at once. Any running tick is stopped first, so a
     * fresh timer and task are made each time.
     */
    private void startCountdown() {
        stopCountdown();
        
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer thread, not the UI thread, so it only computes text and
                    // leaves the view update to post.
                    if (getData() == null) {
                        return;
                    }
                    long expire = getData().getExpire();
                    // Once the expire time has passed, the tick does nothing, so the view keeps
                    // its last text; the timer itself is not cancelled here.
                    if (expire < ServerTimeSync.getServerTime()) {
                        return;
                    }
                    long time = expire - ServerTimeSync.getServerTime();
                    String text;
                    if (time <= 0) {
                        text = "00:00:00";
                    } else {
                        // Milliseconds are cut to whole seconds before formatting: 3,725,400 ms
                        // remaining gives 3725.
                        text = TimeFormatUtil.formatHourMinuteSecond((int) (time / 1000));
                    }
                    // The field is read into a local and read again inside the posted Runnable
                    // because unbinding sets it to null, which can happen between the tick and the
                    // UI-thread run.
                    TextView countdownView = tvHomeTipsCountdown;
                    if (countdownView == null) {
                        return;
                    }
                    countdownView.post(new Runnable() {
                        @Override
                        public void run() {
                            TextView currentCountdownView = tvHomeTipsCountdown;
                            if (currentCountdownView != null) {
                                currentCountdownView.setText(text);
                            }
                        }
                    });
                }
            };
        }
        
        // A delay of 0 fills the text at once instead of after the first second.
        timer.schedule(timerTask, 0, 1000);
    }
    
    private void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }
    
    public void release() {
        stopCountdown();
    }
    
    @Override
    public void setViewData(ServerBtnWithDescBean data) {
        super.setViewData(data);
        if (dataIsNull()) {
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(data.getIcon())) {
            ivHomeTipsIcon.setVisibility(View.GONE);
        } else {
            ivHomeTipsIcon.setVisibility(View.VISIBLE);
            GlideUtils.load(context, data.getIcon(), ivHomeTipsIcon);
        }
        
        if (NullCheckUtils.isNullOrEmpty(data.getDesc())) {
            tvHomeTipsDesc.setVisibility(View.GONE);
        } else {
            tvHomeTipsDesc.setVisibility(View.VISIBLE);
            tvHomeTipsDesc.setText(data.getDesc());
        }
        
        if (NullCheckUtils.isNullOrEmpty(data.getButton())) {
            tvHomeTipsBtn.setVisibility(View.GONE);
        } else {
            tvHomeTipsBtn.setVisibility(View.VISIBLE);
            tvHomeTipsBtn.setText(data.getButton());
        }
        
        // An expire of 0 means no countdown, so the view is hidden and no timer is started.
        if (data.getExpire() == 0) {
            tvHomeTipsCountdown.setVisibility(View.GONE);
        } else {
            tvHomeTipsCountdown.setVisibility(View.VISIBLE);
            startCountdown();
        }
    }
    
    @OnClick(R.id.tv_home_tips_btn)
    public void onViewClicked() {
        // A null or empty jump URL makes the tap do nothing.
        if (NullCheckUtils.isNullOrEmpty(getData().getJumpUrl())) {
            return;
        }
        SchemeHandler.INSTANCE.handleUrl(context, getData().getJumpUrl());
    }
    
    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Stopping here ends the timer thread's ticks when the row leaves the screen, so a reused
        // holder does not keep ticking for the item it showed before.
        stopCountdown();
    }
}
