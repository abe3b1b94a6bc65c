/*
 * Provides a title bar built from an inflated toolbar layout whose child views are bound by
 * ButterKnife. The two-argument constructor reads the BreadCrumb styleable by index to set up the
 * back button, the right-hand text or image, title colour, size and shadow, the background and the
 * top margin for the status bar. A double tap on the toolbar scrolls a bound RecyclerView to its
 * top. The back button either calls onBackPressed or finishes the host Activity.
 */
package com.almefen.dating.widget.component.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.util.gesture.DoubleTapListener;

public class BreadCrumb extends RelativeLayout {

    @BindView(R.id.cl_breadcrumb_root)
    ConstraintLayout clBreadcrumbRoot;
    @BindView(R.id.ib_bc_back)
    ImageButton ibBcBack;
    @BindView(R.id.tv_bc_title)
    TextView tvBcTitle;
    @BindView(R.id.tb_bc)
    Toolbar tbBc;
    @BindView(R.id.iv_bc_divider)
    View ivBcDivider;
    @BindView(R.id.tv_bc_right_text)
    TextView tvBcRightText;
    @BindView(R.id.iv_bc_right_image)
    ImageButton ivBcRightImage;
    @BindView(R.id.iv_bc_bg)
    ImageView ivBcBg;
    @BindView(R.id.pb_bc_loading)
    ProgressBar pbBcLoading;

    /**
     * Set to true whenever attribute 0 is present, whatever its value.
     */
    private boolean finishOnBack = false;
    //需要滚动到顶部的RecyclerView
    private RecyclerView recyclerView = null;
    //标题的阴影参数
    private int shadowColor;
    /**
     * Collected from separate attributes and applied once, after all attributes have been read.
     */
    private float shadowDx, shadowDy, shadowRadius;

    public BreadCrumb(Context context) {
        super(context);
    }

    //region   装饰========================================================================

