/*
 * Pull-to-refresh header for the SmartRefreshLayout library, showing a loading icon and, unless
 * turned off, a random prompt text. When the pull starts, the icon is set to a still frame and a
 * new prompt is picked. While moving, the icon and any visible prompt fade with the drag fraction.
 * Method a swaps in the loading animation and starts it, and the animation stops when the state
 * goes from RefreshFinish back to None. shrinkHeight turns prompts off and sets the root layout to
 * a fixed smaller height.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnonor.shiguang.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.util.gift.PromptTextManager;

/**
 * 刷新头部
 */
public class PromptHeaderView extends LinearLayout implements RefreshHeader {

    private ImageView iconView;
    private TextView promptView;
    private ConstraintLayout rootLayout;

    /**
     * 刷新结束时由onFinish返回的值
     */
    private int headerHeight;
    /**
     * 是否显示头部的提示文字
     */
    private boolean showPrompt = true;

    public PromptHeaderView(Context context) {
        super(context);
        initView(null, context);
    }

    public PromptHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, context);
    }

    public PromptHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, context);
    }


    private void initView(AttributeSet attrs, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_prompt_header, this);
        if (attrs != null){
            //读取自定义属性
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.almefen.dating.R.styleable.PromptHeaderView);
            int n = typedArray.getIndexCount();
            for (int i = 0;i<n;i++){
                int index = typedArray.getIndex(i);
                if (index == 0){
                    // Only the attribute at index 0 is read, with 300 as its default. Without
                    // attributes, headerHeight stays 0.
                    headerHeight = typedArray.getInt(index,300);
                }
            }
            typedArray.recycle();
        }
        iconView = view.findViewById(R.id.iv_refresh_icon);
        promptView = view.findViewById(R.id.tv_refresh_prompt);
        rootLayout = view.findViewById(R.id.cl_refresh_root);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void a(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Sets the animation drawable before getDrawable, so the cast to AnimationDrawable applies
        // to it.
        iconView.setImageResource(R.drawable.anim_loading);
        AnimationDrawable drawable = (AnimationDrawable)iconView.getDrawable();
        drawable.start();
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void o(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Returns the height read from the attributes, whatever the success flag.
        return headerHeight;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
                if (oldState == RefreshState.RefreshFinish){
                    // Stops the animation only when the state returns to None straight from
                    // RefreshFinish; other changes to None leave it as it is.
                    final AnimationDrawable drawable = (AnimationDrawable) iconView.getDrawable();
                    drawable.stop();
                }
                break;
            case PullDownToRefresh:
                iconView.setVisibility(VISIBLE);
                // Each new pull shows a still frame until method a starts the animation.
                iconView.setImageResource(R.drawable.p_loading_anim_1);
                if(showPrompt){
                    String randomTip = PromptTextManager.getInstance().getRandomPrompt();
                    // An empty or null prompt hides the text view instead of showing blank text.
                    if (NullCheckUtils.isNullOrEmpty(randomTip)){
                        promptView.setVisibility(GONE);
                    }else {
                        promptView.setVisibility(VISIBLE);
                        promptView.setText(randomTip);
                    }
                }else {
                    promptView.setVisibility(GONE);
                }


                break;
        }
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Limits the drag fraction to 0 to 1 before using it as alpha. Example: 1.4 gives full
        // opacity, and -0.2 gives 0.
        if (percent < 0f) {
            percent = 0f;
        }
        if (percent > 1f) {
            percent = 1f;
        }
        // A hidden prompt keeps its alpha; only a visible one fades.
        if (promptView.getVisibility() == View.VISIBLE){
            promptView.setAlpha(percent);
        }
        iconView.setAlpha(percent);

    }

    /**
     * 隐藏提示语句，压缩下拉高度
     */
    public void shrinkHeight() {
        // From now on every later pull hides the prompt, not only the current one.
        showPrompt = false;
        float height = getContext().getResources().getDimension(R.dimen.dp_40);
        ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
        params.height = (int) (height);
        rootLayout.setLayoutParams(params);
    }
}
