/*
 * Detects two ACTION_DOWN touches on a view within 800 ms of each other, timed with
 * ServerTimeSync, and reports them through DoubleTapCallback; the tap count and first-tap time
 * persist between onTouch calls on the same listener.
 */
package com.almefen.dating.util.gesture;

import android.view.MotionEvent;
import android.view.View;

import com.almefen.dating.base.util.Logger;
import com.almefen.dating.util.gift.ServerTimeSync;

public class DoubleTapListener implements View.OnTouchListener {
    private  DoubleTapCallback callback;

    private int tapCount =0;
    private long firstTapTime = 0;
    private long secondTapTime = 0;

    public DoubleTapListener(DoubleTapCallback callback){
        this.callback = callback;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only presses count; moves and releases are ignored, so a finger held down still counts
        // as one tap.
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            tapCount++;
            // Example: taps at 1,000 and 1,500 ms differ by 500 and fire the callback; a second
            // tap at 2,000 ms misses and becomes the new first tap.
            if(1==tapCount){
                //记录第一次点击的时间
                firstTapTime = ServerTimeSync.getServerTime();
            }else if(2==tapCount)
            {
                //记录第二次点击的时间
                secondTapTime = ServerTimeSync.getServerTime();

                //判断2次点击的时间间隔（这里设置为800毫秒）
                if(secondTapTime - firstTapTime < 800)
                {
                    // The counters are reset even when no callback is set.
                    if(null != callback){
                        //触发双击事件
                        Logger.logMsg("OnDoubleClickListener","ts = "+ServerTimeSync.getServerTime());
                        callback.onDoubleTap();

                    }
                    //代码复位
                    tapCount = 0;
                    firstTapTime = 0;
                }else{
                    //超时重置
                    firstTapTime = secondTapTime;
                    tapCount = 1;
                }
                secondTapTime = 0;
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    public interface DoubleTapCallback{
        void onDoubleTap();
    }
}
