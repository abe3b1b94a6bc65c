/*
 * Connects the member-management dialog's title and seat-list fields to the views in its layout.
 * Taps on the outer root and on the card both go to the dialog's onViewClicked, which receives the
 * tapped view and tells the two apart by id. All binding happens once in the constructor, on the
 * UI thread. unbind nulls the fields, detaches both listeners, and throws if it is called again.
 */
package com.almefen.dating.dialog.room;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

/**
 * 「房间成员位置管理窗口」的绑定对象
 */
public class RoomMemberManageDialog_ViewBinding implements Unbinder {
    private RoomMemberManageDialog target;

    /**
     * Held so unbind can remove the root view's listener, since the dialog has no field for this
     * view.
     */
    private View dialogRootView;

    /**
     * Held for the same reason, for the card view.
     */
    private View cardRootView;

    @UiThread
    public RoomMemberManageDialog_ViewBinding(final RoomMemberManageDialog target, View source) {
        this.target = target;

        target.tvMemberManageTitle = Utils.findRequiredViewAsType(
                source, R.id.tv_member_manage_title,
                "field 'tvMemberManageTitle'", TextView.class);
        target.rvMemberManageSeatList = Utils.findRequiredViewAsType(
                source, R.id.rv_member_manage_seat_list,
                "field 'rvMemberManageSeatList'", RecyclerView.class);
        View view;
        // Only a listener is attached here, with no field, so the description names just the
        // method.
        view = Utils.findRequiredView(
                source, R.id.cl_member_manage_dialog_root, "method 'onViewClicked'");
        dialogRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(
                source, R.id.cl_member_manager_card_root, "method 'onViewClicked'");
        cardRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomMemberManageDialog source = target;
        // A null target means unbind already ran.
        if (source == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        source.tvMemberManageTitle = null;
        source.rvMemberManageSeatList = null;

        dialogRootView.setOnClickListener(null);
        dialogRootView = null;
        cardRootView.setOnClickListener(null);
        cardRootView = null;
    }
}
