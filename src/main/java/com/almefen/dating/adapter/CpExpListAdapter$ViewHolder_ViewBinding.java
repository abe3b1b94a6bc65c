/*
 * Binds and unbinds the content TextView of CpExpListAdapter.ViewHolder, following Butter Knife's
 * Unbinder contract.
 */
package com.almefen.dating.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class CpExpListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CpExpListAdapter.ViewHolder target;

    @UiThread
    public CpExpListAdapter$ViewHolder_ViewBinding(CpExpListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Looks up tv_cp_exp_content inside the item view and casts it to TextView. This is the
        // required lookup, so a missing view raises an error rather than leaving content null.
        target.content = Utils.findRequiredViewAsType(source, R.id.tv_cp_exp_content, "field 'content'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is cleared first, so a second call to unbind throws instead of silently running
        // again.
        CpExpListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.content = null;
    }
}
