/*
 * Binds a GiftRoomSeatViewHolder's background overlay, avatar and label views, and clears them on
 * unbind. The overlay is looked up as a plain View with no type check, while the other two are
 * checked as AvatarView and TextView; a second unbind() throws because target is already null.
 */
package com.almefen.dating.page.vh.gift;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AvatarView;

public class GiftRoomSeatViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public GiftRoomSeatViewHolder_ViewBinding(GiftRoomSeatViewHolder target, View source) {
        // The holder is stored so unbind() can clear the same fields set here.
        this.target = target;

        target.viewGiftRoomBg = Utils.findRequiredView(source, R.id.view_gift_room_bg, "field 'viewGiftRoomBg'");
        target.avGiftRoom = Utils.findRequiredViewAsType(source, R.id.av_gift_room, "field 'avGiftRoom'", AvatarView.class);
        target.tvGiftRoom = Utils.findRequiredViewAsType(source, R.id.tv_gift_room, "field 'tvGiftRoom'", TextView.class);
    }

    private GiftRoomSeatViewHolder target;

    @Override
    @CallSuper
    public void unbind() {
        GiftRoomSeatViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewGiftRoomBg = null;
        target.avGiftRoom = null;
        target.tvGiftRoom = null;
    }
}