    private void applyTitleShadow(){
        // The shadow is only applied for a non-zero colour, so setting the offset or radius
        // attributes without a colour has no effect.
        if (shadowColor != 0) {
            tvBcTitle.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setDoubleClick2TopEnable(boolean enable) {
        // Replaces any touch listener already on the toolbar; each double tap calls scrollToTop.
        tbBc.setOnTouchListener(new DoubleTapListener(new DoubleTapListener.DoubleTapCallback() {
            @Override
            public void onDoubleTap() {
                scrollToTop();
            }
        }));
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks the platform dimension up by name. If it were missing, the id would be 0 and
        // getDimensionPixelSize would throw Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
    
    private void setTitleSize(float titleSize) {
        // The size is in raw pixels, so a value from getDimension is already scaled and is not
        // scaled a second time.
        tvBcTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
    }
    
    public void hideBackButton() {
        ibBcBack.setVisibility(View.GONE);
    }

    public void hideLoading() {
        pbBcLoading.setVisibility(View.GONE);
    }

    public void hideRightViews() {
        // Hidden whether or not the bar is attached or shown.
        tvBcRightText.setVisibility(GONE);
        ivBcRightImage.setVisibility(GONE);
    }
    
    public void setStatusBarPadding(boolean needPadding) {
        ConstraintSet set = new ConstraintSet();
        set.clone(clBreadcrumbRoot);
        //设置标题栏位于状态栏的下面
        int translation = 0;
        if (needPadding) translation = getStatusBarHeight(getContext());
        // The status-bar height becomes the toolbar's top margin against the parent; passing false
        // sets the margin back to 0.
        set.connect(tbBc.getId(), ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP, translation);
        set.applyTo(clBreadcrumbRoot);
    }

    /**
     * 将一个{@link RecyclerView} 绑定到BreadCrumb中，使得BreadCrumb能响应操作进而驱动RecyclerView滑动到顶部
     */
    public void bindRecyclerView(RecyclerView recyclerView) {
        // Keeps a reference to this list, replacing any earlier one, and enables double-tap
        // scrolling for it.
        this.recyclerView = recyclerView;
        setDoubleClick2TopEnable(true);
    }

    //endregion

    //region   外露接口========================================================================

    /**
     * 将RecyclerView滑动到顶部
     */
    public void scrollToTop() {
        if(recyclerView != null){
            // Smooth scrolling to position 0; with no list bound, the call is only logged.
            recyclerView.smoothScrollToPosition(0);
        }else{
            Logger.attention("BreadCrumb","scroll2Top","recyclerView is null");
        }
    }

    /**
     * 添加右侧图片按钮
     */
    public void showRightImage(int resId, View.OnClickListener onClickListener) {
        // A null listener makes the call do nothing, so no image is shown. Text and image are
        // mutually exclusive on the right side.
        if (onClickListener == null) return;
        tvBcRightText.setVisibility(View.GONE);
        ivBcRightImage.setVisibility(View.VISIBLE);
        ivBcRightImage.setImageResource(resId);
        ivBcRightImage.setOnClickListener(onClickListener);
    }

    /**
     * 添加右侧文字按钮
     */
    public void showRightText(String text, View.OnClickListener onClickListener) {
        // A null listener makes the call do nothing, so no text is shown; the image button is
        // hidden when text is shown.
        if (onClickListener == null) return;
        tvBcRightText.setVisibility(View.VISIBLE);
        ivBcRightImage.setVisibility(View.GONE);
        tvBcRightText.setText(text);
        tvBcRightText.setOnClickListener(onClickListener);
    }


    public void setRightTextStyle(@ColorInt int color, float textSize) {
        tvBcRightText.setTextColor(color);
        // Text size is in pixels, as in setTitleSize.
        tvBcRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void showLoading() {
        pbBcLoading.setVisibility(View.VISIBLE);
    }
    
    @OnClick(R.id.ib_bc_back)
    public void onViewClicked(View view) {
        // Does nothing when the context is not an Activity, e.g. a wrapped context.
        if (view.getId() == R.id.ib_bc_back && getContext() instanceof Activity) {
            if (finishOnBack) {
                ((Activity) getContext()).onBackPressed();
            } else {
                ((Activity) getContext()).finish();
            }
        }
    }

    /**
     * 设置背景图片的透明度
     */
    public void setBackgroundAlpha(float alpha) {
        ivBcBg.setAlpha(alpha);
    }
    
    public void setLeftImageButtonClickListener(View.OnClickListener onClickListener) {
        if(onClickListener == null) {
            Logger.attention("BreadCrumb", "设置BreadCrumb左侧图片按钮点击监听时 onClickListener is null");
            return;
        }
        // Replaces the listener ButterKnife bound to onViewClicked, so the default back behaviour
        // no longer runs.
        ibBcBack.setOnClickListener(onClickListener);
    }

    public void setOnTitleClickListener(View.OnClickListener onClickListener) {
        // The null check covers a view whose children were never bound.
        if (tvBcTitle == null) {
            return;
        }
        tvBcTitle.setOnClickListener(onClickListener);
    }

    public void setRightMoreButton(View.OnClickListener onClickListener) {
        showRightImage(R.mipmap.ic_common_more_white, onClickListener);
    }
    
    public void setTitle(String title) {
        tvBcTitle.setText(title);
    }

    public void setToolbarBackground(Drawable b) {
        // Sets the background of the image view behind the bar, not of the Toolbar itself.
        ivBcBg.setBackground(b);
    }

    public void setToolbarBackground(@DrawableRes int drawable) {
        ivBcBg.setBackground(getResources().getDrawable(drawable));
    }

    //endregion

    public BreadCrumb(Context context, AttributeSet attrs) {
        super(context, attrs);
        View inflate = inflate(context, R.layout.widget_toolbar, this);
        // The inflated root is this view, so the target and the source of the binding are the same
        // object.
        ButterKnife.bind(inflate,this);
        TypedArray ta = context.obtainStyledAttributes(attrs, com.almefen.dating.R.styleable.BreadCrumb);
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = ta.getIndex(i);
            switch (index) {
                case 0:
                    finishOnBack = true;
                    break;
                case 1:
                    // A missing resource id yields 0 here.
                    ibBcBack.setImageResource(ta.getResourceId(index, 0));
                    ibBcBack.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ibBcBack.setVisibility(View.GONE);
                    // The binding above has already run, so clearing the listener here removes the
                    // bound back handler.
                    ibBcBack.setOnClickListener(null);
                    break;
                case 3:
                    ivBcDivider.setVisibility(View.GONE);
                    break;
                case 4:
                    // If the attribute cannot be read as a boolean, padding is turned on by
                    // default.
                    setStatusBarPadding(ta.getBoolean(index, true));
                    break;
                case 5:
                    tvBcTitle.setTypeface(Typeface.DEFAULT);
                    break;
                case 6:
                    ivBcRightImage.setImageResource(ta.getResourceId(index, 0));
                    ivBcRightImage.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    tvBcRightText.setText(ta.getText(index));
                    tvBcRightText.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    // Colours fall back to opaque black when the value cannot be read.
                    tvBcRightText.setTextColor(ta.getColor(index, 0xff000000));
                    break;
                case 9:
                    setTitle(ta.getString(index));
                    break;
                case 10:
                    tvBcTitle.setTextColor(ta.getColor(index, 0xff000000));
                    break;
                case 11:
                    shadowColor = ta.getColor(index, context.getResources().getColor(R.color.transparent));
                    break;
                case 12:
                    shadowDx = ta.getFloat(index, 0);
                    break;
                case 13:
                    shadowDy = ta.getFloat(index, 0);
                    break;
                case 14:
                    shadowRadius = ta.getFloat(index, 0);
                    break;
                case 15:
                    // The fallback is the sp_18 dimension, already converted to pixels by
                    // getDimension.
                    setTitleSize(ta.getDimension(index, context.getResources().getDimension(R.dimen.sp_18)));
                    break;
                case 16:
                    setToolbarBackground(ta.getDrawable(index));
                    break;
                default:
                    break;
            }
        }
        ta.recycle();
        // Runs after the loop because the colour, offsets and radius may come in any order.
        applyTitleShadow();
    }



}
