/*
 * Binds the title TextView of a DiscoverTitleViewHolder from the inflated item view when
 * constructed, and clears it again in unbind. Each binding object can be unbound only once.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class DiscoverTitleViewHolder_ViewBinding implements Unbinder {
    private DiscoverTitleViewHolder target;

    @UiThread
    public DiscoverTitleViewHolder_ViewBinding(DiscoverTitleViewHolder target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view there is not a TextView; the error text
        // names the field.
        target.tvDiscoverTitle = Utils.findRequiredViewAsType(source, R.id.tv_discover_title, "field 'tvDiscoverTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverTitleViewHolder target = this.target;
        // A second unbind call fails here, because the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDiscoverTitle = null;
    }
}
