/*
 * Binds TabMsgFragment's seven view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor looks up each required view and casts it to the field's
 * type. unbind nulls target first and then every field, so the fragment's null checks on rvMsg and
 * srlMsg guard any use after unbinding.
 */
package com.almefen.dating.page.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.ImConversationLayout;
import com.almefen.dating.widget.component.view.PromptHeaderView;

public class TabMsgFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind call throws IllegalStateException.
     */
    private TabMsgFragment target;

    @UiThread
    public TabMsgFragment_ViewBinding(TabMsgFragment target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws when the id is missing or the view has
        // another type, and the quoted field name goes into that error message.
        target.tbMsg = Utils.findRequiredViewAsType(source, R.id.bc_msg, "field 'tbMsg'", BreadCrumb.class);
        target.headerMsg = Utils.findRequiredViewAsType(source, R.id.header_msg, "field 'headerMsg'", PromptHeaderView.class);
        target.ivEmptyMsg = Utils.findRequiredViewAsType(source, R.id.iv_empty_msg, "field 'ivEmptyMsg'", ImageView.class);
        target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", ImConversationLayout.class);
        target.srlMsg = Utils.findRequiredViewAsType(source, R.id.srl_msg, "field 'srlMsg'", SmartRefreshLayout.class);
        target.clMsgRoot = Utils.findRequiredViewAsType(source, R.id.cl_msg_root, "field 'clMsgRoot'", ConstraintLayout.class);
        target.ivMsgBg = Utils.findRequiredViewAsType(source, R.id.iv_msg_bg, "field 'ivMsgBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabMsgFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tbMsg = null;
        target.headerMsg = null;
        target.ivEmptyMsg = null;
        target.rvMsg = null;
        target.srlMsg = null;
        target.clMsgRoot = null;
        target.ivMsgBg = null;
    }
}
