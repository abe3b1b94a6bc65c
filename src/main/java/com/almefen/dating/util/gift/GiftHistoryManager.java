/*
 * Replays room gift-history entries to a single listener one at a time, at least a second apart.
 * enqueue appends to pendingGifts and starts a Timer that ticks every second. Each tick that finds
 * a listener, a non-empty queue and a full second since the last delivery posts a runnable through
 * ThreadUtils.post, which hands over the head entry and removes it. The timer stops itself once
 * the queue empties or no listener is set, and enqueue or setListener restarts it.
 */
package com.almefen.dating.util.gift;

import com.quararen.ut.ThreadUtils;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.room.RoomGiftHistoryBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 礼物历史广播管理
 */
public class GiftHistoryManager {

    private static GiftHistoryManager instance;

    private final List<RoomGiftHistoryBean> pendingGifts = new ArrayList<>();

    private GiftHistoryListener listener;

    private Timer timer;

    private TimerTask timerTask;

    /**
     * Server time of the last delivery; 0 lets the first tick deliver at once.
     */
    private long lastSendTime = 0;

    private synchronized void startQueueTimer() {
        // A running timer is reused, so repeated enqueue calls never stack timers.
        if (timer == null){
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (null == listener){
                        Logger.wtf("RoomGiftHistoryManager","dealQueue:'listener' is null");
                        stopTimer();
                        return;
                    }
                    if (NullCheckUtils.isNullOrEmpty(pendingGifts)){
                        Logger.wtf("RoomGiftHistoryManager","dealQueue:'giftHistoryBeanList' is invalid");
                        stopTimer();
                        return;
                    }
                    // lastSendTime is written when the posted runnable runs, not at the tick, so a
                    // tick less than 1000 ms after that sends nothing and the next tick tries
                    // again.
                    if (ServerTimeSync.getServerTime() - lastSendTime >= 1000){
                        ThreadUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                synchronized (pendingGifts){
                                    // Rechecked under the lock because release or setListener may
                                    // have changed state between the tick and this runnable.
                                    if (listener == null || pendingGifts.isEmpty()) return;
                                    listener.onGiftHistory(pendingGifts.get(0));
                                    lastSendTime = ServerTimeSync.getServerTime();
                                    pendingGifts.remove(0);
                                    if (pendingGifts.isEmpty()) {
                                        stopTimer();
                                    }
                                }
                            }
                        });
                    }
                }
            };
            timer.schedule(timerTask,0,1000);
        }
    }

    public static GiftHistoryManager getInstance() {
        if (instance == null) {
            instance = new GiftHistoryManager();
        }
        return instance;
    }

    private void stopTimer(){
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public void enqueue(List<RoomGiftHistoryBean> giftHistoryBeanList){
        synchronized (pendingGifts){
            pendingGifts.addAll(giftHistoryBeanList);
            startQueueTimer();
        }
    }

    public void release() {
        synchronized (pendingGifts){
            stopTimer();
            pendingGifts.clear();
            listener = null;
            // Dropping the instance makes the next getInstance build a fresh manager with an empty
            // queue.
            instance = null;
        }
    }

    public interface GiftHistoryListener{
        void onGiftHistory(RoomGiftHistoryBean data);
    }

    public void setListener(GiftHistoryListener listener) {
        this.listener = listener;
        if (listener != null) {
            if (!NullCheckUtils.isNullOrEmpty(pendingGifts)){
                startQueueTimer();
            }else{
                // With nothing queued, the listener is called once with null, so implementations
                // must accept a null entry.
                listener.onGiftHistory(null);
            }
        }
    }
}
