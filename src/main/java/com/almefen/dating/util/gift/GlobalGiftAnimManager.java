/*
 * Plays server-wide gift animations one at a time from a FIFO queue. enqueue adds a signal and
 * calls playNext, which starts playback only when nothing is playing, the queue is non-empty and
 * playback is enabled. scheduleShow waits a screen-dependent delay, then showHead shows the queue
 * head either as a floating overlay or as a dialog, depending on overlay permission. The head
 * stays queued while it plays; onGiftFinished removes it and calls playNext, which chains the
 * whole queue.
 */
package com.almefen.dating.util.gift;

import android.app.Activity;

import com.quararen.ut.ThreadUtils;
import com.almefen.dating.MainApplication;
import com.almefen.dating.activity.ExpressIntentionActivity;
import com.almefen.dating.activity.UserInfoActivity;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.signal.GiftSignalBean;
import com.almefen.dating.bean.signal.GiftSignalDataBean;
import com.almefen.dating.overlay.FloatPermissionManager;
import com.almefen.dating.dialog.GlobalGiftDialog;
import com.almefen.dating.page.launch.LaunchActivity;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class GlobalGiftAnimManager {
    private static GlobalGiftAnimManager instance;
    /***
     * 全服礼物动画队列
     */
    private final List<GiftSignalDataBean> animQueue = new ArrayList<>();

    /**
     * 开关 控制是否播放
     */
    private boolean playbackEnabled = true;

    /**
     * 浮窗权限
     */
    private boolean canShowGlobal = false;

    /***
     * 是否正在播放
     */
    private boolean playing = false;

    /**
     * 当前打开的会话id, 空为没有
     */
    private String currentChatId = "";

    public void setCurrentChatId(String currentChatId) {
        this.currentChatId = currentChatId;
    }

    public static GlobalGiftAnimManager getInstance() {
        if (instance == null) {
            instance = new GlobalGiftAnimManager();
        }
        return instance;
    }

    /**
     * 加入全服队列数据
     *
     * @param signalBean 全服信令数据
     */
    public void enqueue(GiftSignalBean signalBean) {
        // Enqueueing and removal both hold the queue's lock, so an add cannot interleave with the
        // head being removed.
        synchronized (animQueue) {
            animQueue.add(signalBean.getData());
            Logger.attention(getClass().getSimpleName(), "全服礼物动画队列添加任务 当前任务数：" + animQueue.size());
            // 调用函数执行播放内容
            playNext();
        }
    }

    /**
     * 触发播放
     */
    private void playNext() {

        // playing stays true from here until onGiftFinished, so extra enqueue calls only add to
        // the queue.
        if (this.playing) {
            Logger.attention("当前正在播放动画");
            return;
        }

        //当前不处于播放
        if (NullCheckUtils.isNullOrEmpty(animQueue)) {
            Logger.attention(GlobalGiftAnimManager.class.getSimpleName(), "全服礼物动画队列播放完毕");
            return;
        }
        //当前播放开关是否开启
        if (!playbackEnabled) {
            Logger.attention(GlobalGiftAnimManager.class.getSimpleName(), "当前处于后台 动画队列暂停执行");
            return;
        }

        //设置播放状态
        this.playing = true;
        //播放动画
        scheduleShow();
    }

    /***
     * 移除动画任务
     */
    private void onGiftFinished() {
        // Called when an overlay or dialog ends, or when showHead rejects the head, so the entry
        // removed at index 0 is always the one just handled.
        synchronized (animQueue) {
            this.playing = false;
            if (!NullCheckUtils.isNullOrEmpty(animQueue)) {
                animQueue.remove(0);
                Logger.attention("GlobalGiftAnimManager", "全服礼物动画队列移出任务 当前任务数：" + animQueue.size());
            }
            //触发执行新的播放任务
            playNext();
        }
    }

    /***
     * 调度任务 判断不同页面执行操作
     */
    private void scheduleShow() {
        // 延迟展示的时间(ms)
        int activityIndex = 0;

        // Without overlay permission the dialog is delayed by the current screen type (1500, 1000
        // or 3000 ms); with permission it is shown with no delay.
        if (!canShowGlobal) {
            // 未获得浮窗权限时 按当前页面延迟展示
            if (MainApplication.getAppContext() instanceof ExpressIntentionActivity) {
                activityIndex = 1500;
            }
            if (MainApplication.getAppContext() instanceof UserInfoActivity) {
                activityIndex = 1000;
            }
            //启动页面 延迟3000ms
            if (MainApplication.getAppContext() instanceof LaunchActivity) {
                activityIndex = 3000;
            }
        }

        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                //执行动画表现样式
                showHead();

            }
        }, activityIndex);
    }

    /***
     * 开始展示动画播放
     */
    private void showHead() {
        if (NullCheckUtils.isNullOrEmpty(animQueue)) {
            return;
        }

        // The head is read, not removed; expired entries and entries without an animation are
        // dropped here and the next one is scheduled.
        GiftSignalDataBean currentGift = animQueue.get(0);
        //判断当前信令有效期
        if (currentGift.isTimeOut()) {
            onGiftFinished();
            return;
        }

        //防止 这里获取不到动画资源，后续的展示还是要进行判断
        if (NullCheckUtils.isNullOrEmpty(currentGift.getAnimate())) {
            onGiftFinished();
            Logger.wtf("GlobalGiftAnimManager->showDialog", "全服动画队列中 传入动画数据的动画地址为空 currentGift = " + currentGift.toString());
            return;
        }

        // Permission is only rechecked while still false; once granted, later gifts go straight to
        // the overlay.
        if (!canShowGlobal) {
            //尚未获得浮窗权限时 重新检查权限
            canShowGlobal = FloatPermissionManager.Companion.getInstance().hasPermission(MainApplication.getAppContext());
        }

        if (canShowGlobal) {
            playAnim(currentGift);
        } else {
            showDialog(currentGift);
        }
    }

    /***
     * 展示全服礼物动画弹框
     * @param gift 传入的动画数据
     */
    private void showDialog(GiftSignalDataBean gift) {
        //如果不是activity 进行轮询
        if (!(MainApplication.getAppContext() instanceof Activity)) {
            // Retries every second until the app context is an Activity; meanwhile the gift stays
            // at the head and playing stays true, so the queue waits. Once shown, dismissing the
            // dialog finishes the gift.
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showDialog(gift);
                }
            }, 1000L);
            return;
        }
        //实例化动画弹框
        GlobalGiftDialog globalGiftDialog = new GlobalGiftDialog(MainApplication.getAppContext(), gift);
        //设置弹框消失的回调
        globalGiftDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //移除动画实例 播放下一个
                onGiftFinished();
            }
        });
        //调用弹框执行启动播放礼物
        globalGiftDialog.playGift();
    }

    /***
     * 通过浮窗展示全服礼物动画
     * @param gift 传入的动画数据
     */
    private void playAnim(GiftSignalDataBean gift) {
        GlobalGiftAnim globalGiftAnim = new GlobalGiftAnim(gift);
        // The overlay's finish callback removes this gift and starts the next one.
        globalGiftAnim.setFinishCallback(this::onGiftFinished);
        //显示全服礼物动画
        globalGiftAnim.show();
    }


    /**
     * 暂停播放全服礼物动画
     */
    public void pause() {
        // Does not stop an animation already showing; when it finishes, playNext stops at the
        // enabled check and the queue waits.
        this.playbackEnabled = false;
    }

    /***
     * 恢复播放全服礼物动画
     */
    public void resume() {
        this.playbackEnabled = true;
        // Restarts the chain if the queue has entries and nothing is playing.
        playNext();
    }

}
