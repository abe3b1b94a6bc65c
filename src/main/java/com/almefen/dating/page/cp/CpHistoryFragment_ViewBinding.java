/*
 * Wires CpHistoryFragment's annotated fields and its click handler to the views of the inflated
 * layout, and removes that wiring on unbind. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the fragment. The four avatar and nickname views
 * also get a debouncing click listener that forwards to onViewClicked. unbind may run only once:
 * it clears the fragment's fields and detaches the listeners through the views kept here.
 */
package com.almefen.dating.page.cp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class CpHistoryFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private CpHistoryFragment target;

    /**
     * These four views are kept only so that unbind can remove the click listeners from the same
     * views.
     */
    private View viewAvatarLeft;
    private View viewAvatarRight;
    private View viewNickLeft;
    private View viewNickRight;

    @UiThread
    public CpHistoryFragment_ViewBinding(final CpHistoryFragment target, View source) {
        this.target = target;

        View view;
        // The description names the field and the method; Utils uses it in the error it raises
        // when the view is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_cp_history_avatar_left, "field 'ivCpHistoryAvatarLeft' and method 'onViewClicked'");
        target.ivCpHistoryAvatarLeft = Utils.castView(view, R.id.iv_cp_history_avatar_left, "field 'ivCpHistoryAvatarLeft'", ImageView.class);
        viewAvatarLeft = view;
        // The debouncing listener drops rapid repeat clicks. All four listeners call the same
        // onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cp_history_avatar_right, "field 'ivCpHistoryAvatarRight' and method 'onViewClicked'");
        target.ivCpHistoryAvatarRight = Utils.castView(view, R.id.iv_cp_history_avatar_right, "field 'ivCpHistoryAvatarRight'", ImageView.class);
        viewAvatarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click binding are looked up and cast in one call and are not kept here,
        // because unbind has no listener to remove from them.
        target.tvCpHistoryIntimateValue = Utils.findRequiredViewAsType(source, R.id.tv_cp_history_intimate_value, "field 'tvCpHistoryIntimateValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cp_history_nick_left, "field 'tvCpHistoryNickLeft' and method 'onViewClicked'");
        target.tvCpHistoryNickLeft = Utils.castView(view, R.id.tv_cp_history_nick_left, "field 'tvCpHistoryNickLeft'", TextView.class);
        viewNickLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cp_history_nick_right, "field 'tvCpHistoryNickRight' and method 'onViewClicked'");
        target.tvCpHistoryNickRight = Utils.castView(view, R.id.tv_cp_history_nick_right, "field 'tvCpHistoryNickRight'", TextView.class);
        viewNickRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvCpHistory = Utils.findRequiredViewAsType(source, R.id.rv_cp_history, "field 'rvCpHistory'", RecyclerView.class);
        target.icCpHistoryHeart = Utils.findRequiredViewAsType(source, R.id.ic_cp_history_heart, "field 'icCpHistoryHeart'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CpHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any repeated call fails at the check above.
        this.target = null;

        target.ivCpHistoryAvatarLeft = null;
        target.ivCpHistoryAvatarRight = null;
        target.tvCpHistoryIntimateValue = null;
        target.tvCpHistoryNickLeft = null;
        target.tvCpHistoryNickRight = null;
        target.rvCpHistory = null;
        target.icCpHistoryHeart = null;

        // Detaching the listeners stops any later click from calling into a fragment whose fields
        // are now null.
        viewAvatarLeft.setOnClickListener(null);
        viewAvatarLeft = null;
        viewAvatarRight.setOnClickListener(null);
        viewAvatarRight = null;
        viewNickLeft.setOnClickListener(null);
        viewNickLeft = null;
        viewNickRight.setOnClickListener(null);
        viewNickRight = null;
    }
}
