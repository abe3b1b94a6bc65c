package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 视频播放组件
 * 提供播放点击及播放结束的回调
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface PlayClickListener{
        public void onPlayClick();//播放视频按钮点击时调用
    }

    private PlayClickListener playClickListener;

    //设置视频点击回调函数
    public void setOnPlayClickListener(PlayClickListener listener){
        playClickListener = listener;
    }

    /**
     * Replaces clickStart() entirely: super.clickStart() is never called, so only the registered listener runs, and
     * nothing happens when no listener is set.
     */
    @Override
    public void clickStart() {
        if (playClickListener != null) {
            playClickListener.onPlayClick();
        }

    }
    public interface PlayCompleteListener {
        public void onComplete();//播放完成
    }

    private PlayCompleteListener playCompleteListener;

    //设置完成回调函数
    public void setOnPlayCompleteListener(PlayCompleteListener listener){
        playCompleteListener = listener;
    }

    /**
     * The parent's onStateAutoComplete() runs first and then the listener is notified. A null listener skips only
     * the callback.
     */
    @Override
    public void onStateAutoComplete() {
        //调用父类实现
        super.onStateAutoComplete();
        if (playCompleteListener != null){
            playCompleteListener.onComplete();
        }

    }
}
