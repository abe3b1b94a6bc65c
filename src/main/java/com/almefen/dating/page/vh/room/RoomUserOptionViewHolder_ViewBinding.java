/*
 * Wires RoomUserOptionViewHolder to its inflated layout. It finds the four views by id, casts them
 * to the declared field types and assigns them to the holder's fields. It routes clicks on the
 * avatar and the action button to the holder's onViewClicked. It keeps its own references to those
 * two clickable views so unbind can detach their listeners after the holder's fields are cleared.
 * The constructor must run before the holder is used, and unbind may run only once.
 */
package com.almefen.dating.page.vh.room;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AvatarView;

public class RoomUserOptionViewHolder_ViewBinding implements Unbinder {
    private RoomUserOptionViewHolder target;

    private View avUserView;
    private View tvUserBtnView;

    @UiThread
    public RoomUserOptionViewHolder_ViewBinding(final RoomUserOptionViewHolder target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id. The description string is used in that
        // error message.
        view = Utils.findRequiredView(source, R.id.av_user, "field 'avUser' and method 'onViewClicked'");
        target.avUser = Utils.castView(view, R.id.av_user, "field 'avUser'", AvatarView.class);
        avUserView = view;
        // The debouncing listener filters rapid repeated clicks before they reach the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_user_btn, "field 'tvUserBtn' and method 'onViewClicked'");
        target.tvUserBtn = Utils.castView(view, R.id.tv_user_btn, "field 'tvUserBtn'", TextView.class);
        tvUserBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.llUserIcons = Utils.findRequiredViewAsType(source, R.id.ll_user_icons, "field 'llUserIcons'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomUserOptionViewHolder target = this.target;
        // A second unbind fails loudly instead of calling setOnClickListener on references that
        // are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are released, so any re-entry sees the bindings as gone.
        this.target = null;

        target.avUser = null;
        target.tvUserNick = null;
        target.tvUserBtn = null;
        target.llUserIcons = null;

        // Detaches the click listener so the view no longer holds the holder through it.
        avUserView.setOnClickListener(null);
        avUserView = null;
        tvUserBtnView.setOnClickListener(null);
        tvUserBtnView = null;
    }
}
