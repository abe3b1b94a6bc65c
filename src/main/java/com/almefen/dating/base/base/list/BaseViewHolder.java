/*
 * The base RecyclerView row holder: it inflates a layout, binds ButterKnife views and keeps the
 * row's current data for subclasses. Resource helpers use the context set through setContext, fall
 * back to ContextHelper's context, and return a default value when neither exists. Animation,
 * click and recycle hooks do nothing here, so subclasses override only the ones they need.
 */
package com.almefen.dating.base.base.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.almefen.dating.base.base.interfaces.SvgaEventCallback;
import com.almefen.dating.base.util.ContextHelper;
import com.almefen.dating.base.util.Logger;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder
        implements SvgaEventCallback {
    /**
     * getClass() resolves at runtime, so the tag is the concrete subclass name, not
     * BaseViewHolder.
     */
    protected final String TAG = getClass().getSimpleName();
    protected boolean isAllSvgaAnimPaused = false;
    protected Context context;
    private T currentData;

    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches item views
     * itself. The context field is not set here; it stays null until setContext runs.
     */
    public BaseViewHolder(@NonNull ViewGroup parent, int id) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(id, parent, false));
        // Binding happens after super has set itemView, so annotated fields in subclasses are
        // filled before any of their own constructor code runs.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns true and logs at wtf level when no data has been stored through setData or
     * setViewData.
     */
    protected boolean dataIsNull() {
        if (currentData == null) {
            Logger.wtf(TAG, "数据检查 data is null");
            return true;
        }
        return false;
    }

    protected int getColor(@ColorRes int id) {
        if (this.context != null) {
            return ContextCompat.getColor(context, id);
        } else {
            Context applicationContext = ContextHelper.getContext();
            if (applicationContext != null) {
                return ContextCompat.getColor(applicationContext, id);
            } else {
                Logger.wtf("BaseViewHolder->getColor", "上下文无效");
            }
        }
        // With no context available the result is -1, not a resource colour.
        return -1;
    }

    public T getData() {
        return currentData;
    }

    protected float getDimension(int dimen) {
        if (this.context != null) {
            return context.getResources().getDimension(dimen);
        } else {
            Context applicationContext = ContextHelper.getContext();
            if (applicationContext != null) {
                return applicationContext.getResources().getDimension(dimen);
            } else {
                Logger.wtf("BaseViewHolder->getDimension", "上下文无效");
            }
        }
        // Falls back to 0 when no context is available.
        return 0;
    }

    protected Drawable getDrawable(@DrawableRes int id) {
        if (this.context != null) {
            return ContextCompat.getDrawable(context, id);
        } else {
            Context applicationContext = ContextHelper.getContext();
            if (applicationContext != null) {
                return ContextCompat.getDrawable(applicationContext, id);
            } else {
                Logger.wtf("BaseViewHolder->getDrawable", "上下文无效");
            }
        }

        // Callers get null when no context is available.
        return null;
    }

    protected String getString(@StringRes int id) {
        if (this.context != null) {
            return context.getString(id);
        } else {
            Context applicationContext = ContextHelper.getContext();
            if (applicationContext != null) {
                return applicationContext.getString(id);
            } else {
                Logger.wtf("BaseViewHolder->getString", "上下文无效");
            }
        }
        // An empty string is returned when no context is available.
        return "";
    }

    @Override
    public void onAnimPause() {

    }

    @Override
    public void onAnimResume() {

    }

    /**
     * The default reports the click as not handled.
     */
    public boolean onRootClick() {
        return false;
    }

    public void onRootLongClick() {
    }

    public void onViewRecycled() {
    }

    public void setAllSvgaAnimPaused(boolean allSvgaAnimPaused) {
        // Only stores the flag; subclasses read isAllSvgaAnimPaused to decide whether to start
        // animations.
        isAllSvgaAnimPaused = allSvgaAnimPaused;
    }

    @CallSuper
    public void setContext(Context mContext) {
        this.context = mContext;
    }

    public void setData(T currentData) {
        this.currentData = currentData;
    }

    /**
     * Overrides must call super so that getData and dataIsNull see the bound item.
     */
    @CallSuper
    public void setViewData(T data) {
        this.currentData = data;
    }
}
