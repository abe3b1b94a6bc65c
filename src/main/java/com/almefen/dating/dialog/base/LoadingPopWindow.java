/*
 * Shows a centered loading popup with an endlessly spinning icon and an optional title. Each
 * constructor stores the title before calling onCreateContentView, and init starts the spinner and
 * applies that stored title. showPopupWindow posts the show to the UI thread, so it can be called
 * from a worker thread.
 */
package com.almefen.dating.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.base.util.NullCheckUtils;

public class LoadingPopWindow extends com.almefen.dating.base.BasePopupDialog {

    private String title;

    @BindView(R.id.tv_loading_title)
    TextView tvLoadingTitle;

    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    public LoadingPopWindow(@NonNull Context context,String title) {
        super(context);
        this.title=title;
        onCreateContentView();
    }

    public LoadingPopWindow(Dialog dialog, String title) {
        super(dialog);
        this.title=title;
        onCreateContentView();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.popup_loading;
    }

    @Override
    protected void init() {
        startRotateAnimation();
        setLoadingText(title);
    }

    /**
     * The icon turns once around its own center every 2000 ms at constant speed and restarts
     * without end.
     */
    private void startRotateAnimation() {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        ivLoading.startAnimation(rotateAnimation);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim1();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim1();
    }

    /**
     * A null or empty text clears the view and sets it to GONE, so the hidden title takes no
     * layout space.
     */
    public void setLoadingText(String loadingText) {
        if (NullCheckUtils.isNullOrEmpty(loadingText)) {
            tvLoadingTitle.setText("");
            tvLoadingTitle.setVisibility(View.GONE);
        } else {
            tvLoadingTitle.setVisibility(View.VISIBLE);
            tvLoadingTitle.setText(loadingText);
        }
    }

    /**
     * Reads back the text view, so it returns an empty string after an empty title was set.
     */
    public String getLoadingTitle() {
        return tvLoadingTitle.getText().toString();
    }

    /**
     * 子线程不适用dialog
     */
    @Override
    public void showPopupWindow() {
        // Gravity is set inside the posted runnable so it is applied on the UI thread right before
        // the base show. Inside the Runnable, this refers to the Runnable itself, so the base
        // method is reached as LoadingPopWindow.super.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setPopupGravity(Gravity.CENTER);
                LoadingPopWindow.super.showPopupWindow();
            }
        });
    }
}
